/*
 * Holds Material 3's color-scheme composition local in a static field that Java code in this
 * package reads.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material's LocalColorScheme (internal to Kotlin callers). */
final class LocalColorSchemeRef {
   static final ProvidableCompositionLocal local = ColorSchemeKt.getLocalColorScheme();

   private LocalColorSchemeRef() {}
}

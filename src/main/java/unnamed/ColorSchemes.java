/*
 * Holds material3's LocalColorScheme, cast to the static-provider type when the class loads, and a
 * lightColorScheme shortcut returning ColorScheme.light(), where ColorScheme is this package's
 * type.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

/** Material's LocalColorScheme and its default light scheme. */
public final class ColorSchemes {
   public static final StaticProvidableCompositionLocal LocalColorScheme =
         (StaticProvidableCompositionLocal) ColorSchemeKt.getLocalColorScheme();

   public static ColorScheme lightColorScheme() {
      return ColorScheme.light();
   }

   private ColorSchemes() {}
}

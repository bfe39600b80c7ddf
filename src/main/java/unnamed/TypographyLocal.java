/*
 * Exposes material3's typography composition local as a static field, read once when the class
 * initializes.
 */
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material's LocalTypography. */
public final class TypographyLocal {
   public static final ProvidableCompositionLocal LOCAL_TYPOGRAPHY = TypographyKt.getLocalTypography();

   private TypographyLocal() {}
}

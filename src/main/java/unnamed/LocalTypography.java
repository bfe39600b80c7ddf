/*
 * Publishes TypographyLocal's composition local under two static names.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material's LocalTypography. */
public final class LocalTypography {
   public static final ProvidableCompositionLocal INSTANCE = TypographyLocal.LOCAL_TYPOGRAPHY;
   /**
    * Must stay below INSTANCE: static fields initialize in declaration order, so placed above it
    * this would read null.
    */
   public static final ProvidableCompositionLocal local = INSTANCE;

   private LocalTypography() {}
}

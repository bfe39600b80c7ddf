package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** material3's LocalTypography under R8's name. */
public final class oh2 {
   public static final ProvidableCompositionLocal a = TypographyLocal.LOCAL_TYPOGRAPHY;

   private oh2() {}
}

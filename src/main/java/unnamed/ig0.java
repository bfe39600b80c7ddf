/*
 * Keeps three FontWeight.Companion weights, each read once at class initialization: normal in j,
 * medium in k and semi-bold in l.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.Companion's weights under R8's names. */
public final class ig0 {
   public static final FontWeight j = FontWeight.Companion.getNormal();
   public static final FontWeight k = FontWeight.Companion.getMedium();

   public static final FontWeight l = FontWeight.Companion.getSemiBold();

   private ig0() {}
}

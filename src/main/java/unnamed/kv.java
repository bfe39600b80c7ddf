/*
 * Keeps ContentScale.Companion's Fit value, read once when the class initializes.
 */
package unnamed;

import androidx.compose.ui.layout.ContentScale;

/** ContentScale.Companion.Fit under R8's name. */
public final class kv {
   public static final ContentScale a = ContentScale.Companion.getFit();

   private kv() {}
}

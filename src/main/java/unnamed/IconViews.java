/*
 * Passes an icon call straight to IconKt.icon in the same argument order, so the composer, changed
 * bits and defaults mask reach it unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** material3 Icon (ImageVector) under RegionPickerKt's name. */
public final class IconViews {
   public static void icon(ImageVector icon, String description, Modifier modifier, long tint, Composer composer, int changed,
         int defaults) {
      IconKt.icon(icon, description, modifier, tint, composer, changed, defaults);
   }

   private IconViews() {}
}

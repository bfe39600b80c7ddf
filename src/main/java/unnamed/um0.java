package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

/** A decoded image as SiteIcons keeps it: the ImageBitmap Compose draws. */
public class um0 {
   public final ImageBitmap bitmap;

   public um0(ImageBitmap bitmap) {
      this.bitmap = bitmap;
   }
}

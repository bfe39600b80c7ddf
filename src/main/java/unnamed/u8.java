package unnamed;

import android.graphics.Bitmap;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

/** An Android bitmap as an ImageBitmap. */
public final class u8 extends um0 {
   public u8(Bitmap bitmap) {
      super(AndroidImageBitmap_androidKt.asImageBitmap(bitmap));
   }
}

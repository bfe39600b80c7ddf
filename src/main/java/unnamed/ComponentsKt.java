package unnamed;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3 IconButton, and BorderStroke, as ButtonsKt calls them. */
public final class ComponentsKt {
   /** IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content): the last three defaulted. */
   public static void iconButton(int changed, ComposableBlock content, Composer composer, Function0 onClick, Object unused,
         Modifier modifier, Object unused2, boolean enabled) {
      IconButtonKt.IconButton(onClick, modifier, enabled, null, null, null, (Function2) content.lambda, composer, changed, 56);
   }

   public static androidx.compose.foundation.BorderStroke borderStroke(long color, float width) {
      return ButtonParts.border(color, width);
   }

   private ComponentsKt() {}
}

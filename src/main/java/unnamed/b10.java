package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** verticalScroll and rememberScrollState under R8's names, with the defaults R8 dropped. */
public final class b10 {
   public static Modifier G(Modifier modifier, ScrollState state) {
      return ScrollKt.verticalScroll(modifier, state, true, null, false);
   }

   public static ScrollState D(Composer composer) {
      return ScrollKt.rememberScrollState(0, composer, 0, 1);
   }

   private b10() {}
}

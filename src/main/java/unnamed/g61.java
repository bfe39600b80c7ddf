package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.Companion under R8's name. */
public final class g61 {
   public static final Modifier a = Modifier.Companion;

   private g61() {}
}

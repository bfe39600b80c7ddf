/*
 * Lets Java mark a semantics node as a heading by handing the receiver to Compose's heading
 * extension.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** The heading semantics property. */
public final class SemanticsKt {
   public static void heading(SemanticsPropertyReceiver receiver) {
      SemanticsPropertiesKt.heading(receiver);
   }

   private SemanticsKt() {}
}

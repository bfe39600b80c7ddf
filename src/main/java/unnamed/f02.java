/*
 * Sets semantics properties: f stores a content description, taking the string before the
 * receiver, which is the reverse of SemanticsPropertiesKt's order, and b marks the node a heading.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** SemanticsPropertiesKt under R8's names. */
public final class f02 {
   public static void f(String description, SemanticsPropertyReceiver receiver) {
      SemanticsPropertiesKt.setContentDescription(receiver, description);
   }

   public static void b(SemanticsPropertyReceiver receiver) {
      SemanticsPropertiesKt.heading(receiver);
   }

   private f02() {}
}

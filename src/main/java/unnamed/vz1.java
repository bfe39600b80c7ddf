/*
 * Builds semantics modifiers: a replaces the descendants' semantics with only what the block sets,
 * and b adds the block's properties, merging the descendants into this node when mergeDescendants
 * is true.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.jvm.functions.Function1;

/** semantics and clearAndSetSemantics under R8's names. */
public final class vz1 {
   public static Modifier a(Modifier modifier, Function1 block) {
      return SemanticsModifierKt.clearAndSetSemantics(modifier, block);
   }

   public static Modifier b(Modifier modifier, boolean mergeDescendants, Function1 block) {
      return SemanticsModifierKt.semantics(modifier, mergeDescendants, block);
   }

   private vz1() {}
}

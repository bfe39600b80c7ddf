/*
 * Static entry points that forward modifier materialization and semantics to other helpers and
 * return the modifier the helper builds.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** ComposedModifierKt.materializeModifier. */
public final class ModifierKt {
   /**
    * Goes through ModifierMaterializer, which calls Compose's materializeModifier with this
    * composer.
    */
   public static Modifier materialize(Composer composer, Modifier modifier) {
      return ModifierMaterializer.materialize(composer, modifier);
   }

   public static Modifier semantics(Modifier modifier, boolean mergeDescendants, Function1Lambda block) {
      return SemanticsModifierKt.semantics(modifier, mergeDescendants, block);
   }

   private ModifierKt() {}
}

/*
 * Gives Java two static names, INSTANCE and Companion, for Compose's empty Modifier.Companion, the
 * start of any modifier chain.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.Companion, the empty modifier. */
public final class ModifierCompanion {
   public static final Modifier INSTANCE = Modifier.Companion;
   public static final Modifier Companion = Modifier.Companion;

   private ModifierCompanion() {}
}

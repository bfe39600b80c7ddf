package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Modifier.Companion, the empty modifier, as the decompiled Java reads it. */
public final class EmptyModifier {
   public static final Modifier INSTANCE = Modifier.Companion;

   private EmptyModifier() {}
}

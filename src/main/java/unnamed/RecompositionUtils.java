package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** RecomposeScopeImplKt.updateChangedFlags. */
public final class RecompositionUtils {
   public static int updateChangedFlags(int flags) {
      return ChangedFlags.updateChangedFlags(flags);
   }

   /** Modifier.shadow(elevation, shape) with the library's other defaults. */
   public static Modifier shadow(Modifier modifier, float elevation, Shape shape) {
      return PaddingKt.shadow(modifier, elevation, shape);
   }

   /** kotlin.enums.EnumEntriesKt.enumEntries: an enum's entries in declaration order. */
   public static <E extends Enum<E>> kotlin.enums.EnumEntries<E> enumEntries(E[] entries) {
      return kotlin.enums.EnumEntriesKt.enumEntries(entries);
   }

   private RecompositionUtils() {}
}

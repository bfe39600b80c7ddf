package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** EnumEntriesKt.enumEntries (internal to Kotlin callers), as the enums build their entries. */
public final class uw {
   public static <E extends Enum<E>> EnumEntries<E> m(E[] values) {
      return EnumEntriesKt.enumEntries(values);
   }

   private uw() {}
}

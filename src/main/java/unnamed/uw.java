package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** EnumEntriesKt.enumEntries (internal to Kotlin callers), as the enums build their entries. */
public final class uw {
   public static <E extends Enum<E>> EnumEntries<E> m(E[] values) {
      return EnumEntriesKt.enumEntries(values);
   }

   public static int S(int flags) {
      return ChangedFlags.updateChangedFlags(flags);
   }

   /** Image of a decoded bitmap, centred, scaled as given. */
   public static void d(um0 image, String description, Modifier modifier, ContentScale contentScale, Composer composer, int changed) {
      ImageComposable.image(image.bitmap, description, modifier, Alignment.Companion.getCenter(), contentScale, composer, changed);
   }

   /** rememberSaveable(inputs) { init() }. */
   public static Object H(Object[] inputs, Function0 init, Composer composer, int changed) {
      return SavedState.rememberSaved(inputs, init, composer, changed);
   }

   private uw() {}
}

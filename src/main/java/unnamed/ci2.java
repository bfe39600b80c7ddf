package unnamed;

import kotlin.Unit;

/** kotlin.Unit's instance under R8's name, as the decompiled bodies return it. */
public final class ci2 {
   public static final Unit a = Unit.INSTANCE;

   private ci2() {}
}

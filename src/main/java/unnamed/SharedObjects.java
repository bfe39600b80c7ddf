package unnamed;

/** The value of a LazyValue not computed yet. */
public final class SharedObjects {
   public static final Object uninitializedValue = new Object();

   private SharedObjects() {}
}

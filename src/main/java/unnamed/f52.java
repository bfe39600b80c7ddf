package unnamed;

/** TextUnitKt.pack under R8's name: a TextUnit of the given type and value. */
public final class f52 {
   public static long k(long unitType, float value) {
      return TextUnits.pack(unitType, value);
   }

   /** getSp(Int). */
   public static long g(int value) {
      return TextUnits.pack(4294967296L, (float) value);
   }

   private f52() {}
}

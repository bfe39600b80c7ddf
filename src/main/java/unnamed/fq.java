package unnamed;

/** Color.Companion's black and white, and Color.copy(alpha), under R8's names. */
public final class fq {
   public static final long b = ColorUtil.fromArgb(0xFF000000L);
   public static final long c = ColorUtil.fromArgb(0xFFFFFFFFL);

   public static long b(long color, float alpha) {
      return ColorValue.withAlpha(color, alpha);
   }

   private fq() {}
}

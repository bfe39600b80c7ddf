/*
 * Stores density in the high 32 bits of a long and fontScale in the low 32 bits.
 */
package unnamed;

public abstract class InlineDensity {
    public static final long Unspecified = InlineDensity.pack(Float.NaN, Float.NaN);
    public static final int Zero = 0;

    public static final long pack(float f, float f2) {
        // Masking stops a negative low int from sign-extending over the high half.
        return ((long)Float.floatToRawIntBits(f) << 32) | ((long)Float.floatToRawIntBits(f2) & 0xFFFFFFFFL);
    }

    public static final String describe(long packed) {
        return "InlineDensity(density=" + Float.intBitsToFloat((int)(packed >> 32)) + ", fontScale=" + Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL)) + ")";
    }
}

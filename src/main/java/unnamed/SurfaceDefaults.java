/*
 * Holds a default shape and two shared ps1 values, FILLED and OUTLINED, both built with NaN width
 * and fq.g. create reuses the matching shared value when j50.b reports width equal to NaN.
 * Otherwise it builds a new ps1.
 */
package unnamed;

public abstract class SurfaceDefaults {
    public static final w70 DEFAULT_SHAPE = new w70(new vf1((byte) 11), (byte) 0);
    public static final ps1 FILLED;
    public static final ps1 OUTLINED;

    static {
        long onSurface = fq.g;
        FILLED = new ps1(true, Float.NaN, onSurface);
        OUTLINED = new ps1(false, Float.NaN, onSurface);
    }

    public static ps1 create(boolean enabled, float width, int i) {
        // Bits of i mark arguments left at their defaults: bit 0 forces enabled to true and bit 1
        // forces width to NaN. With i = 3, both passed values are ignored.
        if ((i & 1) != 0) {
            enabled = true;
        }
        if ((i & 2) != 0) {
            width = Float.NaN;
        }
        long onSurface = fq.g;
        if (j50.b(width, Float.NaN) && th2.a(onSurface, onSurface)) {
            return enabled ? FILLED : OUTLINED;
        }
        return new ps1(enabled, width, onSurface);
    }
}

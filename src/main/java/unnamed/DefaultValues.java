/*
 * Holds one static default, copied from ColorDefaults.defaultColor when the class loads.
 */
package unnamed;

public abstract class DefaultValues {
    public static final long DEFAULT_VALUE;

    static {
        int stable = ColorDefaults.stable;
        DEFAULT_VALUE = ColorDefaults.defaultColor;
    }
}

/*
 * Abstract subclass of bx that exposes DEFAULT_FLAGS, which its static initializer sets to 0.
 */
package unnamed;

public abstract class ConstantsHolder extends bx {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}

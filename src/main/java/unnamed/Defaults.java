/*
 * Publishes mv.a as the shared constant DEFAULTS.
 */
package unnamed;

public interface Defaults {
    public static final mv DEFAULTS = mv.a;
}

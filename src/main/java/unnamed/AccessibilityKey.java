/*
 * Pairs a string key with a Function2Lambda strategy and a mutable enabled flag; the constructors
 * chain so key and strategy are always set, and the key-only form falls back to a MergeLambda
 * strategy.
 */
package unnamed;

public final class AccessibilityKey {
    public final String key;
    public final Function2Lambda strategy;
    public boolean enabled;

    public AccessibilityKey(String key) {
        this(key, new MergeLambda((byte) 8));
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.concat("AccessibilityKey: ", this.key);
    }

    public AccessibilityKey(String key, Function2Lambda strategy) {
        this.key = key;
        this.strategy = strategy;
    }

    /**
     * The int argument is ignored; this form differs from the key-only one only in starting
     * enabled.
     */
    public AccessibilityKey(String key, int dummy) {
        this(key);
        this.enabled = true;
    }

    public AccessibilityKey(String key, boolean enabled, Function2Lambda strategy) {
        this(key, strategy);
        this.enabled = enabled;
    }
}

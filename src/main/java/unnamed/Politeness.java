/*
 * Value type wrapping a single flag: any nonzero constructor argument makes it assertive, and zero
 * makes it polite. Equality and hashing depend only on that flag, so Politeness(2) equals
 * Politeness(1).
 */
package unnamed;

public final class Politeness {
    public final boolean assertive;

    public Politeness(int value) {
        this.assertive = value != 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Politeness) {
            return this.assertive == ((Politeness) other).assertive;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the flag as 1 or 0.
        return Integer.hashCode(this.assertive ? 1 : 0);
    }

    @Override
    public final String toString() {
        boolean value = this.assertive;
        return !value ? "Polite" : value ? "Assertive" : "Unknown";
    }
}

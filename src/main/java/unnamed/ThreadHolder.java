/*
 * Holds the Thread given at construction and returns it from I, which overrides xa0.
 */
package unnamed;

public final class ThreadHolder extends xa0 {
    public final Thread thread;

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread I() {
        return this.thread;
    }
}

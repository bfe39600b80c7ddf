/*
 * Hands out the AppLifecycle given at construction, unchanged, as a LifecycleProvider.
 */
package unnamed;

public final class LifecycleHolder implements LifecycleProvider {

    public final AppLifecycle lifecycle;

    public LifecycleHolder(AppLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final AppLifecycle getLifecycle() {
        return this.lifecycle;
    }
}

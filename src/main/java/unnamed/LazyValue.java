/*
 * A lazy holder that runs its initializer on the first getValue, caches the result and drops the
 * initializer. A shared sentinel marks the not-yet-computed state, so a null result is still
 * cached and is not recomputed.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class LazyValue implements Lazy, Serializable {
    public Function0 initializer;
    public Object value;

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
        this.value = SharedObjects.uninitializedValue;
    }

    @Override
    public final Object getValue() {
        Object obj = this.value;
        if (obj == SharedObjects.uninitializedValue) {
            Function0 content = this.initializer;
            obj = content.invoke();
            this.value = obj;
            // Clearing the initializer releases whatever it captured once the value is stored.
            this.initializer = null;
        }
        return obj;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != SharedObjects.uninitializedValue;
    }

    @Override
    public final String toString() {
        if (this.value != SharedObjects.uninitializedValue) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}

package unnamed;

import java.io.Serializable;

import kotlin.Lazy;

/**
 * Runs the initializer on the first read, then drops it so it can be collected. Nothing here is
 * synchronized.
 */
public final class LazyValue implements Lazy, Serializable {
    public Content initializer;
    public Object value;

    @Override
    public final Object getValue() {
        Object obj = this.value;
        if (obj == SharedObjects.uninitializedValue) {
            Content content = this.initializer;
            obj = content.invoke();
            this.value = obj;
            this.initializer = null;
        }
        return obj;
    }

    @Override
    public final String toString() {
        // toString never triggers initialization.
        if (this.value != SharedObjects.uninitializedValue) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}

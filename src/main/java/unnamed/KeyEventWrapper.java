/*
 * Wraps an Android KeyEvent so that equality, hashing and text all follow the wrapped event.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.Objects;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent keyEvent) {
        this.nativeKeyEvent = keyEvent;
    }

    public final boolean equals(Object obj) {
        // Objects.equals makes two wrappers of null events equal, and a non-wrapper is never
        // equal.
        return (obj instanceof KeyEventWrapper) && Objects.equals(this.nativeKeyEvent, obj instanceof KeyEventWrapper ? ((KeyEventWrapper) obj).nativeKeyEvent : null);
    }

    public final int hashCode() {
        // This needs a non-null event, because a null one throws NullPointerException here.
        return this.nativeKeyEvent.hashCode();
    }

    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ')';
    }
}

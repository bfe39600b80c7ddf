/*
 * Registers itself with an optional observer. I0 calls j and then b on observer.a with this node,
 * and J0 calls only j. A null observer makes both methods do nothing.
 */
package unnamed;

public final class ObservableNode extends i61 {
    public vk observer;

    @Override
    public final boolean F0() {
        return false;
    }

    @Override
    public final void I0() {
        vk current = this.observer;
        if (current != null) {
            current.a.j(this);
        }
        if (current != null) {
            current.a.b(this);
        }
        this.observer = current;
    }

    @Override
    public final void J0() {
        vk current = this.observer;
        if (current != null) {
            current.a.j(this);
        }
    }
}

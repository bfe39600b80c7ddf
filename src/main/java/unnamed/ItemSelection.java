/*
 * Resolves a key to a gw0 item through two lookups in an ow0 store and reports whether the
 * selection is valid. findItem maps the key through store.n to an aw0 entry, then maps that entry
 * through store.j to the item. A missing entry yields null.
 */
package unnamed;

public final class ItemSelection {

    public final byte mode;
    public final ow0 store;
    public final Object key;

    public ItemSelection(ow0 store, Object obj, byte b) {
        this.mode = b;
        this.store = store;
        this.key = obj;
    }

    private final void noOp() {
    }

    public gw0 findItem() {
        aw0 entry = (aw0) this.store.n.g(this.key);
        if (entry != null) {
            return (gw0) this.store.j.g(entry);
        }
        return null;
    }

    public final boolean isValid() {
        boolean z = true;
        // Mode 0, a missing item and a null state all count as valid; only a present state's c()
        // can make this false.
        if (this.mode != 0) {
            gw0 item = findItem();
            if (item != null) {
                fj1 state = item.f;
                if (state != null) {
                    z = state.c();
                }
            }
        }
        return z;
    }
}

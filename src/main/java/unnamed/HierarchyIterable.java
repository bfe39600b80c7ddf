/*
 * Iterable whose iterator type is chosen by the kind byte: 0 to 3 map to e30, fc0, mc0 and ni0,
 * and any other value to ag2. Each iterator is built around this object, so it can read source and
 * traversal from it.
 */
package unnamed;

import java.io.File;
import java.util.Iterator;

public final class HierarchyIterable implements r02 {
    public final byte kind;
    public final Object source;
    public final Object traversal;

    public HierarchyIterable(Object source, ph0 traversal, byte kind) {
        this.kind = kind;
        this.source = source;
        this.traversal = traversal;
    }

    @Override // unnamed.r02
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new e30(this);
            case 1:
                return new fc0(this);
            case 2:
                return new mc0(this);
            case 3:
                return new ni0(this);
            default:
                return new ag2(this);
        }
    }

    /**
     * The File constructor fixes kind 1, so iterator() returns fc0, with hc0.BOTTOM_UP as the
     * traversal; file.getClass() throws NullPointerException on a null file before any field is
     * set.
     */
    public HierarchyIterable(File file) {
        this.kind = (byte) 1;
        file.getClass();
        this.source = file;
        this.traversal = hc0.BOTTOM_UP;
    }
}

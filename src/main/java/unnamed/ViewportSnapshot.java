/*
 * Holds two ints, a map and a dh0 in final fields and returns them unchanged through the i51
 * accessors g, d, a and e. b has an empty body, so calling it changes nothing.
 */
package unnamed;

import java.util.Map;

public final class ViewportSnapshot implements i51 {
    public final int count;
    public final int size;
    public final Map attributes;
    public final dh0 source;

    public ViewportSnapshot(int count, int size, Map attributes, dh0 source) {
        this.count = count;
        this.size = size;
        this.attributes = attributes;
        this.source = source;
    }

    @Override
    public final int g() {
        return this.count;
    }

    @Override
    public final int d() {
        return this.size;
    }

    @Override
    public final Map a() {
        return this.attributes;
    }

    @Override
    public final dh0 e() {
        return this.source;
    }

    @Override
    public final void b() {
    }
}

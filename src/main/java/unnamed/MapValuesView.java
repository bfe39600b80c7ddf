/*
 * Values collection over an rj1 map. Size comes from map.j, contains and clear go to the map, and
 * add is refused.
 */
package unnamed;

import java.util.Iterator;

public final class MapValuesView extends e0 implements yt0 {

    public final rj1 map;

    public MapValuesView(rj1 map) {
        this.map = map;
    }

    @Override
    public final int a() {
        return this.map.j;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a fresh array of eight vg2 helpers, so separate iterators get separate
        // helper arrays.
        ug2[] iterators = new ug2[8];
        for (int i = 0; i < 8; i++) {
            iterators[i] = new vg2((byte) 2);
        }
        return new vj1(this.map, iterators);
    }
}

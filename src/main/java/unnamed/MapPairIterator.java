/*
 * Walks the flat array e, in which keys and values alternate, returning the pair at g and g + 1 as
 * a j81 tied to map.
 */
package unnamed;

public final class MapPairIterator extends ug2 {

    public final uj1 map;

    public MapPairIterator(uj1 map) {
        this.map = map;
    }

    @Override
    public final Object next() {
        int i = this.g;
        // Advancing before the reads leaves g on the next key. Starting from g = 4, the call
        // returns the pair at 4 and 5 and leaves g at 6.
        this.g = i + 2;
        Object[] entries = this.e;
        Object key = entries[i];
        Object value = entries[i + 1];
        return new j81(this.map, key, value);
    }
}

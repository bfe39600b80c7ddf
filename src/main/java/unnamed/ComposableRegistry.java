/*
 * Appends one fz0 entry to the h list of a registry cast to gz0. The entry holds an optional pj0
 * key, a wd0 and the content wrapped in q9 and is.
 */
package unnamed;

public interface ComposableRegistry {
    static void register(ComposableRegistry composableRegistry, String str, ih0 content, int i) {
        // Bit 0 of i discards str, which leaves the key null.
        if ((i & 1) != 0) {
            str = null;
        }
        v8 intervals = ((gz0) composableRegistry).h;
        pj0 key = str != null ? new pj0(str, (byte) 8) : null;
        wd0 type = new wd0((byte) 23);
        q9 wrapped = new q9(content, (byte) 2);
        is lambda = new is(-857469575, true, wrapped);
        intervals.a(1, new fz0(key, type, lambda));
    }
}

/*
 * Two forwarding helpers: addLong boxes a size and appends it to the list, and checkedIterator
 * passes the list and buffer on to StringBuilderUtil.iterator.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

/** R8 outlines shared by the sequence converters. */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    public static void addLong(long size, List<? super Long> sizes) {
        sizes.add(size);
    }

    public static <T> Iterator<T> checkedIterator(List<T> values, ByteBuffer buf) {
        return StringBuilderUtil.iterator(values, buf);
    }
}

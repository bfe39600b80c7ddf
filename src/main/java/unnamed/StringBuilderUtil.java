package unnamed;

import androidx.compose.runtime.Composer;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

/** R8 outlines shared by the sequence converters. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static void add(long size, List<? super Long> sizes) {
        sizes.add(size);
    }

    public static void addLong(long size, List<? super Long> sizes) {
        sizes.add(size);
    }

    /** Writes the element count and returns the elements to write after it. */
    public static <T> Iterator<T> iterator(List<T> values, ByteBuffer buf) {
        buf.putInt(values.size());
        return values.iterator();
    }

    public static <T> Iterator<T> putSizeAndIterate(List<T> values, ByteBuffer buf) {
        return iterator(values, buf);
    }

    /** Sets a layout node's composite key hash. */
    public static void set(int hash, Composer composer, NodeSetter setter, Composer unused) {
        Updater.set(composer, setter, hash);
    }

    public static void applyCompositeKeyHash(int hash, Composer composer, NodeSetter setter, Composer unused) {
        set(hash, composer, setter, unused);
    }

    public static <T> Iterator<T> writeSizeAndIterator(List<T> values, ByteBuffer buf) {
        return iterator(values, buf);
    }
}

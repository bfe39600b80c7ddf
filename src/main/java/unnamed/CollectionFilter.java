/*
 * Acts as a one-argument predicate or mutator over a fixed collection: modes 0 and 1 report
 * whether the argument is in it, and any other mode trims the argument list down to it.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionFilter implements Function1Lambda {
    public final byte mode;
    public final Collection source;

    public CollectionFilter(Collection collection, byte b) {
        this.mode = b;
        this.source = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean retainAll;
        switch (this.mode) {
            case 0:
                retainAll = this.source.contains(obj);
                break;
            case 1:
                retainAll = this.source.contains(obj);
                break;
            default:
                // Casts the argument to List and keeps only elements also found in source; the
                // result is true only when the list changed.
                retainAll = ((List) obj).retainAll(this.source);
                break;
        }
        return Boolean.valueOf(retainAll);
    }
}

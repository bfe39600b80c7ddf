/*
 * Holds three lists as given; the constructor neither copies them nor checks them for null.
 */
package unnamed;

import java.util.List;

public final class ListTriple {
    public final List first;
    public final List second;
    public final List third;

    public ListTriple(List first, List second, List third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

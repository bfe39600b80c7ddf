/*
 * Contract for types that expose their elements through a raw Iterator.
 */
package unnamed;

import java.util.Iterator;

public interface ElementSource {
    Iterator iterator();
}

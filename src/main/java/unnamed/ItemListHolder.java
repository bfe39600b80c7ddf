/*
 * Holds a list of items together with its ListOptions in final fields.
 */
package unnamed;

import java.util.List;

public final class ItemListHolder {
    public final List items;
    public final ListOptions options;

    public ItemListHolder(List list, ListOptions options) {
        this.items = list;
        this.options = options;
    }
}

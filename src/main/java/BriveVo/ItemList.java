/*
 * Holds one raw List reference, stored as given without copying.
 */
package BriveVo;

import java.util.List;

public final class ItemList {
    public final List items;

    public ItemList(List items) {
        this.items = items;
    }
}

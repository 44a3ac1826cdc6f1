/*
 * Pairs a name with an ArrayList of items; the list reference is stored, not copied.
 */
package BriveVo;

import java.util.ArrayList;

public final class NamedItems {
    public final String name;
    public final ArrayList items;

    public NamedItems(String str, ArrayList arrayList) {
        this.name = str;
        this.items = arrayList;
    }
}

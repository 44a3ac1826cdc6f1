/*
 * Exposes a BackingEntryTable's flat key/value array as a read-only list of map entries. It reads
 * the table on every call rather than copying it, which is why isPartialView reports true.
 */
package BriveVo;

import java.util.AbstractMap;
import java.util.Objects;

public final class EntryListView extends ImmutableList {
    public final BackingEntryTable table;

    public EntryListView(BackingEntryTable backingEntryTable) {
        this.table = backingEntryTable;
    }

    @Override // BriveVo.ImmutableList
    public final boolean isPartialView() {
        return true;
    }

    @Override // java.util.List
    public final Object get(int i) {
        BackingEntryTable backingEntryTable = this.table;
        AppUtils.checkIndexBound(i, backingEntryTable.size);
        Object[] objArr = backingEntryTable.keysAndValues;
        // Keys and values are interleaved, so entry i sits at slots 2i and 2i+1; for i = 3 the key
        // is at 6 and the value at 7.
        int i2 = i + i;
        Object obj = objArr[i2];
        Objects.requireNonNull(obj);
        Object obj2 = objArr[i2 + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List, java.util.Set
    public final int size() {
        return this.table.size;
    }
}

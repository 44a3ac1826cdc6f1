package BriveVo;

/**
 * A map's entries kept in one array: entry i has its key at slot 2i and its value at slot 2i+1;
 * size is the entry count.
 */
public final class BackingEntryTable {
    public final Object[] keysAndValues;
    public final int size;

    public BackingEntryTable(Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
        this.size = size;
    }
}

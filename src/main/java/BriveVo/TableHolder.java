package BriveVo;

/**
 * Holds a TypedTable; MultiIterator (default kind) walks the table's entries.
 */
public final class TableHolder {
    public final Object table;

    public TableHolder(Object table) {
        this.table = table;
    }
}

package BriveVo;

/**
 * Entries stored as type codes: entry i has code codes[i], whose low 5 bits pick its value.
 */
public final class TypedTable {
    public final int size;
    public final int[] codes;
    public final Object[] values;

    public TypedTable(int[] codes, Object[] values) {
        this.size = codes.length;
        this.codes = codes;
        this.values = values;
    }

    public Object valueAt(int code) {
        return values[code & 0x1F];
    }
}

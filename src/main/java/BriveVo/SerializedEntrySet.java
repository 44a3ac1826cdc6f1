/*
 * Serialized form of an entry set: it stores the map, and readResolve returns that map's entry set
 * on deserialization.
 */
package BriveVo;

import java.io.Serializable;

public final class SerializedEntrySet implements Serializable {
    private static final long serialVersionUID = 0;
    public final EntryArrayMap map;

    public SerializedEntrySet(EntryArrayMap map) {
        this.map = map;
    }

    public Object readResolve() {
        return this.map.entrySet();
    }
}

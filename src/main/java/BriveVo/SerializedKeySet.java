/*
 * Serialized form of a key set: it stores the map, and readResolve returns that map's key set on
 * deserialization.
 */
package BriveVo;

import java.io.Serializable;

public final class SerializedKeySet implements Serializable {
    private static final long serialVersionUID = 0;
    public final EntryArrayMap map;

    public SerializedKeySet(EntryArrayMap map) {
        this.map = map;
    }

    public Object readResolve() {
        return this.map.keySet();
    }
}

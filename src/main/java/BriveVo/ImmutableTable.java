package BriveVo;

import java.io.Serializable;
import java.util.Map;

/**
 * Read-only multimap (Guava's ImmutableMultimap): map holds each key's collection of values and
 * size counts all key-value pairs.
 */
public class ImmutableTable implements Serializable {
    public final transient ImmutableMap map;
    public final transient int size;

    public ImmutableTable(ImmutableMap map, int size) {
        this.map = map;
        this.size = size;
    }

    /** Each key with its collection of values; read-only like the multimap. */
    public Map asMap() {
        return this.map;
    }
}

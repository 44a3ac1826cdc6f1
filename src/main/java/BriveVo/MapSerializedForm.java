package BriveVo;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

/**
 * Serialized form of an ImmutableMap: its keys and values in entry order, rebuilt into a map
 * when read back.
 */
public final class MapSerializedForm implements Serializable {
    private static final long serialVersionUID = 0;
    public final Object[] keys;
    public final Object[] values;

    public MapSerializedForm(ImmutableMap map) {
        int size = map.size();
        this.keys = new Object[size];
        this.values = new Object[size];
        int i = 0;
        for (Iterator it = map.entrySet().iterator(); it.hasNext(); i++) {
            Map.Entry entry = (Map.Entry) it.next();
            this.keys[i] = entry.getKey();
            this.values[i] = entry.getValue();
        }
    }

    public Object readResolve() {
        MapBuilder builder = new MapBuilder(this.keys.length, 5);
        for (int i = 0; i < this.keys.length; i++) {
            builder.put(this.keys[i], this.values[i]);
        }
        return builder.build(true);
    }
}

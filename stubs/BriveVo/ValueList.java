// Stand-in for the Google Analytics for Firebase (measurement, "Scion") internal small map of its ad exposure tracker (not rebuilt: the measurement SDK is not served; only the members called; its size is a field).
package BriveVo;

import java.util.HashMap;

public final class ValueList {
    private final HashMap map = new HashMap();
    /** The number of keys held. */
    public int size;

    public Object get(Object key) {
        return map.get(key);
    }

    public Object put(Object key, Object value) {
        Object old = map.put(key, value);
        size = map.size();
        return old;
    }

    public Object remove(Object key) {
        Object old = map.remove(key);
        size = map.size();
        return old;
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }
}

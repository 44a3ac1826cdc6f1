package BriveVo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * List fields start as the shared immutable empty list, so assign a new list instead of adding to
 * them. key and capacity are fixed at construction.
 */
public final class ConfigHolder {
    public String label;
    public int count;
    public List items;
    public int priority;
    public List entries = Collections.EMPTY_LIST;
    public List extras = Collections.EMPTY_LIST;
    public final String key;
    public final int capacity;
    public boolean active;
    public boolean enabled;
    public String tag;
    public final LinkedHashMap index = new LinkedHashMap();
    public List pending = Collections.EMPTY_LIST;
    public List queued = Collections.EMPTY_LIST;
    public List resolved = Collections.EMPTY_LIST;
    public List failures = Collections.EMPTY_LIST;

    public ConfigHolder(String key, int capacity) {
        this.key = key;
        this.capacity = capacity;
    }
}

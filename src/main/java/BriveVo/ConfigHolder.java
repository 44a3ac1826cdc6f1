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

    // Rule definition (RuleRegistry): key and capacity are the rule key and its shape code.
    /** Value type code: 1 number, 2 text, 3 true/false, 4 list. */
    public int imageResId;
    /** 1 a device reading, 2 compared against the place, 3 an earthquake reading, 4 a date/time range. */
    public int kind;
    public List operators = Collections.EMPTY_LIST;
    public final LinkedHashMap children = new LinkedHashMap();
    /** Typed rules ({op, value, type}): the default type and the allowed types. */
    public String metric;
    public List levels = Collections.EMPTY_LIST;
    /** Allowed numbers, when only listed values may be given. */
    public List steps = Collections.EMPTY_LIST;
    /** Elapsed-time rules: the default unit and the allowed units. */
    public String durationLabel;
    public List durationOptions = Collections.EMPTY_LIST;
    /** Date keyword rules: the fields and the match modes. */
    public List keywordTypes = Collections.EMPTY_LIST;
    public List matchModes = Collections.EMPTY_LIST;

    public ConfigHolder(String key, int capacity) {
        this.key = key;
        this.capacity = capacity;
    }
}

package BriveVo;

import java.util.HashMap;

/**
 * Options by key. flags marks the keys set explicitly (TRUE); copy() gives an independent set
 * with the same options and marks.
 */
public final class OptionSet {
    public final HashMap values = new HashMap();
    public final HashMap flags = new HashMap();

    public OptionSet copy() {
        OptionSet copy = new OptionSet();
        copy.values.putAll(values);
        copy.flags.putAll(flags);
        return copy;
    }

    public void set(String key, OptionValue value) {
        values.put(key, value);
    }
}

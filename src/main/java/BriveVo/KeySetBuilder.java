package BriveVo;

import java.util.HashMap;

/**
 * A key set under construction: each key sits in repeatedEntries or singleEntries, marked by
 * REPEATED or SINGLE (see AppUtils.createKeySet).
 */
public final class KeySetBuilder {
    public static final Object REPEATED = new Object();
    public static final Object SINGLE = new Object();

    public PrimaryExecutor defaults;
    public final HashMap<EntryKey, Object> repeatedEntries = new HashMap<>();
    public final HashMap<EntryKey, Object> singleEntries = new HashMap<>();
}

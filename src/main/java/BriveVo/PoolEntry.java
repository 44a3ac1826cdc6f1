package BriveVo;

/** One preloaded ad in an EntryPool: the loader holding it and when it was added. */
public final class PoolEntry {
    public Object adLoader;
    /** Set by TownPreferences.putWithEviction when the entry is added, in milliseconds. */
    public long createdAt;
}

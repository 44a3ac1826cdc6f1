package BriveVo;

/** Counters over all pools of a preload collection (TownPreferences kind 27), for its log. */
public final class PoolStats {
    public final Object changeFlags = new PoolChangeFlags();
    public int poolMissing;
    public int poolsCreated;
    public int poolsRemoved;
    public int entriesAdded;
    public int noEntriesRetrieved;
}

package BriveVo;

/** Access counters of one EntryPool; times are in milliseconds. */
public final class PoolAccessStats {
    public final long created = System.currentTimeMillis();
    public long lastAccessed;
    public int accesses;
    public int validRetrievals;
    public int staleRetrievals;
    public final PoolReuseState reuseState = new PoolReuseState();
}

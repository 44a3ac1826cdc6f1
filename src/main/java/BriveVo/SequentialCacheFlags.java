package BriveVo;

/**
 * Its single entry defaults to -1 seconds.
 */
public abstract class SequentialCacheFlags {

    /** Delay for loading cache in sequential load. */
    public static final PrefEntry SEQUENTIAL_CACHE_DELAY_SECONDS =
            PrefEntry.ofLong("gads:sequential_cache_delay_to_load_seconds", -1L);
}

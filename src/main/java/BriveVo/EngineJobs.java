package BriveVo;

import java.util.HashMap;

/**
 * The running image engine jobs by key: jobs for normal loads, onlyCacheJobs for loads that may
 * only read the cache, so one key can have one running job of each kind.
 */
public final class EngineJobs {
    public final HashMap jobs = new HashMap();
    public final HashMap onlyCacheJobs = new HashMap();
}

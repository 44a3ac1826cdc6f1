package BriveVo;

import com.drameto.ads.AdManager;

/**
 * What AdSelector.checkRequest needs for a unit without a fullpage file: the manager (its
 * placement keys the level-cap pool) and the moment of the check.
 */
public final class CheckRequest {
    public final long timestamp;
    public final AdManager manager;

    public CheckRequest(long timestamp, AdManager manager) {
        this.timestamp = timestamp;
        this.manager = manager;
    }
}

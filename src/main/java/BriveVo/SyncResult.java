package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest;

import java.util.List;

/**
 * Outcome of one list sync (SyncManager): success or the failure message, whether older chunks
 * remain to be loaded, the latest.json resolve policy and what each downloaded part added.
 */
public final class SyncResult {
    public final String message;
    /** True when no failure message was given. */
    public final boolean success;
    /** Whether moreAvailable should replace the caller's "has more" state. */
    public final boolean updateMore;
    /** The breakpoint chunk is still listed and not expired, so older items can still be loaded. */
    public final boolean moreAvailable;
    public ListLatest.ResolvePolicy resolvePolicy;
    public List<ChunkResult> chunks;

    public SyncResult(String message, boolean updateMore, boolean moreAvailable) {
        this.message = message;
        this.success = message == null;
        this.updateMore = updateMore;
        this.moreAvailable = moreAvailable;
    }

    /** A successful sync; moreAvailable tells whether older chunks remain. */
    public static SyncResult of(boolean moreAvailable) {
        return new SyncResult(null, true, moreAvailable);
    }
}

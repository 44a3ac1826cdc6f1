// Stand-in for the Mobile Ads SDK internal per-config signal record (not rebuilt: the SDK is not served; no ad ever fills, so no entry is ever cached).
package BriveVo;

/** One ad config's result in AdSignalState.cache: source, request id, status, latency and error code. */
public final class SignalEntry {
    public final String sourceName;
    public final String requestId;
    /** 0 success, 1 no fill, 2 timeout, 3-6 other failures, 8 pending. */
    public final int status;
    public long latency;
    public final Integer errorCode;

    public SignalEntry(String sourceName, String requestId, int status, long latency, Integer errorCode) {
        this.sourceName = sourceName;
        this.requestId = requestId;
        this.status = status;
        this.latency = latency;
        this.errorCode = errorCode;
    }
}

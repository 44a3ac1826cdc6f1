// Stand-in for the Mobile Ads SDK internal signal-status tracker interface (not rebuilt: the SDK is not served; only the members implemented are named).
package BriveVo;

/** Tracks the steps of signal collection: each named step is started, then completed or failed. */
public interface PairWriter {
    void begin();

    void finish();

    void markStarted(String eventName);

    void markFailed(String eventName, String param);

    void markCompleted(String eventName);

    void markUpdated(String eventName);
}

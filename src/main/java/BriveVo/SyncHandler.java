package BriveVo;

/**
 * Takes a sync submitted by CapAlertTask kind 2: the target, the request's id and whether a
 * cached result may be used.
 */
public interface SyncHandler {
    void submit(SyncTarget target, String requestId, boolean useCache);
}

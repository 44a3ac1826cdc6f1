package BriveVo;

/**
 * One sync request of CapAlertTask kind 2; its id goes to the handler.
 */
public final class SyncRequest {
    public final String requestId;

    public SyncRequest(String requestId) {
        this.requestId = requestId;
    }
}

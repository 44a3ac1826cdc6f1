package BriveVo;

/**
 * The owner of a sync handler that CapAlertTask kind 2 submits to (the name PurchaseSyncTask now
 * stands for the rewarded-ad show state, which has no handler).
 */
public final class SyncSession {
    public final SyncHandler handler;

    public SyncSession(SyncHandler handler) {
        this.handler = handler;
    }
}

package BriveVo;

/** Something holding an update to apply later, on the thread DispatchRunnable4 kind 20 runs on. */
public interface PendingUpdate {
    void applyPending();
}

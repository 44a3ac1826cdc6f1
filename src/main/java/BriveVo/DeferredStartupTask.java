package BriveVo;

/**
 * Kind 0: startup work of the main screen that waits for its first layout: the system checks
 * (battery optimisation, overlay, Play services), the bottom sheets, observers and terms consent
 * (MainActivityTask 0) and the maintenance notice.
 */
public final class DeferredStartupTask implements Runnable {
    public final int kind;
    public final RefreshTask coordinator;

    public DeferredStartupTask(int kind, RefreshTask coordinator) {
        this.kind = kind;
        this.coordinator = coordinator;
    }

    @Override
    public final void run() {
        RefreshTask task = coordinator;
        if (task.destroyed || task.activity.isFinishing()) {
            return;
        }
        task.checkSystemPermissions();
        ActivityHolder holder = task.activity.activityHolder;
        if (holder != null) {
            new MainActivityTask(holder, 0).run();
        }
        // Any action above 5 is the maintenance notice.
        new MainActivityTask2(task.activity, 6).run();
    }
}

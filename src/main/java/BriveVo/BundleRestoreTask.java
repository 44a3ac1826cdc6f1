/*
 * Deferred task that, when run, hands an activity and its saved and persistent state bundles to
 * the host's callbacks at priority 0. The host is null-checked at construction, so a missing host
 * fails there rather than later in run.
 */
package BriveVo;

import android.app.Activity;
import android.os.Bundle;

import java.util.Objects;

public final class BundleRestoreTask implements ActivityTask {
    public final Activity activity;
    public final Bundle savedState;
    public final Bundle persistentState;
    public final ActivityHost host;

    public BundleRestoreTask(ActivityHost host, Activity activity, Bundle savedState, Bundle persistentState) {
        this.activity = activity;
        this.savedState = savedState;
        this.persistentState = persistentState;
        this.host = Objects.requireNonNull(host);
    }

    @Override
    public final void run() {
        host.callbacks.restoreState(this.activity, this.savedState, this.persistentState);
    }

    @Override
    public final int priority() {
        return 0;
    }
}

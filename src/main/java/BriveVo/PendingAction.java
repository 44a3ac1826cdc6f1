package BriveVo;

import android.view.View;

/**
 * One home card update waiting until its card shows on screen; dispatched marks it as posted so it
 * runs at most once.
 */
public final class PendingAction {
    public final View target;
    public final Runnable runnable;
    public boolean dispatched;

    public PendingAction(View target, Runnable runnable) {
        this.target = target;
        this.runnable = runnable;
    }
}

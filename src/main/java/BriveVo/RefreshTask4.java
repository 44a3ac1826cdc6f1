/*
 * Performs the timed close of an AppOpenAdImpl in two hops. Action 0, scheduled by the timer in
 * zzh, reposts action 1 onto the ad's task executor. Any other action calls terminate with reason
 * 5.
 */
package BriveVo;

public final class RefreshTask4 implements Runnable {

    public final int        action;
    public final AppOpenAdImpl owner;

    public RefreshTask4(AppOpenAdImpl impl, int action) {

        this.action = action;
        this.owner  = impl;
    }

    @Override
    public final void run() {

        switch(action) {

            case 0: {

                // Hop to the task executor before closing.
                AdComponentGraph svc = owner.serviceLocator;
                svc.taskExecutor().execute(new RefreshTask4(owner, 1));
            }
            break;

            default: {

                AppOpenAdImpl outer = owner;
                // terminate ignores this call if the ad has already been closed.
                outer.terminate(5);
            }
            break;
        }
    }
}

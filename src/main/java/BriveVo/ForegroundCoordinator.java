/*
 * Lazily created singleton that reacts to foreground changes through PeriodicTaskScheduler.
 * Entering the foreground calls start; leaving it removes the pending tickRunnable from the
 * scheduler's handler and clears that handler.
 */
package BriveVo;

import android.os.Handler;

public final class ForegroundCoordinator implements ForegroundListener2 {
    public static ForegroundCoordinator instance;
    public float level;
    public ForegroundObserver primaryHandler;
    public SessionRegistry secondaryHandler;
    /** Watches the system settings (media volume) once measurement is activated. */
    public SettingsChangeObserver settingsObserver;

    public static ForegroundCoordinator getInstance() {
        if (instance == null) {
            ForegroundCoordinator foregroundCoordinator = new ForegroundCoordinator();
            // The level of the single shared instance begins at zero.
            foregroundCoordinator.level = 0.0f;
            instance = foregroundCoordinator;
        }
        return instance;
    }

    @Override
    public final void onForegroundChanged(boolean z) {
        if (z) {
            PeriodicTaskScheduler.INSTANCE.getClass();
            PeriodicTaskScheduler.start();
            return;
        }
        PeriodicTaskScheduler.INSTANCE.getClass();
        Handler handler = PeriodicTaskScheduler.handler;
        // A null handler means nothing is scheduled, so repeated background calls do nothing.
        if (handler != null) {
            handler.removeCallbacks(PeriodicTaskScheduler.tickRunnable);
            PeriodicTaskScheduler.handler = null;
        }
    }
}

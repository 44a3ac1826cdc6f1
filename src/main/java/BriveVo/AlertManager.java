package BriveVo;

import android.content.Context;

/**
 * Keeps the permission reminder status of the app (which required and recommended settings are
 * neither granted nor muted) for the main screen's permission banner and settings-tab dot.
 * register starts a rebuild off the main thread (TaskRunnable6 kind 0), which delivers a new
 * PermissionStatusData to callback; a rebuild already running is not started twice.
 */
public final class AlertManager {
    public static volatile AlertManager instance;

    /** The latest PermissionStatusData; observers get each new one. */
    public final BooleanHolder callback = new BooleanHolder();
    /** A rebuild is queued or running; TaskRunnable6 clears it when done. */
    public boolean running;
    /** The first rebuild was started (the banner starts it once). */
    public boolean initialized;

    public static AlertManager getDefault() {
        AlertManager manager = instance;
        if (manager == null) {
            synchronized (AlertManager.class) {
                manager = instance;
                if (manager == null) {
                    manager = new AlertManager();
                    instance = manager;
                }
            }
        }
        return manager;
    }

    /** Rebuilds the status from the current permissions, e.g. after a permission result. */
    public synchronized void register(Context context) {
        if (running) {
            return;
        }
        running = true;
        AppUtil.runOnPrimaryExecutor(new TaskRunnable6(this, 0, context.getApplicationContext()), "PermissionStatus.refresh");
    }
}

package BriveVo;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Keeps the EEW screen lit while an alert shows, and puts the window's flags back when the
 * alert is released. ControllerTask kind 0 also turns the screen on once the flags are applied.
 */
public final class WindowFlagController {
    // The flags this controller (and ControllerTask kind 0) may change; restore puts back only these.
    static final int MANAGED_FLAGS = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;

    public final Activity host;
    // The window flags before the alert; -1 until saved and after restore.
    public int savedFlags = -1;
    public boolean flagsApplied;

    public WindowFlagController(Activity host) {
        this.host = host;
    }

    public final void saveWindowFlags() {
        Window window = host.getWindow();
        if (window != null) savedFlags = window.getAttributes().flags;
    }

    public final void setKeepScreenOn(boolean on) {
        Window window = host.getWindow();
        if (window == null) return;
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        flagsApplied = on;
    }

    /**
     * Lets the alert show over the lock screen and wake the screen. flagsApplied then allows
     * ControllerTask kind 0 to turn the screen on again.
     */
    public final void applyLockScreenFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            host.setShowWhenLocked(true);
            host.setTurnScreenOn(true);
        } else {
            Window window = host.getWindow();
            if (window == null) return;
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        flagsApplied = true;
    }

    /**
     * Without saved flags nothing changes.
     */
    public final void restoreWindowFlags() {
        if (savedFlags < 0) return;
        Window window = host.getWindow();
        if (window != null) window.setFlags(savedFlags & MANAGED_FLAGS, MANAGED_FLAGS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            host.setShowWhenLocked(false);
            host.setTurnScreenOn(false);
        }
    }
}

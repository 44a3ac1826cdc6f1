/*
 * Tracks whether the app is in the foreground from activity lifecycle events, and only start and
 * stop do anything. A start marks the app foreground once. A stop asks ActivityManager for this
 * process's importance and marks the app background unless the process is still foreground or
 * isForegroundOverride returns true. When enabled, each real change goes first to the
 * dispatchForegroundChange hook and then to the listener.
 */
package BriveVo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Controls only the notifications: inForeground keeps updating while this is false, and
     * changes missed then are not replayed when it turns true.
     */
    public boolean enabled;
    public boolean inForeground;
    public ForegroundListener2 listener;

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        // Already foreground, so starting another activity sends nothing.
        if (this.inForeground) {
            return;
        }
        this.inForeground = true;
        if (this.enabled) {
            dispatchForegroundChange(true);
            ForegroundListener2 foregroundListener = this.listener;
            if (foregroundListener != null) {
                foregroundListener.onForegroundChanged(true);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        // A stop during a switch between this app's own activities leaves the process foreground,
        // so no change is reported.
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        boolean z;
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        if (runningAppProcessInfo.importance == 100 || isForegroundOverride()) {
            z = true;
        } else {
            z = false;
        }
        // An unchanged state sends nothing, so repeated stops while in the background notify only
        // once.
        if (this.inForeground == z) {
            return;
        }
        this.inForeground = z;
        if (this.enabled) {
            dispatchForegroundChange(z);
            ForegroundListener2 foregroundListener = this.listener;
            if (foregroundListener != null) {
                foregroundListener.onForegroundChanged(z);
            }
        }
    }

    /**
     * Empty hook that runs before the listener; a subclass can override it.
     */
    public void dispatchForegroundChange(boolean z) {
    }

    public boolean isForegroundOverride() {
        return false;
    }
}

// Stand-in for the Open-Measurement SDK internal lifecycle callbacks that track whether the app is in the foreground (not rebuilt: the Open-Measurement SDK is not served; only the members called; no ad ever fills, so nothing is measured).
package BriveVo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    public ForegroundMonitor listener;
    public boolean enabled;
    public boolean inForeground;
    /** Activities started and not yet stopped. */
    public int startedCount;

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        update();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
        update();
    }

    // The app is in the foreground while any activity is started.
    private void update() {
        boolean now = startedCount > 0;
        if (enabled && now != inForeground) {
            inForeground = now;
            if (listener != null) {
                listener.inForeground = now;
            }
        }
    }
}

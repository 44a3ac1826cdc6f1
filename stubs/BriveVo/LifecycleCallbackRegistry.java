// Stand-in for the Open-Measurement SDK internal activity lifecycle listener (not rebuilt: the Open-Measurement SDK is not served; only the members called; no ad ever fills, so nothing is measured).
package BriveVo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleCallbackRegistry implements Application.ActivityLifecycleCallbacks {
    public static final LifecycleCallbackRegistry instance = new LifecycleCallbackRegistry();

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}

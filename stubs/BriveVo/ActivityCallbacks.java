// Stand-in for the Mobile Ads SDK internal weak activity-lifecycle forwarder (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.lang.ref.WeakReference;

/**
 * Passes the application's activity events on to a target held weakly, so registering with the
 * Application never keeps the target alive; once the target is gone it unregisters itself.
 */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final WeakReference<Application.ActivityLifecycleCallbacks> target;

    public ActivityCallbacks(Application application, Application.ActivityLifecycleCallbacks target) {
        this.application = application;
        this.target = new WeakReference<>(target);
    }

    private Application.ActivityLifecycleCallbacks target() {
        Application.ActivityLifecycleCallbacks callbacks = target.get();
        if (callbacks == null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        return callbacks;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Application.ActivityLifecycleCallbacks callbacks = target();
        if (callbacks != null) {
            callbacks.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Application.ActivityLifecycleCallbacks callbacks = target();
        if (callbacks != null) {
            callbacks.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Application.ActivityLifecycleCallbacks callbacks = target();
        if (callbacks != null) {
            callbacks.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Application.ActivityLifecycleCallbacks callbacks = target();
        if (callbacks != null) {
            callbacks.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Application.ActivityLifecycleCallbacks callbacks = target();
        if (callbacks != null) {
            callbacks.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Application.ActivityLifecycleCallbacks callbacks = target();
        if (callbacks != null) {
            callbacks.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Application.ActivityLifecycleCallbacks callbacks = target();
        if (callbacks != null) {
            callbacks.onActivityDestroyed(activity);
        }
    }
}

/*
 * Keeps one lazily created AppActivityTracker behind a lock and exposes it. init registers it for
 * the Application's activity lifecycle callbacks, while the other methods add or remove foreground
 * listeners and read its foreground flag and current activity. Each method takes lock before
 * touching state, and listener changes then take the state's own lock, so the two locks are always
 * taken in the same order. Listeners may be added before init, because addListener creates the
 * same state that init later registers; before any state exists the getters return false and null.
 */
package BriveVo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;

public final class ActivityTracker {
    public final Object lock = new Object();
    public AppActivityTracker state = null;
    /**
     * Set only after init reaches an Application; when the cast fails it stays false, so a later
     * init call with another context tries again.
     */
    public boolean initialized = false;

    public final void addListener(ForegroundListener foregroundListener) {
        synchronized (this.lock) {
            if (this.state == null) {
                this.state = new AppActivityTracker();
            }
            AppActivityTracker appActivityTracker = this.state;
            synchronized (appActivityTracker.lock) {
                appActivityTracker.foregroundListeners.add(foregroundListener);
            }
        }
    }

    public final void removeListener(ForegroundListener foregroundListener) {
        synchronized (this.lock) {
            AppActivityTracker appActivityTracker = this.state;
            if (appActivityTracker != null) {
                synchronized (appActivityTracker.lock) {
                    appActivityTracker.foregroundListeners.remove(foregroundListener);
                }
            }
        }
    }

    public final boolean isForeground() {
        boolean foreground;
        synchronized (this.lock) {
            AppActivityTracker appActivityTracker = this.state;
            if (appActivityTracker != null) {
                foreground = appActivityTracker.inForeground.get();
            } else {
                foreground = false;
            }
        }
        return foreground;
    }

    public final void init(Context context) {
        synchronized (this.lock) {
            if (this.initialized) {
                return;
            }
            // Falls back to the passed context when it has no application context, and that
            // context must then itself be an Application for init to go on.
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                applicationContext = context;
            }
            boolean isApplication = applicationContext instanceof Application;
            Application application = null;
            if (isApplication) {
                application = (Application) applicationContext;
            }
            if (application == null) {
                int zza = zze.zza;
                zzo.zzi("Can not cast Context to Application");
                return;
            }
            if (this.state == null) {
                this.state = new AppActivityTracker();
            }
            AppActivityTracker appActivityTracker = this.state;
            // The state's own flag keeps its lifecycle callbacks from being registered a second
            // time.
            if (!appActivityTracker.initialized) {
                application.registerActivityLifecycleCallbacks(appActivityTracker);
                // Seeds the current activity when init is called from one, since the lifecycle
                // callbacks only report activities that change state after registration.
                if (context instanceof Activity) {
                    appActivityTracker.setCurrentActivity((Activity) context);
                }
                appActivityTracker.application = application;
                appActivityTracker.backgroundDelayMillis = ((Long) zzba.zzc().l(ConfigKeys.activityBackgroundDelay)).longValue();
                appActivityTracker.initialized = true;
            }
            this.initialized = true;
        }
    }

    public final Activity getCurrentActivity() {
        synchronized (this.lock) {
            AppActivityTracker appActivityTracker = this.state;
            if (appActivityTracker == null) {
                return null;
            }
            return appActivityTracker.currentActivity;
        }
    }
}

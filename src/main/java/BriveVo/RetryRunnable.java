package BriveVo;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;

/**
 * Runnable posted for an owner, chosen by kind. Kind 1 is AppActivityTracker's background check,
 * posted on pause: if the app is still paused when it runs, the app counts as gone to the
 * background and the foreground listeners are told so. Kind 0 is ActiveViewMonitor's recheck of
 * its view's visibility. The kinds other callers post (2 CacheServiceConnector, 21
 * MobileAdsServiceImpl, 22 and 23 HashCodeMessageListener) are not written yet.
 */
public final class RetryRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public RetryRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // ActiveViewMonitor's posted recheck, after an activity event.
                ((ActiveViewMonitor) this.owner).dispatchVisibilityUpdate(3);
                return;
            case 1: {
                AppActivityTracker tracker = (AppActivityTracker) this.owner;
                synchronized (tracker.lock) {
                    // A resume since the pause cleared paused (and removed this check); only a
                    // foreground app that is still paused goes to the background.
                    if (tracker.inForeground.get() && tracker.paused) {
                        tracker.inForeground.set(false);
                        int ignored = zze.zza;
                        zzo.zzd("App went background");
                        for (Object listener : tracker.foregroundListeners) {
                            try {
                                ((ForegroundListener) listener).onForegroundChanged(false);
                            } catch (Exception e) {
                                zzo.zzg("", e);
                            }
                        }
                    } else {
                        int ignored = zze.zza;
                        zzo.zzd("App is still foreground");
                    }
                }
                return;
            }
            default:
                // No other kind is known here.
                ErrorReporter2.reportError();
        }
    }
}

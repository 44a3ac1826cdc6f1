// Stand-in for the Mobile Ads SDK internal app open ad listener relay (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Relays one load's app open ad events to its parent relay (the loader's shared one). */
public class AppOpenAdListenerRelay {
    public final Object source;
    public AppOpenAdListenerRelay parent;
    /** The error code of the last failed load, 0 when none failed. */
    public int lastErrorCode;

    public AppOpenAdListenerRelay(Object source) {
        this.source = source;
    }

    /** The ad manager this relay reports for (set by AppOpenAdImpl). */
    public final java.util.concurrent.atomic.AtomicReference adRef = new java.util.concurrent.atomic.AtomicReference();
    /** The app event listener the ad manager was given. */
    public final java.util.concurrent.atomic.AtomicReference eventListenerRef = new java.util.concurrent.atomic.AtomicReference();
    /** The callback of the ad currently loaded (an OpenAdCallback). */
    public Object current;
    /** How many times a shown ad was closed. */
    public int closedCount;

    public void set(Object callback) {
        this.current = callback;
    }

    public void notifyClosed() {
        closedCount++;
        if (parent != null) {
            parent.notifyClosed();
        }
    }

    public void onAdFailedToLoad(com.google.android.gms.ads.internal.client.zze error) {
        onAdFailedToLoad(error.zza);
    }

    public void onAdFailedToLoad(int errorCode) {
        lastErrorCode = errorCode;
        if (parent != null) {
            parent.onAdFailedToLoad(errorCode);
        }
    }
}

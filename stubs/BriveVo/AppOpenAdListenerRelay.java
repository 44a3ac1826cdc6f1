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

    public void onAdFailedToLoad(int errorCode) {
        lastErrorCode = errorCode;
        if (parent != null) {
            parent.onAdFailedToLoad(errorCode);
        }
    }
}

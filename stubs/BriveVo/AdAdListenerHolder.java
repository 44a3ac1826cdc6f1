// Stand-in for the Mobile Ads SDK internal module holding the ad listener of a signal request (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Holds the ad listener a signal component reports to. */
public final class AdAdListenerHolder {
    public final Object listener;

    public AdAdListenerHolder(Object listener) {
        this.listener = listener;
    }
}

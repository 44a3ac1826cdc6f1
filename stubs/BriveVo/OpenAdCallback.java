// Stand-in for the Mobile Ads SDK internal callback of one shown app open ad (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Ties a loaded app open ad to its ad manager, the manager's listener relay and its event listener. */
public final class OpenAdCallback {
    public final AdDisplaySession ad;
    public final AppOpenAdImpl owner;
    public final AppOpenAdListenerRelay relay;
    public final AppOpenEventSink listener;

    public OpenAdCallback(AdDisplaySession ad, AppOpenAdImpl owner, AppOpenAdListenerRelay relay, AppOpenEventSink listener) {
        this.ad = ad;
        this.owner = owner;
        this.relay = relay;
        this.listener = listener;
    }
}

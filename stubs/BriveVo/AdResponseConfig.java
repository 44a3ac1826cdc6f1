// Stand-in for the Mobile Ads SDK internal config of an ad response's overlay (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public class AdResponseConfig {
    public AdPageInfo page = new AdPageInfo();
    public int orientation = -1;
    public String contentUrl;
    public boolean overlayStyleFlag;
    public boolean overlayBehaviorFlag;
    public boolean eventListenerUsed;

    /** Whether the overlay reports to the ad's own event listener. */
    public boolean usesEventListener() {
        return this.eventListenerUsed;
    }
}

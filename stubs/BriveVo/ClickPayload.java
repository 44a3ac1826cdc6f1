// Stand-in for the Mobile Ads SDK internal payload of a click: the ad session and config (not rebuilt: the SDK is not served; only the members used; no ad ever fills, so no ad is ever clicked).
package BriveVo;

public class ClickPayload {
    public final AdSession3 adSession;
    public final AdConfig2 adConfig;
    public final Object extras;

    public ClickPayload(AdSession3 adSession, AdConfig2 adConfig, Object extras) {
        this.adSession = adSession;
        this.adConfig = adConfig;
        this.extras = extras;
    }
}

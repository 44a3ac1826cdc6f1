// Stand-in for the Mobile Ads SDK internal callback of the request a click starts (not rebuilt: the SDK is not served; only the members used; no ad ever fills, so no ad is ever clicked).
package BriveVo;

public class ClickLoadCallback {
    public final ClickSession session;
    public final int kind;
    public final AdConfig2 adConfig;

    public ClickLoadCallback(ClickSession session, int kind, AdConfig2 adConfig) {
        this.session = session;
        this.kind = kind;
        this.adConfig = adConfig;
    }
}

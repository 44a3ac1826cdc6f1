// Stand-in for the Mobile Ads SDK internal session of an ad's click handling (not rebuilt: the SDK is not served; only the members used; no ad ever fills, so no ad is ever clicked).
package BriveVo;

public class ClickSession {
    /** The factory of the ad slot the click is reported for. */
    public Object slotFactory;
}

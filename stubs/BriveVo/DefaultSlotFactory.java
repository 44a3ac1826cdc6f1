// Stand-in for the Mobile Ads SDK internal factory of the ad slot a click is reported for (not rebuilt: the SDK is not served; only the members used; no ad ever fills, so no ad is ever clicked).
package BriveVo;

public class DefaultSlotFactory {
    public Object slotId;
    public Object slotConfig;
}

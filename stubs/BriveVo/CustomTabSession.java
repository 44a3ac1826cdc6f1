// Stand-in for the Mobile Ads SDK internal Custom Tabs (CCT) session of an ad click (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public class CustomTabSession {
    /** Pings navigation events; null when the session has none. */
    public AnalyticsLogger analytics;
}

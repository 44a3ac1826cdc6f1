// Stand-in for the Mobile Ads SDK internal analytics pinger of a Custom Tabs session (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public class AnalyticsLogger {
    public AnalyticsEvent newEvent() {
        return new AnalyticsEvent();
    }
}

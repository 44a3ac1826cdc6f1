// Stand-in for the Mobile Ads SDK internal ad-load component module (not rebuilt: play-services-ads internals are not served; only the fields read; no ad ever fills, so nothing builds one).
package BriveVo;

/** What one ad load's providers read: its load configuration and its result tracker. */
public class AdLoadModule {
    public Object config;
    public Object tracker;
}

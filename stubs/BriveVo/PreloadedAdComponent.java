// Stand-in for the Mobile Ads SDK internal component of a preloaded ad, holding its pool-stats logger (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

public class PreloadedAdComponent {
    public final PreloadStatsLogger statsLogger = new PreloadStatsLogger();
}

// Stand-in for the Mobile Ads SDK internal flag of whether cached signals are stale (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public final class StaleHolder {
    public static volatile int staleData;
}

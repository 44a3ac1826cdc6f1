// Stand-in for the Mobile Ads SDK internal task of one ad load (not rebuilt: play-services-ads internals are not served; only the members used so far; no ad ever fills).
package BriveVo;

public class AdTask {
    /** Set once the load this task stands for has ended. */
    public volatile boolean finished;
}

// Stand-in for the Mobile Ads SDK internal ad unit an assembled ad belongs to (not rebuilt: play-services-ads is not served; no ad ever fills, so no ad is ever assembled).
package BriveVo;

/** The ad unit one assembled ad was requested for. */
public interface AdUnit {
}

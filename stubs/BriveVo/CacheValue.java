// Stand-in for the Mobile Ads SDK internal cached ad value (not rebuilt: play-services-ads is not served; no ad ever fills, so nothing is ever cached).
package BriveVo;

/** One value held in the ad cache. */
public final class CacheValue {
}

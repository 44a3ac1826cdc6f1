// Stand-in for the Mobile Ads SDK internal settings of the preload cache (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** The preload cache's settings; none arrive, so there is nothing to hold. */
public final class PreloadCacheConfig {
}

// Stand-in for the Mobile Ads SDK internal holder of the resolved ad config a component is built with (not rebuilt: play-services-ads is not served; no ad ever fills, so none is ever resolved).
package BriveVo;

/** The ad config that a loaded component carries. */
public final class ResolvedAdConfig {
    public AdConfig config;
}

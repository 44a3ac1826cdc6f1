// Stand-in for the Mobile Ads SDK internal builder of an ad after rendering (not rebuilt: play-services-ads is not served; no ad ever fills, so none is ever built).
package BriveVo;

/** Builds the rendered ad object after its view was rendered. */
public interface AdPostRenderer {
    Object buildRenderedAd();
}

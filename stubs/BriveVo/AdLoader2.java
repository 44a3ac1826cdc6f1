// Stand-in for the Mobile Ads SDK internal builder of a loaded ad from its rendered view (not rebuilt: play-services-ads is not served; no ad ever fills, so none is ever built).
package BriveVo;

/** Builds the ad object once its view has been rendered. */
public interface AdLoader2 {
    Object buildAd();
}

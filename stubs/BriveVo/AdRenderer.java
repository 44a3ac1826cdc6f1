// Stand-in for the Mobile Ads SDK internal renderer of an ad in its view (not rebuilt: play-services-ads is not served; no ad ever fills, so none is ever rendered).
package BriveVo;

/** Gives the rendered ad once its view is ready. */
public interface AdRenderer {
    Object renderAd();
}

// Stand-in for the Mobile Ads SDK internal ad-load event listener (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** Told when a load starts and when an ad has loaded. */
public interface AdLoadCallbacks {
    void onLoadStarted();

    void onAdLoaded();
}

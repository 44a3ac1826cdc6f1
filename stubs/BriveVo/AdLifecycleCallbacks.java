// Stand-in for the Mobile Ads SDK internal ad open/close listener (not rebuilt: play-services-ads is not served; no ad ever fills, so no ad ever opens).
package BriveVo;

/** Told when an ad opens and closes. */
public interface AdLifecycleCallbacks {
    void onAdOpened();

    void onAdClosed();
}

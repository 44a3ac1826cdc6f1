// Stand-in for the Mobile Ads SDK internal app open load listener, told of a loaded ad (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

public interface AppOpenLoadListener {
    void onAdLoaded(LoadedAd ad);
}

// Stand-in for the Mobile Ads SDK internal listener told how a full-screen ad load ended (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

public interface AdLoadResultListener {
    void onAdLoaded(FullScreenLoadedAd ad);

    void onLoadFailed();
}

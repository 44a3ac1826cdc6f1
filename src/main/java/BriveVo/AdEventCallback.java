/*
 * Callback set for ad load, open, close, failure, impression and reward events.
 */
package BriveVo;

public interface AdEventCallback {
    void onAdLoaded();
    void onAdOpened();
    void onAdClosed();
    void onAdFailed();
    void onEvent(RewardItemStub rewardItemStub, String code, String lang);
    void onAdImpression();
}

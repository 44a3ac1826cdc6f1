package BriveVo;

/**
 * Told by a rewarded-ad card when the user taps its "watch" link, before the ad is shown (the
 * store's card listener, CacheFailedCallback kind 10).
 */
public interface ShopRewardListener {
    void notifyReward();
}

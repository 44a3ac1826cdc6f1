package BriveVo;

/**
 * Hears the price AdMob paid for a rewarded ad (value in micros, ISO currency code).
 */
public interface RewardedPaidListener {
    void onRewardedPriceUpdate(int code, long priceMicros, String adUnitId, String priceCurrency);
}

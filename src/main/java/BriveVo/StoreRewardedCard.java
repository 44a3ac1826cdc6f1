/*
 * Prepares the store's rewarded ad card and listens for rewarded price updates. The constructor
 * finds the card view and runs the card's setup task through runGuarded, so a failure there does
 * not escape to the activity.
 */
package BriveVo;

import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;
import com.drameto.ads.AdRewardedCardView;

import java.util.Locale;

public final class StoreRewardedCard implements RewardedPaidListener {
    public final AdRewardedCardView rewardedCardView;

    public StoreRewardedCard(KNYStoreActivity activity) {
        rewardedCardView = activity.findViewById(StoreViewIds.card_rewarded);
        TextView debugView = activity.findViewById(StoreViewIds.text_rewarded_paid_debug);

        runGuarded(new AdCardTask(this, 1), "StoreRewardedCard.init");
    }
    
    @Override
    public final void onRewardedPriceUpdate(int code, long priceMicros, String adUnitId, String priceCurrency) {
        // Only updates for this one ad unit id are handled. Price micros are divided by one
        // million, so 2500 micros become 0.0025.
        if ("YOUR_AD_UNIT_ID".equals(adUnitId)) {
            double value = priceMicros / 1000000d;
            String currency = priceCurrency;
            if (currency == null || currency.isEmpty()) currency = "?";
            final String currencyText = currency;
            // Non-USD prices get their currency code as a prefix, and a missing or empty code
            // shows as "?".
            String priceLine = ("USD".equals(currencyText) ? "" : (currencyText + " ")) + String.format(Locale.US, "%.6f", value);
            if ("USD".equals(currencyText)) {
                final long learnTimeMin = Math.round((value / 0.004d) * 24);
            }
        }
    }
    
    /** Runs the task; on failure logs it and hides the card. */
    public final void runGuarded(Runnable runnable, String label) {
        AdCardTask task = new AdCardTask(this, 4);
        try {
            runnable.run();
        } catch (Exception | Error ignored) {
            AppUtil.reportSafely(label, ignored);
            AppUtil.runSafely(task, label + ".hide");
        }
    }

}

package BriveVo;

import com.drameto.ads.AdRewardedCardView;

/**
 * Told when a rewarded ad started from the "watch" card has closed (earned, shown): the card is
 * refreshed, so it leaves its waiting state and shows the ad-free time the reward may have
 * extended (adFreeUntilBefore is the time it had when the ad was started).
 */
public final class AdResponseToRewardCallbackAdapter implements BooleanPairListener {
    public final long adFreeUntilBefore;
    public final AdRewardedCardView card;

    public AdResponseToRewardCallbackAdapter(long adFreeUntilBefore, AdRewardedCardView card) {
        this.adFreeUntilBefore = adFreeUntilBefore;
        this.card = card;
    }

    @Override
    public final void onUpdated(boolean earned, boolean shown) {
        card.pushState();
    }
}

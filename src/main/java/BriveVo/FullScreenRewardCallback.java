/*
 * Relays rewarded-ad events from RewardedAdCallbackBinder to the public listener types: an earned
 * reward goes, wrapped, to the user-earned listener, while show, show-failure, dismiss, impression
 * and click events go to the full-screen content callback. Both listeners are public fields
 * assigned after construction, and each event is silently dropped while its field is null.
 */
package BriveVo;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.client.zze;

public final class FullScreenRewardCallback extends RewardedAdCallbackBinder {
    public OnUserEarnedRewardListener userEarnedRewardListener;
    public FullScreenContentCallback fullScreenContentCallback;

    @Override
    public final void onAdRequestFailed(final int n) {

    }

    @Override
    public final void onUserEarned(final RewardItemInterface rewardItem) {
        if (userEarnedRewardListener != null) {
            // The reward item reaches the listener wrapped in a PreferenceStore of kind 15, not as
            // itself.
            userEarnedRewardListener.onUserEarnedReward(new PreferenceStore(15, rewardItem));
        }
    }

    @Override
    public final void onAdFailedToShow(final zze adError) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(adError.zza());
        }
    }

    @Override
    public final void getOnAdShowed() {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
    }

    @Override
    public final void onAdDismissed() {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }

    @Override
    public final void onAdImpressed() {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdImpression();
        }
    }

    @Override
    public final void onAdClicked() {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdClicked();
        }
    }
}

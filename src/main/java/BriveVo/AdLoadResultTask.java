/*
 * Forwards the result of a rewarded ad load to a Google Mobile Ads load callback, and type decides
 * which kind of callback that is: 0 means a rewarded ad callback and any other value means a
 * rewarded interstitial one. The constructor stores the callback and the ad object, so the success
 * path only casts them and delivers the ad. The failure path passes error.zzb() on to the
 * callback. The zzf notification is ignored.
 */
package BriveVo;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class AdLoadResultTask extends AdLoadEventListener {

    /**
     * Chooses the branch in every handler. It must match the runtime classes of callback and
     * loadedAd, or the casts throw ClassCastException.
     */
    public final int type;

    /**
     * May be null, in which case every handler returns without doing anything.
     */
    public final AdLoadCallback callback;

    /**
     * Cast to RewardedAdImpl when type is 0 and to RewardedInterstitialAdImpl otherwise, only when
     * the load succeeds.
     */
    public final Object loadedAd;

    public AdLoadResultTask(AdLoadCallback callback, Object loadedAd, int type) {
        this.type = type;
        this.callback = callback;
        this.loadedAd = loadedAd;
    }

    private final void ignoreEventCode(int code) {
    }

    private final void ignoreStateCode(int code) {
    }

    @Override
    public final void onLoadFailed(zze error) {
        // error is dereferenced only when a callback is present, so a null error with a null
        // callback passes quietly.
        switch (this.type) {
            case 0:
                RewardedAdLoadCallback rewardedAdLoadCallback = (RewardedAdLoadCallback) this.callback;
                if (rewardedAdLoadCallback != null) {
                    rewardedAdLoadCallback.onAdFailedToLoad(error.zzb());
                    return;
                }
                return;
            default:
                RewardedInterstitialAdLoadCallback rewardedInterstitialAdLoadCallback = (RewardedInterstitialAdLoadCallback) this.callback;
                if (rewardedInterstitialAdLoadCallback != null) {
                    rewardedInterstitialAdLoadCallback.onAdFailedToLoad(error.zzb());
                    return;
                }
                return;
        }
    }

    @Override
    public final void zze() {
        // The two branches differ on a null ad: type 0 still calls onAdLoaded with null, while the
        // interstitial branch skips the delivery.
        switch (this.type) {
            case 0:
                RewardedAdLoadCallback rewardedAdLoadCallback = (RewardedAdLoadCallback) this.callback;
                if (rewardedAdLoadCallback != null) {
                    rewardedAdLoadCallback.onAdLoaded((RewardedAdImpl) this.loadedAd);
                    return;
                }
                return;
            default:
                RewardedInterstitialAdLoadCallback rewardedInterstitialAdLoadCallback = (RewardedInterstitialAdLoadCallback) this.callback;
                if (rewardedInterstitialAdLoadCallback != null) {
                    RewardedInterstitialAdImpl rewardedInterstitialAd = (RewardedInterstitialAdImpl) this.loadedAd;
                    if (rewardedInterstitialAd != null) {
                        rewardedInterstitialAdLoadCallback.onAdLoaded(rewardedInterstitialAd);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void zzf(int i) {
        // The int argument has no effect for any type.
        switch (this.type) {
            case 0:
                return;
            default:
                return;
        }
    }
}

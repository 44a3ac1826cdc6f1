/*
 * Turns app open ad load results into AppOpenAdLoadCallback calls, wrapping each loaded ad with
 * the ad unit id given at construction. A null callback makes both load outcomes no-ops.
 */
package BriveVo;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zze;

/**
 * Forwards app open ad load results to an AppOpenAdLoadCallback.
 */
public final class AppOpenLoadAdapter extends AppOpenAdLoadCallbackStub {

    public final AppOpenAd.AppOpenAdLoadCallback callback;
    public final String adUnitId;

    public AppOpenLoadAdapter(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAppOpenAdLoaded(AdServiceInterface ad) {
        if (callback != null) {
            // Each load yields a new AppOpenAdImpl around the remote ad.
            callback.onAdLoaded(new AppOpenAdImpl(ad, adUnitId));
        }
    }

    @Override
    public void zzc(zze error) {
        if (callback != null) {
            // The failure is reported as the value of error.zzb().
            callback.onAdFailedToLoad(error.zzb());
        }
    }

    @Override
    public void zzb(int code) {
        // No-op
    }

}

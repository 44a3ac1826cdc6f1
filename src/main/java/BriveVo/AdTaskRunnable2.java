/*
 * Runnable that performs one of several actions on a PreloadAd, chosen by the taskType fixed at
 * construction. Types 0, 3 and 4 start a load through fetchNewAd or retryLoad. Type 1 reports that
 * ads are exhausted to up to two listeners. Type 2 logs a timestamped event. Every other value
 * triggers onRefresh.
 */
package BriveVo;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzcb;
import com.google.android.gms.ads.internal.client.zzce;
import com.google.android.gms.ads.internal.client.zzfp;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;

public final class AdTaskRunnable2 implements Runnable {
    public final int taskType;
    public final PreloadAd preloadAd;

    public AdTaskRunnable2(PreloadAd preloadAd, int i) {
        this.taskType = i;
        this.preloadAd = preloadAd;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        PreloadAd preloadAd = this.preloadAd;
        // Any value not listed, including negative ones, falls to the default branch and calls
        // onRefresh.
        switch (taskType) {
            case 0:
                preloadAd.fetchNewAd();
                return;
            case 1:
                zzcb listener = preloadAd.listener;
                if (listener != null) {
                    try {
                        listener.zzf((zzfp) preloadAd.responseFuture.get());
                    } catch (RemoteException e) {
                        // A RemoteException from the first listener is logged and swallowed, so
                        // the second listener is still notified afterwards.
                        int ignored = zze.zza;
                        zzo.zzi("Failed to call onAdsExhausted");
                    }
                }
                // The second listener gets the stored exhaustedAdInfo rather than the response
                // value, and it is called whether or not the first call succeeded.
                zzce secondListener = preloadAd.secondListener;
                if (secondListener != null) {
                    try {
                        secondListener.zzf(preloadAd.exhaustedAdInfo);
                        return;
                    } catch (RemoteException e2) {
                        int ignored = zze.zza;
                        zzo.zzi("Failed to call onAdsExhausted");
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                // With no eventLogger, type 2 does nothing.
                if (preloadAd.eventLogger != null) {
                    ((AdsRuntime) preloadAd.adsApi).getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    int loadCount = preloadAd.getLoadCount();
                    String cacheKeyTag = preloadAd.getCacheKeyTag();
                    PreloadAdKey preloadAdKey = preloadAd.adKey;
                    // Logs under "pae"/"paeo_ts" with the current wall-clock time, the load count,
                    // a zero and a null id, tagged with the ad key and cache key tag.
                    preloadAd.eventLogger.logEvent("pae", "paeo_ts", currentTimeMillis, loadCount, 0, (String) null, preloadAdKey, cacheKeyTag);
                    return;
                }
                return;
            case 3:
                preloadAd.retryLoad();
                return;
            // Types 3 and 4 behave identically.
            case 4:
                preloadAd.retryLoad();
                return;
            default:
                preloadAd.onRefresh();
                return;
        }
    }
}

/*
 * Starts an app-open ad load through the Google Mobile Ads client. The constructor only stores its
 * inputs, and nothing is loaded until loadAd is called. loadAd asks the ad service for an ad
 * instance for the stored ad unit id and passes the load start time to the request info. It then
 * registers an adapter that forwards results to the caller's AppOpenAdLoadCallback, and finally
 * hands the instance a request built from adSizeConfig and requestInfo.
 */
package BriveVo;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.client.zzeh;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzo;

public final class AppOpenAdLoader {

    public final Context context;
    public final String adUnitId;
    public final zzeh requestInfo;
    public final AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final zzq adSizeConfig;
    public final AdRequestBuilder loadParams;
    /**
     * Null until loadAd runs. It stays null if the service returns no instance, in which case no
     * adapter is registered and the caller's callback is never invoked.
     */
    public zzbu adInstance;

    public AppOpenAdLoader(Context context, String adUnitId, zzeh requestInfo, AppOpenAd.AppOpenAdLoadCallback loadCallback) {
        this.loadParams = new AdRequestBuilder();
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestInfo = requestInfo;
        this.loadCallback = loadCallback;
        this.adSizeConfig = zzq.zza;
    }

    public final void loadAd() {
        try {
            // Captured before the remote lookup so the recorded time marks when loading began.
            long currentTimeMillis = System.currentTimeMillis();
            zzr newAdSize = zzr.zzd();
            zzaw adService = zzay.zzb();
            Context context = this.context;
            String adUnitId = this.adUnitId;
            zzbu adInstance = adService.zza(context, newAdSize, adUnitId, this.loadParams);
            this.adInstance = adInstance;
            if (adInstance != null) {
                zzeh requestInfo = this.requestInfo;
                requestInfo.zzp(currentTimeMillis);
                this.adInstance.zzI(new AppOpenAdLoadCallbackAdapter(this.loadCallback, adUnitId));
                this.adInstance.zzd(this.adSizeConfig.zza(context, requestInfo));
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged; the load callback is not notified.
            zzo.zzl("#007 Could not call remote method.", e);
        }
    }
}

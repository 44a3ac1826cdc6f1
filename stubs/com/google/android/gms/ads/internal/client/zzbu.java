// Stand-in for the Mobile Ads SDK internal ad manager interface (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** One ad's manager: zzI sets its load listener, zzd loads the request; every load ends with no fill. */
public class zzbu {
    public final String adUnitId;
    public AdListener listener;

    public zzbu(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void zzI(AdListener listener) throws RemoteException {
        this.listener = listener;
    }

    public boolean zzd(zzm request) throws RemoteException {
        // No ad network is built in: the request is answered with no fill.
        if (listener != null) {
            listener.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null));
        }
        return false;
    }
}

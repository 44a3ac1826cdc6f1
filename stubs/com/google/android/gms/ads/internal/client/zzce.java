// Stand-in for the Mobile Ads SDK internal preload callback interface keyed by preload id (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

/** Told when the preload with this id has no ads left (zzf). */
public interface zzce {
    void zzf(String preloadId) throws RemoteException;
}

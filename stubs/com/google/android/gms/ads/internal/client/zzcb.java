// Stand-in for the Mobile Ads SDK internal preload callback interface (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

/** Told when a preload configuration has no ads left (zzf). */
public interface zzcb {
    void zzf(zzfp config) throws RemoteException;
}

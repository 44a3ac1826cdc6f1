// Stand-in for the Mobile Ads SDK internal remote client API (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

/** The client API across the dynamite boundary: zza makes a banner ad manager, zzm a signal generator. */
public interface zzco {
    Object zza(IObjectWrapper context, zzr size, String adUnitId, Object adapterSource, int version) throws RemoteException;

    Object zzm(IObjectWrapper context, Object config, int version) throws RemoteException;
}

// Stand-in for the Mobile Ads SDK internal video lifecycle listener interface (not rebuilt: play-services-ads is not served; no ad ever fills, so no video ever plays).
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

/** Told when the ad's video starts (zze), pauses (zzg) and ends (zzh). */
public interface zzed {
    void zze() throws RemoteException;

    void zzg() throws RemoteException;

    void zzh() throws RemoteException;
}

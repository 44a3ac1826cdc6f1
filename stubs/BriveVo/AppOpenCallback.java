// Stand-in for the Mobile Ads SDK internal binder callback of an app open mediation load (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public interface AppOpenCallback {
    /** The adapter failed to load. */
    void reportFailure(zze error) throws RemoteException;

    /** The adapter failed with a message only. */
    void zzf(String message) throws RemoteException;

    /** The adapter loaded its ad. */
    void zze() throws RemoteException;
}

// Stand-in for the Mobile Ads SDK internal remote ad listener a rewarded ad reports to (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public interface AdErrorListener {
    /** The load failed with this error. */
    void onAdFailedToLoad(zze error) throws RemoteException;

    /** The load failed with this error code (older callers). */
    void zzf(int errorCode) throws RemoteException;

    /** The load failed with this message (an adapter that returned no ad). */
    void zzf(String message) throws RemoteException;

    /** The ad was opened (for a mediation load: the ad loaded). */
    void zze() throws RemoteException;
}

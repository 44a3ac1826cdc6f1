// Stand-in for the Mobile Ads SDK internal remote listener of a mediation adapter's interstitial load (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

/** The remote callback an interstitial mediation load reports to (distinct from AdCallbackProxy, the message proxy). */
public interface MediationLoadCallback {
    void onAdFailedWithError(zze error) throws RemoteException;

    void onAdFailedWithMessage(int code, String message) throws RemoteException;

    void onAdFailedWithCode(int code) throws RemoteException;

    void onAdLoaded() throws RemoteException;
}

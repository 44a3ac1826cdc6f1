// Stand-in for the Mobile Ads SDK internal proxy of a native ad's load callback (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

/** The remote callback a native mediation load reports to. */
public interface NativeAdCallbackProxy {
    void onAdFailedWithError(zze error) throws RemoteException;

    void onAdFailedWithMessage(String message) throws RemoteException;

    void onNativeAdLoaded(NativeMapperWrapper ad) throws RemoteException;
}

// Stand-in for the Mobile Ads SDK internal remote ad request service interface (not rebuilt: the SDK is not served; no ad ever fills, and its client never connects).
package BriveVo;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcbv;

/** The calls the remote-client tasks make on the connected ad request service. */
public interface RemoteAdService {
    void requestAd(zzcbv adRequest, BaseAdCallback callback) throws RemoteException;

    void requestSignals(zzcbv adRequest, BaseAdCallback callback) throws RemoteException;

    void fetchForUrl(String url, BaseAdCallback callback) throws RemoteException;

    void fetchForRequest(zzcbv adRequest, BaseAdCallback callback) throws RemoteException;

    void reportVersion(String afmaVersion) throws RemoteException;
}

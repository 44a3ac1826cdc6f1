// Stand-in for the Mobile Ads SDK internal remote callback of a query-signal request (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.os.Bundle;
import android.os.RemoteException;

/** Told the generated signals (query info, extras, request JSON) or why there are none. */
public interface SignalCallback {
    void zza(String errorMessage) throws RemoteException;

    void onSignalsReady(String queryInfo, Bundle extras, String requestJson) throws RemoteException;
}

// Stand-in for the Mobile Ads SDK internal binder callback of a mediation load (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

import android.os.RemoteException;

public interface MediationCallback {
    void reportError(Object adError) throws RemoteException;

    void reportFailure(int code, String message) throws RemoteException;

    void reportErrorCode(int code) throws RemoteException;

    /** The ad loaded. */
    void zzj() throws RemoteException;
}

// Stand-in for the Mobile Ads SDK internal binder callback of an app-open mediation load (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

import android.os.RemoteException;

public interface AdLoadReporter {
    void setCause(Object adError) throws RemoteException;

    void reportError(int code, String message) throws RemoteException;

    void reportErrorCode(int code) throws RemoteException;

    void onAdLoaded() throws RemoteException;
}

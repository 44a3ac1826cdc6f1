// Stand-in for the Mobile Ads SDK internal binder callback told how one mediation adapter's initialization ended (not rebuilt: the SDK is not served; only the members called).
package BriveVo;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdapterInitListener extends IInterface {
    void onSuccess() throws RemoteException;

    void onFailure(String message) throws RemoteException;
}

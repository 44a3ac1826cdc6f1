// Stand-in for the Mobile Ads SDK internal remote listener told when a full-screen ad closes (not rebuilt: the SDK is not served; only the member called; no ad ever fills).
package BriveVo;

import android.os.RemoteException;

public interface AdCloseListener {
    void onClosed() throws RemoteException;
}

/*
 * Binder interface with a single completion call that can fail with RemoteException.
 */
package BriveVo;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback2 extends IInterface {
    void notifyComplete() throws RemoteException;
}

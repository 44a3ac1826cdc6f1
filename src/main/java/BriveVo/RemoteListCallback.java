/*
 * Binder-style interface whose deliverList passes a raw List and may throw RemoteException.
 */
package BriveVo;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteListCallback extends IInterface {
    void deliverList(List items) throws RemoteException;
}

package BriveVo;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Binder interface that RemoteServiceProxy calls: a count and one wrapped item.
 */
public interface RemoteService extends IInterface {
    int getCount() throws RemoteException;

    IObjectWrapper getItem() throws RemoteException;
}

/*
 * Client-side binder proxy for RemoteService: each call builds a request parcel, sends it with a
 * transaction code (1 for the item, 2 for the count) and reads the reply.
 */
package BriveVo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class RemoteServiceProxy extends RemoteBinderProxy implements RemoteService {
    @Override
    public final int getCount() throws RemoteException {
        // The count reply is recycled once its int has been read.
        Parcel transactForReply = transactForReply(newRequestParcel(), 2);
        int readInt = transactForReply.readInt();
        transactForReply.recycle();
        return readInt;
    }

    @Override
    public final IObjectWrapper getItem() throws RemoteException {
        return BundleFactory.fromParcel(transactForReply(newRequestParcel(), 1));
    }

    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}

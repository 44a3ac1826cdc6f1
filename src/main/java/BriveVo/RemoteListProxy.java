/*
 * Binder proxy for RemoteListCallback that sends a list to the remote side as a one-way call.
 */
package BriveVo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class RemoteListProxy extends RemoteBinderProxy implements RemoteListCallback {
    public RemoteListProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final void deliverList(List list) throws RemoteException {
        Parcel newRequestParcel = newRequestParcel();
        // writeTypedList writes the element count and then each element as a Parcelable; a null
        // list is written as -1.
        newRequestParcel.writeTypedList(list);
        transactOnewayCode2(newRequestParcel);
    }
}

/*
 * Sends three binder calls on a remote interface. Each writes a strong wrapper, a string and an
 * int into a request parcel, and the third also writes a second wrapper. Each reads an
 * IObjectWrapper from the reply. The calls differ only in their transaction codes, 2, 4 and 8, and
 * in their argument lists.
 */
package BriveVo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class RemoteServiceProxy3 extends RemoteBinderProxy {
    public RemoteServiceProxy3(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final IObjectWrapper requestThird(IObjectWrapper wrapper, String str, int i, IObjectWrapper extraWrapper) throws RemoteException {
        Parcel b = newRequestParcel();
        // The write order must match the order in which the remote side reads the arguments.
        ParcelUtils3.writeStrongInterface(b, wrapper);
        b.writeString(str);
        b.writeInt(i);
        ParcelUtils3.writeStrongInterface(b, extraWrapper);
        // The reply parcel is turned into an IObjectWrapper by BundleFactory.fromParcel.
        return BundleFactory.fromParcel(transactForReply(b, 8));
    }

    public final IObjectWrapper requestSecond(IObjectWrapper wrapper, String str, int i) throws RemoteException {
        Parcel b = newRequestParcel();
        ParcelUtils3.writeStrongInterface(b, wrapper);
        b.writeString(str);
        b.writeInt(i);
        return BundleFactory.fromParcel(transactForReply(b, 4));
    }

    public final IObjectWrapper requestFirst(IObjectWrapper wrapper, String str, int i) throws RemoteException {
        Parcel b = newRequestParcel();
        ParcelUtils3.writeStrongInterface(b, wrapper);
        b.writeString(str);
        b.writeInt(i);
        return BundleFactory.fromParcel(transactForReply(b, 2));
    }
}

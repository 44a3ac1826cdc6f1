package BriveVo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The three calls write their arguments in the same order. The remote side must read them in that
 * order, and transaction codes 2, 4 and 8 must match it.
 */
public final class RemoteServiceProxy3 extends RemoteBinderProxy {
    public RemoteServiceProxy3(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    /**
     * Like requestSecond plus a second wrapper, sent with code 8.
     */
    public final RemoteHandle requestThird(WrappedObject wrapper, String str, int i, WrappedObject extraWrapper) throws RemoteException {
        Parcel b = newRequestParcel();
        ParcelWriter.writeInterface(b, wrapper);
        b.writeString(str);
        b.writeInt(i);
        ParcelWriter.writeInterface(b, extraWrapper);
        return RemoteHandles.fromReply(transactForReply(b, 8));
    }

    public final RemoteHandle requestSecond(WrappedObject wrapper, String str, int i) throws RemoteException {
        Parcel b = newRequestParcel();
        ParcelWriter.writeInterface(b, wrapper);
        b.writeString(str);
        b.writeInt(i);
        return RemoteHandles.fromReply(transactForReply(b, 4));
    }

    public final RemoteHandle requestFirst(WrappedObject wrapper, String str, int i) throws RemoteException {
        Parcel b = newRequestParcel();
        ParcelWriter.writeInterface(b, wrapper);
        b.writeString(str);
        b.writeInt(i);
        return RemoteHandles.fromReply(transactForReply(b, 2));
    }
}

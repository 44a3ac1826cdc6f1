/*
 * Implements GassClearcutLogger by writing each call's arguments into a request parcel obtained
 * from RemoteProxy and sending it through transact under a fixed code, 3 through 8 depending on
 * the method. The write order inside each method and the codes make up the layout the remote side
 * reads, so reordering writes or changing a code changes what the receiver decodes.
 */
package BriveVo;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class GassClearcutProxy extends RemoteProxy implements GassClearcutLogger {
    public GassClearcutProxy(IBinder impl, String descriptor) {
        super(impl, descriptor);
    }

    @Override
    public final void logEvent(IObjectWrapper context, String logSource) throws RemoteException {
        android.os.Parcel q = obtainRequestParcel();
        // A null wrapper is sent as a null binder rather than being dereferenced.
        q.writeStrongBinder(context == null ? null : context.asBinder());
        q.writeString(logSource);
        // The trailing null string is part of the layout; dropping it shortens the parcel the
        // receiver reads.
        q.writeString(null);
        transact(q, 8);
    }

    @Override
    public final void disconnect() throws RemoteException {
        android.os.Parcel q = obtainRequestParcel();
        transact(q, 3);
    }

    @Override
    public final void flushBatch() throws RemoteException {
        android.os.Parcel q = obtainRequestParcel();
        q.writeIntArray(null);
        transact(q, 4);
    }

    @Override
    public final void writePayload(byte[] payload) throws RemoteException {
        android.os.Parcel q = obtainRequestParcel();
        q.writeByteArray(payload);
        transact(q, 5);
    }

    @Override
    public final void setEventCode(int eventCode) throws RemoteException {
        android.os.Parcel q = obtainRequestParcel();
        q.writeInt(eventCode);
        transact(q, 6);
    }

    @Override
    public final void setPriority(int priority) throws RemoteException {
        android.os.Parcel q = obtainRequestParcel();
        q.writeInt(priority);
        transact(q, 7);
    }
}

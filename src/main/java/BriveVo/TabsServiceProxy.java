/*
 * Client-side proxy that turns each call into a synchronous transaction on the remote IBinder.
 * Every method obtains request and reply parcels and writes the service descriptor as the
 * interface token, then its arguments. It calls transact with a fixed code, rethrows any remote
 * exception through readException, and reads an int result. Both parcels are recycled in finally.
 * remote must be assigned before any call, and asBinder hands back that same binder.
 */
package BriveVo;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class TabsServiceProxy implements TabsService {
    /**
     * Public and never assigned in this class; every method dereferences it, so it must be set
     * first.
     */
    public IBinder remote;

    public final boolean registerCallback(TabCallback callback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(TabsService.DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            // Flags 0 make this a blocking two-way call, so the reply parcel is filled before
            // transact returns.
            this.remote.transact(3, obtain, obtain2, 0);
            // Must come before readInt because the reply begins with an exception header; it
            // throws here if the service reported an error.
            obtain2.readException();
            boolean z = false;
            // Any nonzero int maps to true; for example 1 gives true and 0 gives false.
            if (obtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            // Runs even when transact or readException throws, so both parcels always return to
            // the pool.
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final boolean keepAlive() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(TabsService.DESCRIPTOR);
            // The only argument sent is the constant long 0.
            obtain.writeLong(0);
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            boolean z = false;
            if (obtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final int extraCommand(TabCallback callback, String str, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(TabsService.DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            obtain.writeString(str);
            ParcelUtils3.writeParcelable(obtain, bundle);
            this.remote.transact(8, obtain, obtain2, 0);
            obtain2.readException();
            // The service's int is returned unchanged, with no boolean mapping.
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final boolean mayLaunchUrl(TabCallback callback, Uri uri) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(TabsService.DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            ParcelUtils3.writeParcelable(obtain, uri);
            this.remote.transact(7, obtain, obtain2, 0);
            obtain2.readException();
            boolean z = false;
            if (obtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final boolean sendRelationship(TabCallback callback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(TabsService.DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            ParcelUtils3.writeParcelable(obtain, uri);
            ParcelUtils3.writeParcelable(obtain, bundle);
            // Arguments are written in a fixed order, callback then uri then bundle, which the
            // service must read back in that same order.
            this.remote.transact(11, obtain, obtain2, 0);
            obtain2.readException();
            boolean z = false;
            if (obtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}

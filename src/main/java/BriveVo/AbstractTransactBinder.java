/*
 * Base Binder stub that registers itself as the local implementation of a descriptor and routes
 * each incoming transaction to a handler picked by the version fixed at construction. For codes
 * above 16777215, Binder's own onTransact runs first, and the handler is reached only when it
 * declines. For lower codes, the caller must have written the matching interface token. asBinder
 * returns this object, and enforceNoDataAvail is a static check that a request parcel has been
 * fully read.
 */
package BriveVo;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractTransactBinder extends Binder implements IInterface {
    /**
     * Selects the dispatch branch in onTransact; any value other than 0 to 4 takes the same path
     * as 3.
     */
    public final int version;

    public AbstractTransactBinder(String descriptor, int version) {
        this.version = version;
        // Every branch attaches the same way, so queryLocalInterface on this binder returns it for
        // the given descriptor whatever the version.
        switch (version) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                attachInterface(this, descriptor);
                break;
            default:
                attachInterface(this, descriptor);
                break;
        }
    }

    public abstract boolean handleTransaction(int code, Parcel data, Parcel reply);

    /**
     * Returns false unless overridden, so under versions 2 and 4 every non-system code is reported
     * as unhandled by default.
     */
    public boolean handleTransactionExtra(int code, Parcel data, Parcel reply) {
        return false;
    }

    public abstract boolean handleAlternateTransaction(int code, Parcel data, Parcel reply);

    /**
     * onTransact calls this with the request parcel and the code; no reply parcel is passed in.
     */
    public abstract boolean handleDefaultTransaction(Parcel reply, int code) throws RemoteException;

    @Override
    public final IBinder asBinder() {
        switch (version) {
            default:
                return this;
        }
    }

    // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Version 1 differs from the rest: it keeps Binder's result and still calls
        // handleAlternateTransaction when that result is false.
        switch (version) {
            case 0:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // enforceInterface throws SecurityException when the token written by the
                    // caller does not match this descriptor, so no handler runs for a mismatched
                    // caller.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // Example: code 1 under version 0 has its token checked and then goes to
                // handleTransaction, whose boolean becomes the transaction result.
                return handleTransaction(code, data, reply);
            case 1:
                boolean handled = false;
                if (code > 16777215) {
                    handled = super.onTransact(code, data, reply, flags);
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handled ? handled : handleAlternateTransaction(code, data, reply);
            case 2:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransactionExtra(code, data, reply);
            case 3:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleDefaultTransaction(data, code);
            case 4:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransactionExtra(code, data, reply);
            default:
                if (code > 16777215) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleDefaultTransaction(data, code);
        }
    }

    /**
     * Throws BadParcelableException when unread bytes remain; for example, 4 unread bytes produce
     * a message carrying 4, while 0 passes.
     */
    public static void enforceNoDataAvail(Parcel parcel) {
        int level = ParcelUtils3.NONE;
        int dataAvail = parcel.dataAvail();
        boolean z = false;
        if (dataAvail <= 0) {
            z = true;
        }
        if (!z) {
            throw new BadParcelableException(Helpers.concatInt(dataAvail, "Parcel data not fully consumed, unread size: "));
        }
    }
}

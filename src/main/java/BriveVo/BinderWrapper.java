/*
 * Gives a binder proxy value semantics by asking the remote object. Each method builds a request
 * parcel from the proxy, sends it, reads one int from the reply and recycles the reply. A
 * RemoteException is passed to ResultMerger.throwRemoteException, and the fallback return of false
 * or 0 is reached only if that call returns normally.
 */
package BriveVo;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Wraps a remote object (its binder proxy). equals and hashCode each make a blocking binder call.
 */
public final class BinderWrapper {
    public final RemoteBinderProxy binder;

    public BinderWrapper(RemoteBinderProxy remoteDelegate) {
        this.binder = remoteDelegate;
    }

    // equality is decided by the remote side (transaction 8)
    @Override
    public final boolean equals(Object obj) {
        // A non-wrapper, null included, is unequal without any binder call.
        if (!(obj instanceof BinderWrapper)) {
            return false;
        }
        try {
            RemoteBinderProxy remoteDelegate = this.binder;
            RemoteBinderProxy otherDelegate = ((BinderWrapper) obj).binder;
            RemoteBinderProxy proxy = remoteDelegate;
            Parcel newRequestParcel = proxy.newRequestParcel();
            // The other wrapper's proxy travels in the request, so the remote object compares
            // itself against it.
            ParcelUtils3.writeStrongInterface(newRequestParcel, otherDelegate);
            Parcel transactForReplyAlt = proxy.transactForReplyAlt(newRequestParcel, 8);
            // Any nonzero reply int counts as equal.
            boolean z = transactForReplyAlt.readInt() != 0;
            transactForReplyAlt.recycle();
            return z;
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
            return false;
        }
    }

    // hash code comes from the remote side (transaction 9)
    @Override
    public final int hashCode() {
        try {
            RemoteBinderProxy proxy = this.binder;
            // The request carries no arguments of its own; the remote side answers with one int.
            Parcel transactForReplyAlt = proxy.transactForReplyAlt(proxy.newRequestParcel(), 9);
            int readInt = transactForReplyAlt.readInt();
            transactForReplyAlt.recycle();
            return readInt;
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
            return 0;
        }
    }
}

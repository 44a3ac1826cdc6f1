/*
 * Wraps an IBinder and an interface descriptor to make calls to a remote service. A caller first
 * takes a request parcel stamped with the descriptor, writes its arguments, then hands it to one
 * of the transact helpers, which send it under the given transaction code and recycle the request.
 * The reply-returning helpers hand the reply back for the caller to read and recycle; the other
 * helpers recycle it themselves or send one-way calls with no reply. The variant-switched methods
 * do the same work in every branch.
 */
package BriveVo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteBinderProxy implements IInterface {

    public final int variant;
    public final IBinder binder;
    public final String descriptor;

    public RemoteBinderProxy(IBinder iBinder, String str, int i) {
        this.variant = i;
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        switch (this.variant) {
            default:
                return this.binder;
        }
    }

    /**
     * The interface token lets the receiving stub check that the call is meant for its descriptor.
     */
    public Parcel createRequestParcel() {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.descriptor);
        return parcelObtain;
    }

    public Parcel newRequestParcel() {
        switch (this.variant) {
            case 1:
                Parcel parcelObtain = Parcel.obtain();
                parcelObtain.writeInterfaceToken(this.descriptor);
                return parcelObtain;
            case 2:
                Parcel parcelObtain2 = Parcel.obtain();
                parcelObtain2.writeInterfaceToken(this.descriptor);
                return parcelObtain2;
            case 3:
                Parcel parcelObtain3 = Parcel.obtain();
                parcelObtain3.writeInterfaceToken(this.descriptor);
                return parcelObtain3;
            case 4:
                Parcel parcelObtain4 = Parcel.obtain();
                parcelObtain4.writeInterfaceToken(this.descriptor);
                return parcelObtain4;
            default:
                Parcel parcelObtain5 = Parcel.obtain();
                parcelObtain5.writeInterfaceToken(this.descriptor);
                return parcelObtain5;
        }
    }

    /**
     * Sends a synchronous call (flags 0) and waits for the reply; readException rethrows any
     * exception the remote side wrote into it. On a runtime exception the reply is recycled before
     * rethrowing, and the finally block recycles the request, so the caller must not reuse it. On
     * success the caller owns the returned reply and must recycle it.
     */
    public Parcel transactForReply(Parcel parcel, int i) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Same steps and parcel ownership as transactForReply.
     */
    public Parcel transactForReplyAlt(Parcel parcel, int i) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Same steps and parcel ownership as transactForReply.
     */
    public Parcel transactForReplyChecked(Parcel parcel, int i) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Like transactForReply but declares no checked exception: a RemoteException from transact
     * leaves through rethrow unchanged, still as a RemoteException.
     */
    public Parcel transactForReplyWrapped(Parcel parcel, int i) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, parcelObtain, 0);
                parcelObtain.readException();
                return parcelObtain;
            } catch (RuntimeException e) {
                parcelObtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * For calls whose reply carries at most an exception: the reply is checked for one, and then
     * both parcels are recycled whether the call succeeds or throws.
     */
    public void transactAndRecycle(Parcel parcel, int i) {
        try {
            switch (this.variant) {
                case 2:
                    Parcel parcelObtain = Parcel.obtain();
                    try {
                        this.binder.transact(i, parcel, parcelObtain, 0);
                        parcelObtain.readException();
                        return;
                    } finally {
                        parcel.recycle();
                        parcelObtain.recycle();
                    }
                case 3:
                    Parcel parcelObtain2 = Parcel.obtain();
                    try {
                        this.binder.transact(i, parcel, parcelObtain2, 0);
                        parcelObtain2.readException();
                        return;
                    } finally {
                        parcel.recycle();
                        parcelObtain2.recycle();
                    }
                default:
                    Parcel parcelObtain3 = Parcel.obtain();
                    try {
                        this.binder.transact(i, parcel, parcelObtain3, 0);
                        parcelObtain3.readException();
                        return;
                    } finally {
                        parcel.recycle();
                        parcelObtain3.recycle();
                    }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Flag 1 marks the call one-way, so transact does not wait and no reply parcel is passed; the
     * request is recycled once the call is handed off.
     */
    public void transactOneway(Parcel parcel, int i) {
        try {
            try {
                this.binder.transact(i, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Same as transactOneway.
     */
    public void transactOnewayChecked(Parcel parcel, int i) {
        try {
            try {
                this.binder.transact(i, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * One-way call fixed to transaction code 2; unlike the other one-way helpers it declares
     * RemoteException instead of rethrowing it unchecked.
     */
    public void transactOnewayCode2(Parcel parcel) throws RemoteException {
        try {
            this.binder.transact(2, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original throwable is
        // thrown unchanged. The RuntimeException return type exists only so callers can write
        // throw rethrow(th); the method never returns.
        throw (T) thrown;
    }
}

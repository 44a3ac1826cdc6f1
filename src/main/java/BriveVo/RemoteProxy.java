/*
 * Client side of a Binder interface: a request parcel is stamped with the descriptor, filled by
 * the caller and sent by one of three helpers that differ in reply handling. Each helper recycles
 * the request, so it must not be reused, and failures are rethrown unchecked.
 */
package BriveVo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class RemoteProxy implements IInterface {
	public final IBinder binder;
	public final String descriptor;

	public RemoteProxy(IBinder iBinder, String str) {
		this.binder = iBinder;
		this.descriptor = str;
	}

	public final Parcel obtainRequestParcel() {
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(this.descriptor);
		return parcel;
	}

	/**
	 * Returns the reply after readException has rethrown any remote exception; the caller owns the
	 * reply and must recycle it.
	 */
	public final Parcel transactWithReply(Parcel parcel, int i) {
		try {
			Parcel parcel2 = Parcel.obtain();
			try {
				this.binder.transact(i, parcel, parcel2, 0);
				parcel2.readException();
				return parcel2;
			} catch (RuntimeException e) {
				// The caller never sees the reply on failure, so it is recycled here.
				parcel2.recycle();
				throw e;
			} finally {
				parcel.recycle();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public final void transact(Parcel parcel, int i) {
		try {
			Parcel parcel2 = Parcel.obtain();
			try {
				this.binder.transact(i, parcel, parcel2, 0);
				parcel2.readException();
			} finally {
				parcel.recycle();
				parcel2.recycle();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final IBinder asBinder() {
		return this.binder;
	}

	public final void transactOneway(Parcel parcel, int i) {
		try {
			try {
				// Flag 1 is FLAG_ONEWAY, so there is no reply and no wait.
				this.binder.transact(i, parcel, null, 1);
			} finally {
				parcel.recycle();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows the given throwable unchanged, even when it is a checked exception.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}

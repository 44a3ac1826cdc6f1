/*
 * Server side of a Binder interface: registers itself under the descriptor, checks the interface
 * token of app transactions and hands them to handleTransaction.
 */
package BriveVo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {
	public RemoteStub(String str) {
		attachInterface(this, str);
	}

	/**
	 * Its result becomes onTransact's result, which reports whether the code was handled.
	 */
	public abstract boolean handleTransaction(int i, Parcel parcel, Parcel parcel2);

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Codes above 0xFFFFFF are system transactions handled by Binder itself.
		if (code <= 16777215) {
			data.enforceInterface(getInterfaceDescriptor());
		} else if (super.onTransact(code, data, reply, flags)) {
			return true;
		}
		return this.handleTransaction(code, data, reply);
	}
}

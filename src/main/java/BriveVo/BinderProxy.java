/*
 * Wraps an IBinder as an IInterface whose asBinder returns that same object.
 */
package BriveVo;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements IInterface {
	public final IBinder remote;

	public BinderProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public final IBinder asBinder() {
		return remote;
	}
}

/*
 * A Binder IInterface whose single callback, onEvent, may throw RemoteException.
 */
package BriveVo;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzoq;

public interface RemoteEventListener extends IInterface
{
	public abstract void onEvent(zzoq event)
		throws RemoteException;
}

/*
 * Abstract Binder that is also an IRemoteEventListener; FIRST_TRANSACTION is fixed at 0.
 */
package BriveVo;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub2 extends Binder implements IRemoteEventListener, IInterface {
	public static final int FIRST_TRANSACTION;

	static {
		FIRST_TRANSACTION = 0;
	}
}

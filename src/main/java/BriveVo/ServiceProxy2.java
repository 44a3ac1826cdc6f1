/*
 * Concrete client proxy for ServiceInterface; all of its behaviour is inherited from RemoteProxy.
 */
package BriveVo;

import android.os.IBinder;

public final class ServiceProxy2 extends RemoteProxy implements ServiceInterface {
	public ServiceProxy2(IBinder iBinder, String str) {
		super(iBinder, str);
	}
}

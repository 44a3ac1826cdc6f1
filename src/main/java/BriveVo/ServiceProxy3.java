/*
 * Binder proxy with no calls of its own beyond what RemoteProxy provides.
 */
package BriveVo;

import android.os.IBinder;

public final class ServiceProxy3 extends RemoteProxy {
	public ServiceProxy3(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}

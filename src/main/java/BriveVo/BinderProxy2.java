/*
 * Subclass of RemoteProxy that passes its binder and descriptor straight to it.
 */
package BriveVo;

import android.os.IBinder;

public final class BinderProxy2 extends RemoteProxy {
   public BinderProxy2(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}

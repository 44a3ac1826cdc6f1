package BriveVo;

import android.os.IBinder;

/**
 * Adds nothing to RemoteBinderProxy; all three arguments pass straight through.
 */
public final class BinderProxyV2 extends RemoteBinderProxy {
   public BinderProxyV2(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}

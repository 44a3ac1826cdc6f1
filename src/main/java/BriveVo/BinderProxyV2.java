package BriveVo;

import android.os.IBinder;

/**
 * Adds nothing to BinderProxyBase; all three arguments pass straight through.
 */
public final class BinderProxyV2 extends BinderProxyBase {
   public BinderProxyV2(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }
}

package BriveVo;

import android.os.IBinder;

/**
 * Adds no behaviour. The binder, string and int go straight to BinderProxyBase.
 */
public final class VersionedProxyChild extends BinderProxyBase {
    public VersionedProxyChild(IBinder iBinder, String string, int n) {
        super(iBinder, string, n);
    }
}

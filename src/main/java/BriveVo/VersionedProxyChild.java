package BriveVo;

import android.os.IBinder;

/**
 * Adds no behaviour. The binder, string and int go straight to RemoteBinderProxy.
 */
public final class VersionedProxyChild extends RemoteBinderProxy {
    public VersionedProxyChild(IBinder iBinder, String string, int n) {
        super(iBinder, string, n);
    }
}

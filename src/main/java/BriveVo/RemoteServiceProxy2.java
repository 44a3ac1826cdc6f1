package BriveVo;

import android.os.IBinder;

/**
 * Adds nothing to RemoteBinderProxy. The binder, descriptor and code pass straight through.
 */
public final class RemoteServiceProxy2 extends RemoteBinderProxy implements ServiceCallback {
    public RemoteServiceProxy2(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }
}

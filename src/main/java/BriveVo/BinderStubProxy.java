/*
 * Final subclass of RemoteBinderProxy that implements IMarkerHandle and passes its binder, string
 * and int straight to the superclass constructor.
 */
package BriveVo;

import android.os.IBinder;

public final class BinderStubProxy extends RemoteBinderProxy implements IMarkerHandle {
    public BinderStubProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}

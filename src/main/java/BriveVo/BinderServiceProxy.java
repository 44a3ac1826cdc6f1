/*
 * Passes the binder, descriptor and code unchanged to RemoteBinderProxy and adds only the
 * RemoteServiceInterface type.
 */
package BriveVo;

import android.os.IBinder;

public final class BinderServiceProxy extends RemoteBinderProxy implements RemoteServiceInterface {
    public BinderServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}

/*
 * Binder proxy that passes its binder, string and int to RemoteBinderProxy and adds no members.
 */
package BriveVo;

import android.os.IBinder;

public final class ServiceProxy extends RemoteBinderProxy implements BinderInterface {
    public ServiceProxy(IBinder binder, String string, int value) {
        super(binder, string, value);
    }
}

/*
 * Binder proxy adding the RemoteInterface type to RemoteBinderProxy, passing constructor arguments
 * through unchanged.
 */
package BriveVo;

import android.os.IBinder;

public final class RemoteBinderProxy2 extends RemoteBinderProxy implements RemoteInterface {
    public RemoteBinderProxy2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}

/*
 * Proxy typed as SecondRemoteCallback that passes its binder and descriptor string straight to
 * RemoteProxy.
 */
package BriveVo;

import android.os.IBinder;

public final class SecondRemoteCallbackProxy extends RemoteProxy implements SecondRemoteCallback {
    public SecondRemoteCallbackProxy(IBinder iBinder, String string) {
        super(iBinder, string);
    }
}

/*
 * Proxy typed as RemoteCallback that passes its binder and descriptor unchanged to RemoteProxy.
 */
package BriveVo;

import android.os.IBinder;

public final class RemoteCallbackProxy extends RemoteProxy implements RemoteCallback {
    public RemoteCallbackProxy(IBinder iBinder, String string) {
        super(iBinder, string);
    }
}

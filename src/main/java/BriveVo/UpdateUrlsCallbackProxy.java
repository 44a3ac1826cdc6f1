/*
 * Remote side of SignalCallbackInterface, passing its binder and descriptor string straight to
 * RemoteProxy.
 */
package BriveVo;

import android.os.IBinder;

public final class UpdateUrlsCallbackProxy extends RemoteProxy implements SignalCallbackInterface {
    public UpdateUrlsCallbackProxy(IBinder iBinder, String string) {
        super(iBinder, string);
    }
}

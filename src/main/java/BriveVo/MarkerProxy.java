/*
 * Binder proxy typed as IMarker; it passes the binder and descriptor to RemoteProxy.
 */
package BriveVo;

import android.os.IBinder;

public final class MarkerProxy extends RemoteProxy implements IMarker {
    public MarkerProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}

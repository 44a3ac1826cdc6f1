/*
 * Binder proxy typed as ICustomTemplateAd; it only passes the binder and descriptor to
 * RemoteProxy.
 */
package BriveVo;

import android.os.IBinder;

public final class CustomTemplateAdProxy extends RemoteProxy implements ICustomTemplateAd {
    public CustomTemplateAdProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}

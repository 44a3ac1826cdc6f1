/*
 * Turns an IBinder into the HSDP service interface. A null binder gives null, and a binder whose
 * local interface for the descriptor is a ServiceInterface3 is returned as is. Any other binder is
 * wrapped in a ServiceProxy4 carrying the same descriptor.
 */
package BriveVo;

import android.os.IBinder;
import android.os.IInterface;

/** HSDP 服務介面 AIDL 代理工廠 */
public final class HsdpServiceFactory implements BinderConverter {
    @Override
    public Object toService(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface =
                iBinder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
        if (queryLocalInterface instanceof ServiceInterface3) {
            return (ServiceInterface3) queryLocalInterface;
        } else {
            return new ServiceProxy4(iBinder, "com.google.android.play.core.hsdp.protocol.IHsdpService", 4);
        }
    }
}

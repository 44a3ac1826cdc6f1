// Stand-in for the Play services internal clients that EmergencyHelper.buildClient builds (sign-in, app set ID and other service APIs) (not rebuilt: their service interfaces are not served). The client names no service that exists here, so a connect attempt fails and reports the connection failure; nothing is ever served through it.
package BriveVo;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public class ServiceClient extends GmsClient {
    public final int serviceId;

    public ServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings,
                         ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        super(context, looper, serviceId, settings, callbacks, failureListener);
        this.serviceId = serviceId;
    }

    @Override
    protected String getStartServiceAction() {
        return "BriveVo.stand_in.SERVICE_" + serviceId;
    }

    @Override
    protected String getServiceDescriptor() {
        return "BriveVo.stand_in.IService" + serviceId;
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return null;
    }
}

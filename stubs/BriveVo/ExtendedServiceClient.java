// Stand-in for the Play services internal client: the app set ID service client (service 300) (not rebuilt: the service interface is not served; see ServiceClient: it never connects).
package BriveVo;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class ExtendedServiceClient extends ServiceClient {
    public ExtendedServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings,
              ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        super(context, looper, serviceId, settings, callbacks, failureListener);
    }
}

// Stand-in for the Play services internal client built with client options (variant 3 of EmergencyHelper.buildClient) (not rebuilt: the service interface is not served; see ServiceClient: it never connects).
package BriveVo;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class OptionsServiceClient extends ServiceClient {
    public final ClientOptions options;

    public OptionsServiceClient(Context context, Looper looper, ClientSettings settings, ClientOptions options,
                                ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        super(context, looper, 0, settings, callbacks, failureListener);
        this.options = options;
    }
}

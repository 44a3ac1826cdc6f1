// Stand-in for the Play services internal sign-in client (not rebuilt: the sign-in service interface is not served; see ServiceClient: it never connects). It keeps the request bundle built for it.
package BriveVo;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class SignInClient extends ServiceClient {
    public final Bundle requestBundle;

    public SignInClient(Context context, Looper looper, ClientSettings settings, Bundle requestBundle,
                        ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
        super(context, looper, 44, settings, callbacks, failureListener);
        this.requestBundle = requestBundle;
    }
}

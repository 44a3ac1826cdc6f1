// Stand-in for the Mobile Ads SDK internal Google Play services clients of the ad services (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

/**
 * A client of one remote ad service. The ad services are not part of this build, so connecting
 * always fails: the failed listener hears SERVICE_MISSING on the client's looper, and no service
 * is ever handed out.
 */
public class GmsClient {
    public final Context context;
    public final Looper looper;
    public final ResultListener connectionCallbacks;
    public final ConnectionFailedListener2 failedListener;
    /** The service id or minimum service version the SDK asks for. */
    public final int serviceVersion;
    public boolean connecting;

    public GmsClient(Context context, Looper looper, ResultListener connectionCallbacks,
            ConnectionFailedListener2 failedListener, int serviceVersion) {
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
        this.serviceVersion = serviceVersion;
    }

    public void checkAvailabilityAndConnect() {
        connecting = true;
        new Handler(looper).post(() -> {
            connecting = false;
            failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        });
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void disconnect() {
        connecting = false;
    }

    /** Never connected, so there is no service, as BaseGmsClient says before onConnected. */
    public Object getService() throws DeadObjectException {
        throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }
}

// Stand-in for the Mobile Ads SDK internal client of the remote ad request service (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.content.Context;
import android.os.Looper;

/** The client RemoteClientBase tasks connect to; it never connects (see GmsClient). */
public class ConnectionClient extends GmsClient {
    public ConnectionClient(Context context, Looper looper, ResultListener connectionCallbacks,
            ConnectionFailedListener2 failedListener, int serviceVersion) {
        super(context, looper, connectionCallbacks, failedListener, serviceVersion);
    }
}

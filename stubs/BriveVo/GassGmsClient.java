// Stand-in for the Mobile Ads SDK internal client of the ad signals (GASS) service (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.content.Context;
import android.os.Looper;

/** The signals service client; it never connects (see GmsClient), so callers queue their fallback. */
public class GassGmsClient extends GmsClient {
    public GassGmsClient(Context context, Looper looper, ResultListener connectionCallbacks,
            ConnectionFailedListener2 failedListener, int serviceVersion) {
        super(context, looper, connectionCallbacks, failedListener, serviceVersion);
    }
}

// Stand-in for the Mobile Ads SDK internal Play services client (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.content.Context;
import android.os.Looper;

/** Would bind the SDK's Play services service; the stand-in has no service to bind, so it never connects. */
public final class AuthConnector {
    public final Context context;
    public final Looper looper;
    public final Object connectionCallbacks;
    public final Object failedListener;
    public final int minApkVersion;

    public AuthConnector(Context context, Looper looper, Object connectionCallbacks, Object failedListener, int minApkVersion) {
        this.context = context;
        this.looper = looper;
        this.connectionCallbacks = connectionCallbacks;
        this.failedListener = failedListener;
        this.minApkVersion = minApkVersion;
    }

    /** No SDK service exists here, so nothing is bound. */
    public final void checkAvailabilityAndConnect() {
    }
}

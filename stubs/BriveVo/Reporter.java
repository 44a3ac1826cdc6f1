// Stand-in for the Mobile Ads SDK internal reporter of adapter initialization (not rebuilt: the SDK is not served; no ad ever fills, so nothing is reported beyond the log).
package BriveVo;

import android.util.Log;

public final class Reporter {
    public volatile boolean reporting;

    /** Starts the reporting session of one initialization. */
    public void startReporting() {
        reporting = true;
        Log.d("Ads", "Adapter initialization started");
    }
}

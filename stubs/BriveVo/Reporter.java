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

    /** One adapter finished initializing. */
    public void markAdapterReady(String adapterClassName) {
        Log.d("Ads", "Adapter ready: " + adapterClassName);
    }

    /** One adapter failed to initialize; reason is "error" or "timeout". */
    public void markAdapterFailed(String adapterClassName, String reason) {
        Log.d("Ads", "Adapter failed (" + reason + "): " + adapterClassName);
    }
}

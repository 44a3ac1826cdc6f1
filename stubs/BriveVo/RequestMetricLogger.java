// Stand-in for Firebase Performance's logger of network request metrics (not rebuilt: firebase-perf is not served, so nothing is sent).
package BriveVo;

import android.util.Log;

public final class RequestMetricLogger {
    private RequestMetricLogger() {
    }

    /** Logs the finished request locally; without firebase-perf there is no upload. */
    public static void record(RequestMetricBuilder builder) {
        Log.d("FirebasePerformance", "request completed after " + builder.completionTime + " us");
    }
}

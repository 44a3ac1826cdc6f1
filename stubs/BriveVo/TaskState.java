// Stand-in for the Google Analytics for Firebase (measurement) SDK client that queues calls to the measurement service (not rebuilt: the measurement SDK is not served; only the members called: its cancelled state and its error report).
package BriveVo;

import android.util.Log;

public class TaskState {
    /** Set once the client gave up on the service; queued calls are then dropped. */
    public volatile boolean cancelled;

    /** A queued call failed: logged, and when fatal the client stops taking calls. */
    public void report(Exception e, boolean fatal, boolean notify) {
        Log.w("FA", "Error with data collection. Data lost.", e);
        if (fatal) {
            cancelled = true;
        }
    }
}

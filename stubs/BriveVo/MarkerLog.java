// Stand-in for the Mobile Ads SDK internal request marker log of its HTTP request queue (a Volley copy; Volley's own MarkerLog is not public) (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;

/**
 * Timed markers of one request, logged with their durations when the request finishes. Only kept
 * while verbose "Volley" logging is on.
 */
public final class MarkerLog {
    public static final boolean enabled = Log.isLoggable("Volley", Log.VERBOSE);

    private final ArrayList names = new ArrayList();
    private final ArrayList times = new ArrayList();
    private boolean finished;

    public synchronized void add(String name, long threadId) {
        if (finished) {
            throw new IllegalStateException("Marker added to finished log");
        }
        names.add(name + " [" + threadId + "]");
        times.add(SystemClock.elapsedRealtime());
    }

    public synchronized void finish(String header) {
        finished = true;
        if (times.isEmpty()) {
            return;
        }
        long first = (Long) times.get(0);
        long previous = first;
        Log.d("Volley", "(" + ((Long) times.get(times.size() - 1) - first) + " ms) " + header);
        for (int i = 0; i < names.size(); i++) {
            long time = (Long) times.get(i);
            Log.d("Volley", "(+" + (time - previous) + ") " + names.get(i));
            previous = time;
        }
    }
}

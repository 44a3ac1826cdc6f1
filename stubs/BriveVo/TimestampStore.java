// Stand-in for the Mobile Ads SDK internal store of ad-event timestamps (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

import java.util.HashMap;
import java.util.Map;

/** Last time recorded per event code. */
public final class TimestampStore {
    public final Map<Integer, Long> times = new HashMap<>();

    public synchronized void record(int code, long timeMillis) {
        this.times.put(code, timeMillis);
    }
}

// Stand-in for the Mobile Ads SDK internal record of a tracking URL attempt (not rebuilt: the SDK is not served; only the members used; no ad ever fills).
package BriveVo;

import java.util.HashMap;
import java.util.Map;

public final class AttemptRecord {
    public final int type;
    public final long timestamp;
    public final String slotId;
    public final String url;

    public AttemptRecord(int type, long timestamp, String slotId, String url) {
        this.type = type;
        this.timestamp = timestamp;
        this.slotId = slotId;
        this.url = url;
    }

    /** The record as an event map for EventReporter. */
    public Map<String, Object> toEvent() {
        HashMap<String, Object> event = new HashMap<>();
        event.put("type", type);
        event.put("timestamp", timestamp);
        event.put("slotId", slotId);
        event.put("url", url);
        return event;
    }
}

// Stand-in for the Mobile Ads SDK internal source of ad events (script and rewarded-ad event config) (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

import java.util.ArrayList;
import java.util.List;

/** Collects the events of one ad for the listeners that read them. */
public class EventSource {
    public final List<Object> events = new ArrayList<>();

    public void dispatch(Object event) {
        synchronized (events) {
            events.add(event);
        }
    }
}

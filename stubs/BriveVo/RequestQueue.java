// Stand-in for the Mobile Ads SDK internal HTTP request queue (a Volley copy) (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The requests in flight and the listeners told when one finishes. No request is ever queued in
 * this build, so there is no queue event to tell.
 */
public final class RequestQueue {
    public final HashSet currentRequests = new HashSet();
    public final ArrayList finishedListeners = new ArrayList();

    /** Tells the queue's event listeners of a change; none is registered here. */
    public void notifyListeners() {
        synchronized (finishedListeners) {
            finishedListeners.size();
        }
    }
}

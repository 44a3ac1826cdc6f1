// Stand-in for the Mobile Ads SDK internal ad listener set (not rebuilt: play-services-ads is not served; no ad ever fills, so nothing is ever dispatched in practice).
package BriveVo;

import java.util.Iterator;
import java.util.Set;

/**
 * The listeners of one ad event kind, each called on its own executor. Built from a set of
 * ListenerEntry (listener + executor). Distinct from ListenerDispatcher, the media player's
 * thread-checked listener set.
 */
public class AdListenerSet {
    public final Set entries;

    public AdListenerSet(Set entries) {
        this.entries = entries;
    }

    /** Runs call once for every listener, on that listener's executor. */
    public final void dispatch(ListenerCall call) {
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            Object listener = entry.listener;
            entry.executor.execute(() -> call.invoke(listener));
        }
    }
}

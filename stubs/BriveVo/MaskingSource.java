// Stand-in for the Mobile Ads SDK internal media source that masks its media's timeline until prepared (not rebuilt: the SDK and its bundled media player are not served; only the members called; no ad ever fills, so no media is ever loaded).
package BriveVo;

import java.util.Iterator;

public class MaskingSource {
    public final MaskingTimeline timeline = new MaskingTimeline();
    public final MediaEventDispatcher eventDispatcher = new MediaEventDispatcher();
    public final DrmEventDispatcher drmDispatcher = new DrmEventDispatcher();
    public PlaybackItem item;

    public void prepare(SourceInfoCaller caller, SessionHolder transferListener, PlayerIdentity playerId) {
        // No media is ever loaded, so the timeline stays empty.
    }

    public void enable(SourceInfoCaller caller) {
    }

    public void release(SourceInfoCaller caller) {
    }

    public void updateItem(PlaybackItem item) {
        this.item = item;
    }

    public void removeEventListener(ItemEventForwarder listener) {
        Iterator it = this.eventDispatcher.listeners.iterator();
        while (it.hasNext()) {
            EventListenerEntry entry = (EventListenerEntry) it.next();
            if (entry.listener == listener) {
                this.eventDispatcher.listeners.remove(entry);
            }
        }
    }

    public void removeDrmEventListener(ItemEventForwarder listener) {
        Iterator it = this.drmDispatcher.listeners.iterator();
        while (it.hasNext()) {
            DrmListenerEntry entry = (DrmListenerEntry) it.next();
            if (entry.listener == listener) {
                this.drmDispatcher.listeners.remove(entry);
            }
        }
    }
}

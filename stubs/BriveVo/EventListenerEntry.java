// Stand-in for the Mobile Ads SDK internal entry of a media event listener and the handler it is called on (not rebuilt: the SDK and its bundled media player are not served; only the members called; no ad ever fills, so no media is ever loaded).
package BriveVo;

import android.os.Handler;

public class EventListenerEntry {
    public final Handler handler;
    public final ItemEventForwarder listener;

    public EventListenerEntry(Handler handler, ItemEventForwarder listener) {
        this.handler = handler;
        this.listener = listener;
    }
}

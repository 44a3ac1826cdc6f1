/*
 * Relays layout-change events to an ad view, by mode. Mode 0 sends "onAdVisibilityChanged" with
 * "isVisible" set to "1" or "0". Any other mode passes the bounds' left and top to the view's
 * position tracker.
 */
package BriveVo;

import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

public final class AdEventHandler implements AdTimerListener {
    public final int eventType;
    public final AdViewHost adView;

    public AdEventHandler(AdViewHost adView, int eventType) {
        super();
        this.eventType = eventType;
        this.adView = adView;
    }

    @Override
    public final void onLayoutChanged(AdEvent2 event) {
        // Mode 1 and the default branch do the same thing. Width and height of the bounds are
        // never passed on.
        switch (eventType) {
            case 0: {
                Map eventData = new HashMap();
                boolean visibility = event.visible;
                eventData.put("isVisible", ((true == visibility) ? "1" : "0"));
                this.adView.sendEvent("onAdVisibilityChanged", eventData);
                return;
            }
            case 1: {
                Rect position = event.bounds;
                this.adView.getPositionTracker().updatePosition(position.left, position.top);
                return;
            }
            default: {
                Rect position = event.bounds;
                this.adView.getPositionTracker().updatePosition(position.left, position.top);
                return;
            }
        }
    }
}

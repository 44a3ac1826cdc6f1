/*
 * A deferred step in showing a map marker at a position. Mode 0 searches the owner's marker list
 * for a marker at that location. When it finds one, it adds the marker to the owner's cache if
 * clustering is on and opens its info window if that setting is on. When it finds none and retries
 * remain, it posts a mode-1 task on the main thread after the owner's retry delay. Any other mode
 * hands the position back to the owner's animateToMarkerWithRetry with one retry fewer.
 */
package BriveVo;

import com.google.android.gms.maps.model.Marker;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public final class MarkerRetryTask implements Runnable {

    /**
     * 0 means find and show the marker; any other value means ask the owner to animate again.
     */
    public final int mode;
    public final EarthquakeMarkerLayer owner;
    public final LatLng position;
    public final int retriesLeft;

    public MarkerRetryTask(EarthquakeMarkerLayer owner, LatLng position, int retriesLeft,
            int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
        this.retriesLeft = retriesLeft;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final int retriesLeft = this.retriesLeft;
        final LatLng position = this.position;
        final EarthquakeMarkerLayer owner = this.owner;

        switch (mode) {
            case 0: {

                ArrayList marks = owner.markers;

                try {

                    int numMarks = marks.size();
                    Marker mark;
                    int i = 0;

                    // Linear scan; mark ends as the first marker whose position matches, or null
                    // once the list is exhausted.
                    while (true) {
                        if (i >= numMarks) {
                            mark = null;
                            break;
                        }

                        Object obj = marks.get(i);
                        i++;
                        mark = (Marker) obj;

                        final boolean locationMatches =
                            BaseSiteMapManager.isSameLocation(mark.getPosition(),
                            position);

                        if (locationMatches) {
                            break;
                        }
                    }

                    if (mark != null) {

                        if (owner.clusteringEnabled) {
                            final java.util.HashSet helper = owner.markerCache;

                            if (helper != null) {
                                helper.add(mark);
                            }
                        }

                        final boolean showInfo = owner.showInfoOnTap;

                        if (showInfo) {
                            mark.showInfoWindow();
                        }

                        return;
                    }

                    // The marker may not be in the list yet; try again later.
                    if (retriesLeft > 0) {

                            int numMarks2 = marks.size();
                            int showDelay = owner.retryDelayMs;
                            int retriesLeft2 = retriesLeft - 1;

                            String.format("Marker not found in list (%d markers), retrying in %dms (remaining retries: %d)",
                                numMarks2, showDelay, retriesLeft2);

                            Looper mainLooper = Looper.getMainLooper();
                            Handler handler = new Handler(mainLooper);
                            int delay2 = owner.retryDelayMs;

                            // The new task keeps the same retriesLeft because the mode-1 branch
                            // subtracts one. For example, with 2 left, the owner is called with 1.
                            Runnable retryTask =
                                new MarkerRetryTask(owner, position, retriesLeft, 1);

                            // The handler is bound to the main looper, so the later marker work
                            // runs on the UI thread.
                            handler.postDelayed(retryTask, (long)delay2);
                    }
                }
                catch (Exception exception) {

                }

                return;
            }
            default: {
                owner.animateToMarkerWithRetry(position, retriesLeft - 1);
                return;
            }
        }
    }
}

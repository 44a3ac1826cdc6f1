package BriveVo;

import com.google.android.gms.maps.model.LatLng;

/**
 * One more try of a station map's marker lookup at position; each try uses up one retry.
 */
public final class MarkerRetryRunnable implements Runnable {
    public final BaseSiteMapManager manager;
    public final LatLng position;
    public final int retries;

    public MarkerRetryRunnable(BaseSiteMapManager manager, LatLng position, int retries) {
        this.manager = manager;
        this.position = position;
        this.retries = retries;
    }

    @Override
    public final void run() {
        manager.findMarkerWithRetry(position, retries - 1);
    }
}

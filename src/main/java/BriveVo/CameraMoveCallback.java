package BriveVo;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Runs after a station map's camera has moved to a station: looks up the station's marker there
 * (with retries, while markers are still being drawn). A cancelled move does the lookup only when
 * runOnCancel is set.
 */
public final class CameraMoveCallback implements GoogleMap.CancelableCallback {
    public final BaseSiteMapManager manager;
    public final LatLng position;
    public final boolean runOnCancel;
    public final int retries;

    public CameraMoveCallback(BaseSiteMapManager manager, LatLng position, boolean runOnCancel, int retries) {
        this.manager = manager;
        this.position = position;
        this.runOnCancel = runOnCancel;
        this.retries = retries;
    }

    @Override
    public final void onFinish() {
        manager.findMarkerWithRetry(position, retries);
    }

    @Override
    public final void onCancel() {
        if (runOnCancel) {
            manager.findMarkerWithRetry(position, retries);
        }
    }
}

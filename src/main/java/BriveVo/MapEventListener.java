package BriveVo;

import com.google.android.gms.maps.GoogleMap;

/**
 * Camera listener of the EEW map. Moves go to the town boundary overlay (queued polygon work for
 * the old view is dropped); when the camera settles at a zoom whose cluster merge distance differs
 * from the one the town clusters were built at, the markers are redrawn so they re-cluster.
 */
public final class MapEventListener implements GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraMoveListener {
    public final EewMapController controller;
    /** True while the current camera move was started by a user gesture. */
    public boolean movedByUser;

    public MapEventListener(EewMapController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        this.movedByUser = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE;
    }

    @Override
    public final void onCameraMove() {
        TownPolygonOverlay overlay = this.controller.shakingAreaState;
        if (overlay != null) {
            overlay.onCameraMoved();
        }
    }

    @Override
    public final void onCameraIdle() {
        EewMapController controller = this.controller;
        GoogleMap map = controller.map;
        // Only town mode (2) with clustered markers (2) depends on the zoom, and only with an event.
        if (map == null || controller.displayMode != 2 || controller.townDisplayMode != 2 || controller.currentEvent == null) {
            return;
        }
        float zoom = map.getCameraPosition().zoom;
        // lastZoom -1 means no clusters have been drawn yet.
        if (controller.lastZoom < 0.0F
                || EarthquakeIntensityTable.getIntensityValue(zoom) != EarthquakeIntensityTable.getIntensityValue(controller.lastZoom)) {
            controller.refreshMarkers();
        }
    }
}

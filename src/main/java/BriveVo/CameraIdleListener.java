package BriveVo;

import com.google.android.gms.maps.GoogleMap;

/**
 * Camera-idle listener of a station map. kind 1 (clustered map): the cluster manager re-clusters
 * for the new zoom; kind 0 (plain markers): the manager's marker hook runs for the new view.
 */
public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final int kind;
    public final BaseSiteMapManager manager;

    public CameraIdleListener(int kind, BaseSiteMapManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onCameraIdle() {
        if (kind == 1) {
            if (manager.clusterManager != null) manager.clusterManager.onCameraIdle();
            return;
        }
        // Plain markers stay as they are; subclasses redraw what depends on the view.
        manager.onMarkersUpdated();
    }
}

package BriveVo;

import com.google.android.gms.maps.GoogleMap;

/**
 * Map-loaded callback. Kind 6 (the EEW map): once the map has its size, the camera is fitted to
 * Taiwan's bounds (before that only the centre and a fixed zoom could be used).
 */
public final class MapLoadedCallback implements GoogleMap.OnMapLoadedCallback {
    public final int kind;
    public final EewMapController controller;

    public MapLoadedCallback(int kind, EewMapController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onMapLoaded() {
        this.controller.moveCameraToTaiwan();
    }
}

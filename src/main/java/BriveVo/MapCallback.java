package BriveVo;

import com.drameto.TaiwanWeatherInformation.disasterprevention.DisasterPreventionMapActivity;
import com.google.android.gms.maps.GoogleMap;

/**
 * Camera callbacks of the map screens; kind picks the screen. Kind 2: the disaster-prevention map
 * redraws its grid or markers each time the camera comes to rest.
 */
public final class MapCallback implements GoogleMap.OnCameraIdleListener {
    public final int kind;
    public final Object target;

    public MapCallback(int kind, DisasterPreventionMapActivity activity) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public void onCameraIdle() {
        switch (kind) {
            case 2:
            default:
                ((DisasterPreventionMapActivity) target).refreshOverlays();
                break;
        }
    }
}

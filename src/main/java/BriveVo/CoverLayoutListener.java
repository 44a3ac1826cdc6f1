package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.custom.EEWDrawnMapView;

/**
 * Layout changes of the views over the drawn EEW map (kind 3): a moved cover changes what the
 * overlays must keep clear of, so the map draws again.
 */
public final class CoverLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final EEWDrawnMapView mapView;

    public CoverLayoutListener(int kind, EEWDrawnMapView mapView) {
        this.kind = kind;
        this.mapView = mapView;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            mapView.invalidate();
        }
    }
}

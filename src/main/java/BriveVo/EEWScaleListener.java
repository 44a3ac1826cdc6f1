package BriveVo;

import android.view.ScaleGestureDetector;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.custom.EEWDrawnMapView;

/** Two-finger pinch on the drawn EEW map (kind 0): zooms around the fingers' focus. */
public final class EEWScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final EEWDrawnMapView view;
    public final int kind;

    public EEWScaleListener(EEWDrawnMapView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        MapTransform t = view.transform;
        double target = Math.max(t.minScale, Math.min(t.maxScale, t.scale * detector.getScaleFactor()));
        view.fitted = true;
        view.needsFit = false;
        t.zoomAround(target / t.scale, detector.getFocusX(), detector.getFocusY());
        t.clampTo(view.getWidth(), view.getHeight());
        view.invalidate();
        return true;
    }
}

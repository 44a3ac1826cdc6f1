package BriveVo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.custom.EEWDrawnMapView;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;

import java.util.HashMap;

/**
 * The alert's scene on the drawn EEW map: the world layer (a 1° grid over Taiwan's box), the
 * epicentre mark that blinks while the alert runs, and the P/S wave circles (innerRadius,
 * outerRadius in metres) that fade out when the waves have passed. EEWDrawnMapView.onDraw runs
 * the timing (blink, fade, hold, timestamps) and calls drawWorld and drawTarget.
 */
public final class EEWScene extends MapScene {
    public final EEWDrawnMapView mapView;
    public final CWAEEW eew;
    /** When each recently changed item changed; frames keep coming for a second after a change. */
    public final HashMap<Object, Long> timestamps = new HashMap<>();
    public final Paint paint = EEWDrawnMapView.strokePaint(0xFFFF0000, 3f);
    public final Paint gridPaint = EEWDrawnMapView.strokePaint(0x33FFFFFF, 1f);
    public final Paint markPaint = EEWDrawnMapView.strokePaint(0xFFFFEB3B, 4f);
    public long frameTime;
    public boolean animating;
    public long animStart;
    public boolean blinkOn;
    public boolean blinkScheduled;
    public long fadeStart = -1;
    public float alpha = 1f;
    public boolean fadeDone;
    public long holdStart = -1;
    public boolean showTarget = true;
    public double innerRadius;
    public double outerRadius;
    /** The next blink: lets onDraw schedule another one and draws the toggled mark. */
    public final Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            blinkScheduled = false;
            mapView.invalidate();
        }
    };

    public EEWScene(EEWDrawnMapView mapView, CWAEEW eew) {
        this.mapView = mapView;
        this.eew = eew;
    }

    /** The world layer, drawn in world units; lineK turns screen pixels into world units. */
    public void drawWorld(Canvas canvas, float lineK) {
        gridPaint.setStrokeWidth(mapView.density * lineK);
        float top = (float) MapTransform.latToY(25.35), bottom = (float) MapTransform.latToY(21.85);
        for (int lon = 120; lon <= 122; lon++) {
            float x = (float) MapTransform.lonToX(lon);
            canvas.drawLine(x, top, x, bottom, gridPaint);
        }
        for (int lat = 22; lat <= 25; lat++) {
            float y = (float) MapTransform.latToY(lat);
            canvas.drawLine((float) MapTransform.lonToX(119.3), y, (float) MapTransform.lonToX(122.05), y, gridPaint);
        }
    }

    /**
     * The epicentre mark at screen point (sx, sy): a cross, hidden in the off half of each blink
     * while the alert runs. Its rectangle goes into the registry.
     */
    public void drawTarget(Canvas canvas, MapTransform transform, OverlayRegistry registry, EewTargetInfo target,
                           float sx, float sy) {
        if (target.offscreen || animating && !blinkOn) return;
        float r = 10f * mapView.density;
        canvas.drawLine(sx - r, sy - r, sx + r, sy + r, markPaint);
        canvas.drawLine(sx - r, sy + r, sx + r, sy - r, markPaint);
        registry.entries.add(new RectF(sx - r, sy - r, sx + r, sy + r));
    }
}

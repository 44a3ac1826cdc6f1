/*
 * Draws a pannable, zoomable earthquake early-warning map. The onDraw method derives scale limits
 * from the view size and the inset content area, fits the map once when needsFit is set, and draws
 * the scene's world layer through a matrix built from the shared MapTransform, caching that layer
 * in a RenderNode on hardware canvases. On top of it, onDraw draws the epicenter circles and the
 * scene's target overlay, clipped away from cover views whose layout changes are watched through
 * setCovers. Touch events go to gesture and scale detectors built with this view, and
 * computeScroll moves the transform by the OverScroller's progress.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew.custom;

import BriveVo.CoverLayoutListener;
import BriveVo.EEWGestureListener;
import BriveVo.EEWScaleListener;
import BriveVo.EEWScene;
import BriveVo.EewTargetInfo;
import BriveVo.MapScene;
import BriveVo.MapTransform;
import BriveVo.OverlayRegistry;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.OverScroller;

import com.google.android.material.button.MaterialButton;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EEWDrawnMapView extends View {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public final MapTransform transform = new MapTransform();
    public MapScene scene;

    public final Matrix matrix = new Matrix();
    public final RectF viewportRect = new RectF();
    public final RectF contentRect = new RectF();
    /**
     * lastScale starts as NaN so the first hardware draw always counts as stale, since NaN never
     * equals any scale.
     */
    public double lastOffsetX, lastOffsetY, lastScale = Double.NaN;
    public int lastWidth, lastHeight;
    public final float density;

    public final RenderNode renderNode = new RenderNode("eewWorld");
    public boolean dirty = true;
    /**
     * Optional region as {minLon, minLat, maxLon, maxLat}, in the same order as the built-in
     * Taiwan box; when set it replaces that box for the automatic fit and can lower minScale.
     */
    public double[] bounds;
    public final OverlayRegistry overlays = new OverlayRegistry();
    public final Paint backgroundPaint = new Paint();

    public final ArrayList<View> coverViews = new ArrayList<>();
    /**
     * needsFit makes the next onDraw fit the map into the content rect; fitted is set by
     * requestFit, after which resizes keep the center instead of refitting.
     */
    public boolean needsFit = true;
    public boolean fitted = false;

    public final Path clipPath = new Path();
    public final RectF clipRect = new RectF();

    /**
     * Insets shrink the content rect used for fitting and zoom limits, unless computeContentRect
     * finds them too large.
     */
    public int insetLeft, insetTop, insetRight, insetBottom;

    public int lastScrollX, lastScrollY;
    public final OverScroller scroller;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;

    /**
     * The transform values set here are placeholders; the first onDraw replaces minScale,
     * maxScale, maxFitScale and baseScale from the view size. Quick scale and long press are
     * turned off on the detectors.
     */
    public EEWDrawnMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        transform.scale = 1.0;
        transform.offsetX = 0.0;
        transform.offsetY = 0.0;
        transform.minScale = 1e-06;
        transform.maxScale = 1E06;
        transform.maxFitScale = 1E06;
        transform.baseScale = 1.0;
        density = context.getResources().getDisplayMetrics().density;

        backgroundPaint.setColor(0xFF16181C);

        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new EEWGestureListener(this, 0));
        scaleDetector = new ScaleGestureDetector(context, new EEWScaleListener(this, 0));
        scaleDetector.setQuickScaleEnabled(false);

        gestureDetector.setIsLongpressEnabled(false);

        setClickable(true);
        setContentDescription("地震速報地圖，可以拖動、兩指放大縮小");
    }

    public static Paint strokePaint(int color, float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    public static Paint textPaint(float size, int color, boolean bold) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        if (bold) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return paint;
    }

    // Scales the color's own alpha by the given factor, clamped to [0, 1].
    public static int withAlpha(int color, float alpha) {
        float a = Color.alpha(color);
        // Example: a color with alpha 0xFF and factor 0.5 gives round(127.5) = 128, so the result
        // carries alpha 0x80 and keeps its RGB bits.
        return color & 0xFFFFFF | Math.round(Math.max(0f, Math.min(1f, alpha)) * a) << 24;
    }

    public static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        return paint;
    }

    public void setScene(MapScene s) {
        this.scene = s;
        markDirty();
    }

    /**
     * Forces the hardware path in onDraw to re-record the cached world layer on the next frame,
     * even if the transform has not moved.
     */
    public final void markDirty() {
        dirty = true;
        invalidate();
    }

    /**
     * Marks the map as fitted so onDraw skips its automatic fit and onSizeChanged keeps the
     * center, then clamps the current transform to the view size.
     */
    public final void requestFit() {
        fitted = true;
        needsFit = false;

        transform.clampTo(getWidth(), getHeight());
        invalidate();
    }

    /**
     * Old layout listeners are removed first so none stays attached twice. Null entries and this
     * view are skipped, and a listener is added to each cover and to every ancestor up to the one
     * that shares this view's parent, so layout changes anywhere on that path reach
     * coverLayoutListener.
     */
    public void setCovers(List<View> views) {
        for (View v : watchedViews) v.removeOnLayoutChangeListener(coverLayoutListener);
        watchedViews.clear();
        coverViews.clear();
        for (View v : views) {
            if (v == null || v == this) continue;
            coverViews.add(v);
            View p = v;
            while (p != null && p.getParent() != getParent()) {
                if (!watchedViews.contains(p)) {
                    watchedViews.add(p);
                    p.addOnLayoutChangeListener(coverLayoutListener);
                }
                // If the chain leaves the view tree before reaching the shared parent, p becomes
                // null and only the views passed so far are watched.
                p = (p.getParent() instanceof View) ? (View) p.getParent() : null;
            }
            if (p != null && !watchedViews.contains(p)) {
                watchedViews.add(p);
                p.addOnLayoutChangeListener(coverLayoutListener);
            }
        }
        invalidate();
    }

    public final ArrayList<View> watchedViews = new ArrayList<>();
    public final CoverLayoutListener coverLayoutListener = new CoverLayoutListener(3, this);
    public boolean sheetDragging = false, fitPending = false;

    // Computes the bounds of a cover view relative to this view; false if it is hidden or unreachable.
    public final boolean computeViewRect(View v, RectF out) {
        if (v.getWidth() <= 0 || v.getHeight() <= 0) return false;
        ViewParent target = getParent();
        View cur = v;
        float x = 0f, y = 0f;
        // Walks up from the cover, adding each view's position and translation and subtracting
        // each ancestor's scroll, until it reaches this view's parent; a hidden or nearly
        // transparent view on the path hides the cover.
        while (true) {
            if (cur.getVisibility() != View.VISIBLE) return false;
            if (cur.getAlpha() <= 0.01f) return false;
            x += cur.getLeft() + cur.getTranslationX();
            y += cur.getTop() + cur.getTranslationY();
            ViewParent p = cur.getParent();
            if (p == target) break;
            if (!(p instanceof View)) return false;
            cur = (View) p;
            x -= cur.getScrollX();
            y -= cur.getScrollY();
        }
        // Both positions are now in the shared parent's coordinates, so subtracting this view's
        // own position gives coordinates local to this view.
        x -= (getLeft() + getTranslationX());
        y -= (getTop() + getTranslationY());
        out.set(x, y, x + v.getWidth(), y + v.getHeight());
        return true;
    }

    /**
     * Centers the given point in the content rect at maxFitScale, clamped to the current scale
     * limits, then marks the map fitted. The limits come from the last onDraw, so a call before
     * the first draw uses the constructor's wide placeholder limits.
     */
    public final void fitToSize(double lat, double lon) {
        RectF r = contentRect;
        computeContentRect(r);
        double targetScale = transform.maxFitScale;
        double x = MapTransform.lonToX(lon), y = MapTransform.latToY(lat);
        double cx = r.centerX(), cy = r.centerY();
        targetScale = Math.max(transform.minScale, Math.min(transform.maxScale, targetScale));
        transform.scale = targetScale;
        transform.offsetX = cx - x * targetScale;
        transform.offsetY = cy - y * targetScale;
        requestFit();
    }

    public final void computeContentRect(RectF out) {
        int w = getWidth();
        int h = getHeight();
        int l = insetLeft, t = insetTop, r = insetRight, b = insetBottom;

        // Example: with density 2 the minimum is 128 px, so a 300 px wide view with 100 px left
        // and right insets keeps only 100 px and falls back to the full width.
        float min = 64.0f * density;
        float cl = l, ct = t, cr = w - r, cb = h - b;
        // Fall back to the full view when the insets leave too little room.
        if (cr - cl < min) {
            cl = 0;
            cr = w;
        }
        if (cb - ct < min) {
            ct = 0;
            cb = h;
        }
        out.set(cl, ct, cr, cb);
    }

    @Override
    public final void computeScroll() {
        OverScroller s = scroller;
        if (s.computeScrollOffset()) {
            int nx = s.getCurrX();
            int ny = s.getCurrY();
            // Only the scroller's movement since the previously applied position is added, so
            // other changes made to the offset between frames are kept.
            transform.offsetX += (double) (nx - lastScrollX);
            transform.offsetY += (double) (ny - lastScrollY);
            lastScrollX = nx;
            lastScrollY = ny;
            transform.clampTo(getWidth(), getHeight());
            // Keeps requesting frames until the scroller reports it has finished.
            postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), backgroundPaint);
        if (
                getWidth() <= 0 || getHeight() <= 0
        ) {return;}
        int w = getWidth();
        int h = getHeight();
        MapScene sc = scene;
        if (
                w > 0 && h > 0
        ) {
            RectF r = contentRect;
            computeContentRect(r);
            double cl = r.left, ct = r.top, cr = r.right, cb = r.bottom;
            double[] viewRect = bounds;
            double zmax = 20;
            // Taiwan bounding box: lon 119.3..122.05, lat 21.85..25.35
            double[] off = MapTransform.fitBounds(119.3, 21.85, 122.05, 25.35, 0, 0, w, h);
            double[] fit = MapTransform.fitBounds(119.3, 21.85, 122.05, 25.35, cl, ct, cr, cb);
            // baseScale is the scale that fits Taiwan into the whole view; maxScale allows 20
            // times it, and automatic fits stop at 6 times it. minScale is the smallest of the
            // whole-view fit, the inset content fit and the fit of bounds, so each of them can be
            // fully zoomed out to.
            transform.baseScale = off[0];
            transform.minScale = Math.min(off[0], fit[0]);
            if (viewRect != null) {
                double[] vr = MapTransform.fitBounds(viewRect[0], viewRect[1], viewRect[2], viewRect[3], cl, ct, cr, cb);
                transform.minScale = Math.min(transform.minScale, vr[0]);
            }
            transform.maxScale = zmax * off[0];
            transform.maxFitScale = off[0] * 6.0;
            // Outside a fit, a scale left out of range by a size or limit change is pulled back in
            // by zooming around the content center.
            if (!needsFit) {
                double prevCx = r.centerX();
                double prevCy = r.centerY();
                double cur = transform.scale;
                double newScale = Math.max(transform.minScale, Math.min(transform.maxScale, cur));
                if (newScale != cur) transform.zoomAround(newScale / cur, prevCx, prevCy);
                transform.clampTo(w, h);
            } else {
                needsFit = false;
                // The fit finds the world point that the fitted transform puts at the content
                // center, then rebuilds the offsets for the capped scale so that point stays
                // centered. Example: if the bounds fit needs 10 times baseScale, the scale is
                // capped at 6 times it, and the view shows a wider area around the same center.
                double[] b = bounds != null ? bounds : new double[]{119.3, 21.85, 122.05, 25.35};
                double[] fitf = MapTransform.fitBounds(b[0], b[1], b[2], b[3], (double) r.left, (double) r.top, (double) r.right, (double) r.bottom);
                double cx = r.centerX();
                double cy = r.centerY();
                double wx = (cx - fitf[1]) / fitf[0];
                double wy = (cy - fitf[2]) / fitf[0];
                double targetScale = Math.min(fitf[0], transform.maxFitScale);
                targetScale = Math.max(transform.minScale, Math.min(transform.maxScale, targetScale));
                transform.scale = targetScale;
                transform.offsetX = cx - wx * targetScale;
                transform.offsetY = cy - wy * targetScale;
            }
        }
        if (sc != null) {
            MapScene s = sc;
            long now = SystemClock.uptimeMillis();
            EEWScene scene = (EEWScene) s;
            EEWDrawnMapView v = scene.mapView;
            HashMap<?, Long> ts = scene.timestamps;
            scene.frameTime = now;
            boolean animating = false;
            // Blinking toggles every 420 ms of elapsed time: at 500 ms, 500 / 420 = 1 is odd so
            // blinkOn is true, and the next toggle is posted 420 - 80 = 340 ms later, never sooner
            // than 16 ms. blinkScheduled stops another runnable being posted while that one is
            // pending.
            if (scene.animating) {
                long elapsed = now - scene.animStart;
                scene.blinkOn = (elapsed / 420L) % 2L == 1L;
                if (!scene.blinkScheduled) {
                    scene.blinkScheduled = true;
                    long delay = 420L - elapsed % 420L;
                    v.postDelayed(scene.blinkRunnable, Math.max(16L, delay));
                }
            }
            // The fade runs for 720 ms: at 360 ms, p is 0.5 and alpha is 0.5. When it ends, alpha
            // goes back to 1 and fadeDone stops the circles below from being drawn.
            if (scene.fadeStart >= 0) {
                float p = (now - scene.fadeStart) / 720.0f;
                if (p >= 1f) {
                    scene.fadeStart = -1;
                    scene.alpha = 1f;
                    scene.fadeDone = true;
                } else {
                    scene.alpha = 1f - p;
                    animating = true;
                }
            }
            // holdStart and each entry in timestamps keep frames coming for 1000 ms; expired
            // timestamps are removed as they are found.
            if (scene.holdStart >= 0) {
                if (now - scene.holdStart > 1000L) scene.holdStart = -1;
                else animating = true;
            }
            if (!ts.isEmpty()) {
                Iterator<? extends Map.Entry<?, Long>> it = ts.entrySet().iterator();
                while (it.hasNext()) {
                    if (now - it.next().getValue() > 1000L) it.remove();
                }
                if (!ts.isEmpty()) animating = true;
            }
            // The matrix maps world coordinates to screen pixels by scale and then offset; lineK
            // is the inverse of that scale and is handed to drawWorld with the canvas.
            float fs = (float) transform.scale;
            matrix.setScale(fs, fs);
            matrix.postTranslate((float) transform.offsetX, (float) transform.offsetY);
            float lineK = (float) (1.0 / transform.scale);
            int cwPx = getWidth();
            int chPx = getHeight();
            if (canvas.isHardwareAccelerated()) {
                boolean stale = dirty
                        || transform.scale != lastScale
                        || transform.offsetX != lastOffsetX
                        || transform.offsetY != lastOffsetY
                        || cwPx != lastWidth
                        || chPx != lastHeight;
                // Re-record the world layer only when the transform, size or content changed.
                if (stale || !renderNode.hasDisplayList()) {
                    renderNode.setPosition(0, 0, cwPx, chPx);
                    Canvas c = renderNode.beginRecording(cwPx, chPx);
                    try {
                        c.concat(matrix);
                        scene.drawWorld(c, lineK);
                    } finally {
                        renderNode.endRecording();
                    }
                    renderNode.setUseCompositingLayer(true, null);
                    dirty = false;
                    lastScale = transform.scale;
                    lastOffsetX = transform.offsetX;
                    lastOffsetY = transform.offsetY;
                    lastWidth = cwPx;
                    lastHeight = chPx;
                }
                canvas.drawRenderNode(renderNode);
            } else {
                // Without hardware acceleration the world is drawn directly on every frame, with
                // no caching.
                int sc2 = canvas.save();
                canvas.concat(matrix);
                scene.drawWorld(canvas, lineK);
                canvas.restoreToCount(sc2);
            }
            OverlayRegistry o = overlays;
            // The overlay registry is emptied on every frame before it is passed to drawTarget.
            o.entries.clear();
            OverlayRegistry reg = o;
            Paint paint = scene.paint;
            double alpha = scene.alpha;
            EEWDrawnMapView v2 = scene.mapView;
            CWAEEW cur = scene.eew;
            boolean showTarget = scene.showTarget;
            if (cur != null && showTarget) {
                EewTargetInfo t = EewTargetInfo.of(cur);
                float sx = (float) transform.screenX(cur.lon);
                float sy = (float) transform.screenY(cur.lat);
                if (!scene.fadeDone && !t.offscreen && scene.outerRadius > 0) {
                    // Converts kilometres to map units using 111.320 km per degree of longitude at
                    // the equator, shrunk by cos(latitude), times 100; multiplying by scale then
                    // gives pixels. At latitude 23.5 the cosine is about 0.917, so med is about
                    // 0.98. The radii are divided by 1000 before this factor is applied.
                    double med = 100.0 / (Math.cos(cur.lat * Math.PI / 180.0) * 111.320);
                    double mpp = med * transform.scale;
                    paint.setColor(withAlpha(0xFFFF0000, (float) alpha));
                    canvas.drawCircle(sx, sy, (float) (scene.innerRadius / 1000.0 * mpp), paint);
                    paint.setColor(withAlpha(0xFF00BCD4, (float) alpha));
                    canvas.drawCircle(sx, sy, (float) (scene.outerRadius / 1000.0 * mpp), paint);
                }
                RectF r2 = v2.clipRect;
                Path p = v2.clipPath;
                int sc3 = canvas.save();
                ArrayList<View> list = v2.coverViews;
                // Keep overlays from drawing underneath the cover views.
                if (!list.isEmpty()) {
                    p.rewind();
                    int i = 0, n = list.size();
                    while (i < n) {
                        View v3 = list.get(i);
                        i++;
                        if (!v2.computeViewRect(v3, r2)) continue;
                        // Each cover's corners follow a MaterialButton's own radius and otherwise
                        // use 8 dp, so the clip matches the visible shape.
                        float rad = (v3 instanceof MaterialButton)
                                ? ((MaterialButton) v3).getCornerRadius()
                                : 8f * v2.density;
                        p.addRoundRect(r2, rad, rad, Path.Direction.CW);
                    }
                    if (!p.isEmpty()) canvas.clipOutPath(p);
                }
                // Restoring in finally drops the clip even if drawTarget throws, so later drawing
                // is not clipped.
                try {
                    scene.drawTarget(canvas, transform, reg, t, sx, sy);
                } finally {
                    canvas.restoreToCount(sc3);
                }
            }
            // Frames continue only while a fade, hold or recent timestamp is active; blinking is
            // paced by its posted runnable instead.
            if (animating) postInvalidateOnAnimation();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Once fitted, a resize shifts the offset by half the change so the center stays fixed:
        // widening by 200 px adds 100 to offsetX. Before fitting, a resize requests a new fit, or
        // is deferred while the sheet is dragged.
        if (fitted) {
            if (oldw > 0 && oldh > 0) {
                transform.offsetX += (w - oldw) / 2.0;
                transform.offsetY += (h - oldh) / 2.0;
            }
        } else if (sheetDragging) {
            fitPending = true;
        } else {
            needsFit = true;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event because each is called before the results are combined.
        // On ACTION_DOWN the parent is asked not to intercept, so a scrolling parent does not take
        // over a drag on the map.
        boolean sh = scaleDetector.onTouchEvent(event);
        boolean gh = gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return sh || gh || super.onTouchEvent(event);
    }

}

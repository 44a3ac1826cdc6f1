package com.drameto.TaiwanWeatherInformation.common.ui.view;

import androidx.appcompat.widget.AppCompatImageView;
import BriveVo.Fling;
import BriveVo.ImageTouchListener;
import BriveVo.TapGestureListener;
import BriveVo.TouchState;
import BriveVo.ZoomGestureListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

/**
 * 可縮放、拖移的圖片視圖：雙指縮放、雙擊切換最小/最大倍率、拖移與甩動。
 * At zoom 1 the whole image fits the view (fit centre); touchMatrix holds the current scale and
 * translation, and the gestures go through ImageTouchListener, ZoomGestureListener and
 * TapGestureListener.
 */
public class TouchImageView extends AppCompatImageView {
    public static final int DEFAULT_VALUE = 0;
    // A pinch may go this far past minZoom and maxZoom before the zoom snaps back.
    public static final float SUPER_MIN_MULTIPLIER = 0.75f;
    public static final float SUPER_MAX_MULTIPLIER = 1.25f;

    public float currentZoom = 1.0f;
    public float minZoom = 1.0f;
    public float maxZoom = 3.0f;
    public float superMinScale = SUPER_MIN_MULTIPLIER * 1.0f;
    public float superMaxScale = SUPER_MAX_MULTIPLIER * 3.0f;
    public final Matrix touchMatrix = new Matrix();
    public final float[] m = new float[9];
    public TouchState state = TouchState.NONE;
    public boolean zoomEnabled = true;
    public int viewWidth;
    public int viewHeight;
    // The image size at zoom 1.
    public float matchViewWidth;
    public float matchViewHeight;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public GestureDetector.OnDoubleTapListener doubleTapListener;
    public OnTouchListener userTouchListener;
    public Fling fling;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);
        this.scaleDetector = new ScaleGestureDetector(context, new ZoomGestureListener(this, 1));
        this.gestureDetector = new GestureDetector(context, new TapGestureListener(this, 1));
        setImageMatrix(this.touchMatrix);
        setScaleType(ScaleType.MATRIX);
        super.setOnTouchListener(new ImageTouchListener(this));
    }

    public static void setState(TouchImageView view, TouchState state) {
        view.state = state;
    }

    public static float getImageWidth(TouchImageView view) {
        return view.matchViewWidth * view.currentZoom;
    }

    public static float getImageHeight(TouchImageView view) {
        return view.matchViewHeight * view.currentZoom;
    }

    // A listener set from outside runs after the view's own touch handling.
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        this.userTouchListener = listener;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        this.doubleTapListener = listener;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        fitImageToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImageToView();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        fitImageToView();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        fitImageToView();
    }

    public boolean isZoomEnabled() {
        return this.zoomEnabled;
    }

    public void setZoomEnabled(boolean enabled) {
        this.zoomEnabled = enabled;
    }

    // A zoom can be animated only with zoom on and an image to zoom.
    public boolean canAnimate() {
        return this.zoomEnabled && getDrawable() != null;
    }

    public void setMinZoom(float min) {
        this.minZoom = min;
        this.superMinScale = SUPER_MIN_MULTIPLIER * min;
    }

    public void setMaxZoom(float max) {
        this.maxZoom = max;
        this.superMaxScale = SUPER_MAX_MULTIPLIER * max;
    }

    public void resetZoom() {
        fitImageToView();
    }

    // Zooms to scale around the view centre, e.g. 2 shows the middle half of the fitted image.
    public void setZoom(float scale) {
        fitImageToView();
        scaleImage(scale, this.viewWidth / 2f, this.viewHeight / 2f, false);
        setImageMatrix(this.touchMatrix);
    }

    /**
     * Fits the whole image in the view at zoom 1, centred. Does nothing before the view has a size
     * or while there is no image.
     */
    public void fitImageToView() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || this.viewWidth == 0 || this.viewHeight == 0) {
            return;
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        float scale = Math.min((float) this.viewWidth / drawableWidth, (float) this.viewHeight / drawableHeight);
        float redundantX = this.viewWidth - scale * drawableWidth;
        float redundantY = this.viewHeight - scale * drawableHeight;
        this.matchViewWidth = this.viewWidth - redundantX;
        this.matchViewHeight = this.viewHeight - redundantY;
        this.currentZoom = 1.0f;
        this.touchMatrix.setScale(scale, scale);
        this.touchMatrix.postTranslate(redundantX / 2, redundantY / 2);
        setImageMatrix(this.touchMatrix);
    }

    /**
     * Scales by deltaScale around the focus point, kept within minZoom..maxZoom, or within the
     * wider super range while a pinch is still going on.
     */
    public void scaleImage(double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
        float lowerScale = stretchImageToSuper ? this.superMinScale : this.minZoom;
        float upperScale = stretchImageToSuper ? this.superMaxScale : this.maxZoom;
        float origScale = this.currentZoom;
        this.currentZoom *= (float) deltaScale;
        if (this.currentZoom > upperScale) {
            this.currentZoom = upperScale;
            deltaScale = upperScale / origScale;
        } else if (this.currentZoom < lowerScale) {
            this.currentZoom = lowerScale;
            deltaScale = lowerScale / origScale;
        }
        this.touchMatrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
        fixScaleTrans();
    }

    // Moves the image back so that no empty space shows beside an image larger than the view.
    public void fixTrans() {
        this.touchMatrix.getValues(this.m);
        float fixTransX = getFixTrans(this.m[Matrix.MTRANS_X], this.viewWidth, getImageWidth(this));
        float fixTransY = getFixTrans(this.m[Matrix.MTRANS_Y], this.viewHeight, getImageHeight(this));
        if (fixTransX != 0 || fixTransY != 0) {
            this.touchMatrix.postTranslate(fixTransX, fixTransY);
        }
    }

    // As fixTrans, and an image smaller than the view along an axis is centred on that axis.
    public void fixScaleTrans() {
        fixTrans();
        this.touchMatrix.getValues(this.m);
        if (getImageWidth(this) < this.viewWidth) {
            this.m[Matrix.MTRANS_X] = (this.viewWidth - getImageWidth(this)) / 2;
        }
        if (getImageHeight(this) < this.viewHeight) {
            this.m[Matrix.MTRANS_Y] = (this.viewHeight - getImageHeight(this)) / 2;
        }
        this.touchMatrix.setValues(this.m);
    }

    // The shift that brings trans into its allowed range, e.g. a 300 px image in a 200 px view
    // may sit from -100 to 0.
    private static float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans) {
            return minTrans - trans;
        }
        if (trans > maxTrans) {
            return maxTrans - trans;
        }
        return 0;
    }

    /**
     * The bitmap point under the view point (x, y); with clipToBitmap it is kept inside the bitmap.
     */
    public PointF transformCoordTouchToBitmap(float x, float y, boolean clipToBitmap) {
        this.touchMatrix.getValues(this.m);
        Drawable drawable = getDrawable();
        float origW = drawable == null ? 0 : drawable.getIntrinsicWidth();
        float origH = drawable == null ? 0 : drawable.getIntrinsicHeight();
        float imageWidth = getImageWidth(this);
        float imageHeight = getImageHeight(this);
        float finalX = imageWidth == 0 ? 0 : (x - this.m[Matrix.MTRANS_X]) * origW / imageWidth;
        float finalY = imageHeight == 0 ? 0 : (y - this.m[Matrix.MTRANS_Y]) * origH / imageHeight;
        if (clipToBitmap) {
            finalX = Math.min(Math.max(finalX, 0), origW);
            finalY = Math.min(Math.max(finalY, 0), origH);
        }
        return new PointF(finalX, finalY);
    }

    // The view point that shows the bitmap point (bx, by).
    public PointF transformCoordBitmapToTouch(float bx, float by) {
        this.touchMatrix.getValues(this.m);
        Drawable drawable = getDrawable();
        float origW = drawable == null || drawable.getIntrinsicWidth() <= 0 ? 1 : drawable.getIntrinsicWidth();
        float origH = drawable == null || drawable.getIntrinsicHeight() <= 0 ? 1 : drawable.getIntrinsicHeight();
        float px = bx / origW;
        float py = by / origH;
        return new PointF(this.m[Matrix.MTRANS_X] + getImageWidth(this) * px,
                this.m[Matrix.MTRANS_Y] + getImageHeight(this) * py);
    }
}

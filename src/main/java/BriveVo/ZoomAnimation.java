/*
 * The constructor puts the view into ANIMATE_ZOOM and records the start time and zoom. It converts
 * the requested touch point to bitmap coordinates, then back to where that bitmap point currently
 * sits on screen. Each run computes the eased progress and scales about that bitmap point. It then
 * translates so the point lies on the straight path from its start position to the view centre. It
 * reposts itself on the next animation frame until progress reaches 1, then returns the state to
 * NONE.
 */
package BriveVo;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;

/** Animates the zoom towards a target scale and moves the focus point to the view centre over 500 ms. */
public final class ZoomAnimation implements Runnable
{
    public final TouchImageView view;
    public final AccelerateDecelerateInterpolator interpolator;
    public final long startTime;
    public final float startZoom;
    public final float targetZoom;
    public final boolean stretchImage;
    public final float bitmapX;
    public final float bitmapY;
    public final PointF startTouch;
    public final PointF endTouch;
    
    public ZoomAnimation(final TouchImageView view, final float targetScale, final float endX, final float endY, final boolean stretchImage) {
        this.view = view;
        this.interpolator = new AccelerateDecelerateInterpolator();
        TouchImageView.setState(view, TouchState.ANIMATE_ZOOM);
        this.startTime = System.currentTimeMillis();
        this.startZoom = view.currentZoom;
        this.targetZoom = targetScale;
        this.stretchImage = stretchImage;
        final PointF bitmapPoint = view.transformCoordTouchToBitmap(endX, endY, false);
        this.bitmapX = bitmapPoint.x;
        this.bitmapY = bitmapPoint.y;
        this.startTouch = view.transformCoordBitmapToTouch(this.bitmapX, this.bitmapY);
        this.endTouch = new PointF(view.viewWidth / 2, view.viewHeight / 2);
    }
    
    @Override
    public final void run() {
        // Elapsed time as a fraction of 500 ms, capped at 1: 250 ms gives 0.5, and 600 ms gives 1.
        final float min = Math.min(1.0f, (System.currentTimeMillis() - this.startTime) / 500.0f);
        // Accelerate-decelerate easing maps 0.5 to 0.5 and 0.25 to about 0.15, so motion starts
        // and ends slowly.
        final float interpolation = this.interpolator.getInterpolation(min);
        final double n = NumberUtils.mapRange(this.targetZoom, this.startZoom, interpolation, this.startZoom);
        final TouchImageView view = this.view;
        // Dividing by currentZoom turns this frame's zoom into a relative factor: a current zoom
        // of 2 and a frame zoom of 2.5 give 1.25.
        view.scaleImage(n / view.currentZoom, this.bitmapX, this.bitmapY, this.stretchImage);
        final float x = NumberUtils.mapRange(this.endTouch.x, this.startTouch.x, interpolation, this.startTouch.x);
        final float y = NumberUtils.mapRange(this.endTouch.y, this.startTouch.y, interpolation, this.startTouch.y);
        final PointF current = view.transformCoordBitmapToTouch(this.bitmapX, this.bitmapY);
        // Scaling moves the bitmap point on screen, so the translate carries it from where it now
        // is to this frame's position on the path.
        view.touchMatrix.postTranslate(x - current.x, y - current.y);
        view.fixScaleTrans();
        view.setImageMatrix(view.touchMatrix);
        // getInterpolation(1) is 1, and the cap on min reaches 1 at 500 ms, so the animation ends
        // then even if frames arrive late.
        if (interpolation < 1.0f) {
            view.postOnAnimation(this);
        }
        else {
            TouchImageView.setState(view, TouchState.NONE);
        }
    }
}

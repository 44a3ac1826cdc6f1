/*
 * Draws a tinted bubble shape from two resource drawables. The mask is painted first, then the
 * canvas is filled with tintColor using SRC_IN so the colour lands only where the mask left opaque
 * pixels, and finally the shadow is painted on top untinted. setBounds is forwarded to both
 * layers, and padding comes from the mask.
 */
package BriveVo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class BubbleDrawable extends Drawable {
    public final Drawable maskDrawable;
    public final Drawable shadowDrawable;
    /**
     * -1 is opaque white as an ARGB int, so the bubble shows white until another colour is
     * assigned.
     */
    public int tintColor = -1;

    public BubbleDrawable(Context context) {
        this.maskDrawable = context.getDrawable(BubbleDrawableIds.amu_bubble_mask);
        this.shadowDrawable = context.getDrawable(BubbleDrawableIds.amu_bubble_shadow);
    }

    @Override
    public final void draw(Canvas canvas) {
        this.maskDrawable.draw(canvas);
        // SRC_IN keeps the destination alpha, so this step depends on the mask having been drawn
        // just before it.
        canvas.drawColor(this.tintColor, PorterDuff.Mode.SRC_IN);
        this.shadowDrawable.draw(canvas);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the bubble shape leaves transparent areas.
        return -3;
    }

    @Override
    public final boolean getPadding(Rect rect) {
        return this.maskDrawable.getPadding(rect);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha and colour filters are not supported; callers must tint through tintColor rather
        // than through these setters.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        this.maskDrawable.setBounds(left, top, right, bottom);
        this.shadowDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setBounds(Rect rect) {
        this.maskDrawable.setBounds(rect);
        this.shadowDrawable.setBounds(rect);
    }
}

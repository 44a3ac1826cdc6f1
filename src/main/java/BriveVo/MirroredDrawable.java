/*
 * Wraps another drawable and mirrors it in right-to-left layouts. Drawing is flipped around the
 * horizontal center of the bounds, and the wrapped drawable's left and right padding are swapped.
 * It reports itself as auto-mirrored and answers every layout-direction change with a request to
 * redraw.
 */
package BriveVo;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

public final class MirroredDrawable extends DrawableWrapperCompat {
    public MirroredDrawable(Drawable delegate) {
        super(delegate);
    }

    @Override
    public final boolean isAutoMirrored() {
        return true;
    }

    @Override
    public final boolean onLayoutDirectionChanged(int layoutDirection) {
        super.onLayoutDirectionChanged(layoutDirection);
        // Returning true asks for a redraw, since the flip in draw depends on the new direction.
        return true;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            float centerX = getBounds().exactCenterX();
            // Flip horizontally around the center, draw, then flip back
            canvas.scale(-1.0f, 1.0f, centerX, 0.0f);

            super.draw(canvas);

            // Repeating the same scale undoes the first one: with center 50, x 20 maps to 80 and
            // back to 20, so later drawing on this canvas is not flipped.
            canvas.scale(-1.0f, 1.0f, centerX, 0.0f);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public final boolean getPadding(Rect padding) {
        boolean changed = getDrawable().getPadding(padding);
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Swap left and right padding in RTL layouts

            int left = padding.left;
            int right = padding.right;
            padding.left = right;
            padding.right = left;
        }
        return changed;
    }
}

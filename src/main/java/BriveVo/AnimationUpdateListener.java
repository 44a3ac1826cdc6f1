/*
 * Forwards value animator ticks to one of three view updates, chosen by type. Type 0 copies the
 * animated Float elevation onto an app bar's shape drawable. Type 1 redraws an indicator drawable
 * while its animation is active. Any other value invalidates the parent of a delegate's item view.
 * The owner and subject objects must have the types that the chosen branch casts them to.
 */
package BriveVo;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 is app bar elevation, 1 is indicator redraw, and anything else is parent invalidation.
     */
    public final int type;
    public final Object owner;
    public final Object subject;

    public AnimationUpdateListener(Object owner, int type, Object subject) {
        this.type = type;
        this.owner = owner;
        this.subject = subject;
    }

    private final void invalidateParent(ValueAnimator valueAnimator) {
        ((View) ((ItemDelegate) ((ItemHost) this.owner).delegate).itemView.getParent()).invalidate();
    }

    private final void updateAppBarElevation(ValueAnimator valueAnimator) {
        AppBarLayout appBarLayout = (AppBarLayout) this.owner;
        ElevatedShapeDrawable shapeDrawable = (ElevatedShapeDrawable) this.subject;
        int i = AppBarLayout.lIIlI;
        // The animator must produce Float values, for example from ValueAnimator.ofFloat, or this
        // cast throws.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        shapeDrawable.setElevation(floatValue);
        Drawable drawable = appBarLayout.IlllI;
        // The app bar's own drawable follows the same elevation only when it is also an
        // ElevatedShapeDrawable.
        if (drawable instanceof ElevatedShapeDrawable) {
            ((ElevatedShapeDrawable) drawable).setElevation(floatValue);
        }
        Iterator it = appBarLayout.IlIII.iterator();
        if (it.hasNext()) {
            throw IteratorErrors.fromNext(it);
        }
        Iterator it2 = appBarLayout.IlIIl.iterator();
        if (it2.hasNext()) {
            throw IteratorErrors.fromNext(it2);
        }
    }

    private final void invalidateIndicator(ValueAnimator valueAnimator) {
        Drawable drawable = (AnimatedVisibilityDrawable) this.owner;
        IndicatorAnimation animation = (IndicatorAnimation) this.subject;
        // Skips the redraw when the animation is inactive, when mode is 0, or when the drawable is
        // hidden.
        if (animation.isActive(true) && animation.mode != 0 && drawable.isVisible()) {
            drawable.invalidateSelf();
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                updateAppBarElevation(valueAnimator);
                return;
            case 1:
                invalidateIndicator(valueAnimator);
                return;
            default:
                invalidateParent(valueAnimator);
                return;
        }
    }
}

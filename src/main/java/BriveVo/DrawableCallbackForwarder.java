/*
 * Lets a child drawable redraw and schedule animation frames through a host drawable.
 */
package BriveVo;

import android.graphics.drawable.Drawable;

/**
 * Forwards Drawable.Callback requests to a host drawable.
 */
public final class DrawableCallbackForwarder implements Drawable.Callback {
    public final Drawable host;

    public DrawableCallbackForwarder(Drawable host) {
        this.host = host;
    }

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        // The drawable argument is ignored in all three methods; the request is always applied to
        // the host itself, so the host redraws as a whole.
        this.host.scheduleSelf(runnable, when);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        this.host.invalidateSelf();
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.host.unscheduleSelf(runnable);
    }
}

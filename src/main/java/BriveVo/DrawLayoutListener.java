package BriveVo;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * After the first draw, detaches the draw listener at the next layout pass (a draw listener
 * cannot remove itself while onDraw runs), then detaches itself.
 */
public final class DrawLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DrawOnceListener owner;
    public final View view;

    public DrawLayoutListener(DrawOnceListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver observer = this.view.getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(this);
        observer.removeOnDrawListener(this.owner);
    }
}

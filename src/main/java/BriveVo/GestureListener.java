package BriveVo;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Swipes on the EEW screenshot viewer: a horizontal fling of at least 48 dp shows the next image
 * (leftwards) or the previous one (rightwards).
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final EewScreenshotViewer viewer;
    public final float density;

    public GestureListener(EewScreenshotViewer viewer, float density) {
        this.viewer = viewer;
        this.density = density;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) return false;
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        // Mostly vertical or short moves are not page swipes.
        if (Math.abs(dx) < 48 * density || Math.abs(dx) < Math.abs(dy)) return false;
        viewer.selectImage(dx < 0 ? viewer.currentIndex + 1 : viewer.currentIndex - 1);
        return true;
    }
}

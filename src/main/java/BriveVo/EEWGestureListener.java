package BriveVo;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.custom.EEWDrawnMapView;

/**
 * Drags and flings on the drawn EEW map (kind 0): a drag moves the map, a fling lets it glide
 * (EEWDrawnMapView.computeScroll follows the scroller). A touch stops a running fling.
 */
public final class EEWGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final EEWDrawnMapView view;
    public final int kind;

    public EEWGestureListener(EEWDrawnMapView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        view.scroller.forceFinished(true);
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The user moved the map, so it is no longer refitted on its own.
        view.fitted = true;
        view.needsFit = false;
        view.transform.offsetX -= distanceX;
        view.transform.offsetY -= distanceY;
        view.transform.clampTo(view.getWidth(), view.getHeight());
        view.invalidate();
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // computeScroll adds the scroller's change since the last frame, so it starts from 0.
        view.lastScrollX = 0;
        view.lastScrollY = 0;
        view.scroller.fling(0, 0, Math.round(velocityX), Math.round(velocityY),
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        view.postInvalidateOnAnimation();
        return true;
    }
}

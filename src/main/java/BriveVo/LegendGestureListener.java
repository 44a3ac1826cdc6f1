package BriveVo;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;

/**
 * Gestures on a map legend's items: a tap collapses or expands the legend, and so does a
 * vertical fling toward the state it points at (down collapses, up expands). Each change is
 * logged with how it was made.
 */
public final class LegendGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LegendView legend;
    public final LegendDefinition definition;

    public LegendGestureListener(LegendView legend, LegendDefinition definition) {
        this.legend = legend;
        this.definition = definition;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Claiming the down event is what lets the detector see the tap or fling that follows.
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        legend.toggleCollapsed();
        legend.logToggle("tap");
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Mostly horizontal flings are not legend gestures.
        if (Math.abs(velocityY) <= Math.abs(velocityX)) return false;
        boolean collapse = velocityY > 0;
        if (collapse == legend.flag) return false;
        legend.toggleCollapsed();
        legend.logToggle("swipe");
        return true;
    }
}

package BriveVo;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.listener.OnDrawLineChartTouchListener;

/**
 * Touch listener of the town charts. While enabled, a touch on the chart keeps the parents (the
 * home pager, the scroll view) from taking the drag, so the chart pans instead; the touch itself
 * always goes on to the chart.
 */
public final class ChartTouchListener extends OnDrawLineChartTouchListener {
    public boolean enabled = true;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (enabled) {
            ViewParent parent = v.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        return false;
    }
}

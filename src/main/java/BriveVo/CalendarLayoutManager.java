/*
 * A LinearLayoutManager for the calendar that starts scroll requests with a
 * CarouselSmoothScroller. It sizes the extra layout space from calendar.IlIIII, using its width
 * when calendarOrientation is 0 and its height otherwise.
 */
package BriveVo;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class CalendarLayoutManager extends LinearLayoutManager {
    public final com.google.android.material.datepicker.lIl calendar;
    /**
     * 0 selects width in lIIIlI; any other value selects height.
     */
    public final int calendarOrientation;

    public CalendarLayoutManager(com.google.android.material.datepicker.lIl calendar, int orientation,
            int calendarOrientation) {
        super(orientation);
        this.calendar = calendar;
        this.calendarOrientation = calendarOrientation;
    }

    @Override
    public final void Illlll(RecyclerView recyclerView, int position) {
        // Builds a CarouselSmoothScroller aimed at the requested position and hands it to lIIIII.
        GestureBridge13 scroller = new CarouselSmoothScroller(recyclerView.getContext());
        scroller.targetPosition = position;
        lIIIII(scroller);
    }

    @Override
    public final void lIIIlI(RecyclerState state, int[] extraSpace) {
        com.google.android.material.datepicker.lIl calendar = this.calendar;
        View view = calendar.IlIIII;
        // Both slots of extraSpace get the same dimension, so the array needs at least two
        // elements. For example, a view 300 pixels wide with orientation 0 yields {300, 300}.
        if (calendarOrientation == 0) {
            extraSpace[0] = view.getWidth();
            extraSpace[1] = calendar.IlIIII.getWidth();
            return;
        }
        extraSpace[0] = view.getHeight();
        extraSpace[1] = calendar.IlIIII.getHeight();
    }
}

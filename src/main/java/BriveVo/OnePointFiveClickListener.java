/*
 * Reports one click on a single watched view, then detaches itself from that view. The fields
 * clickId, clickTime and viewRef are set from outside before a click. onClick sends an event only
 * when both id and time are set, then clears them and makes the view unclickable.
 */
package BriveVo;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class OnePointFiveClickListener implements View.OnClickListener {
    public String clickId;
    public Long clickTime;
    public WeakReference viewRef;
    public Object clickReporter;
    public Object clickSink;
    public final EventReporter reporter;
    public final ClockSource2 session;

    public OnePointFiveClickListener(EventReporter eventReporter, ClockSource2 clockSource2) {
        this.reporter = eventReporter;
        this.session = clockSource2;
    }

    @Override
    public final void onClick(View view) {
        // Clicks from any other view, or after viewRef is cleared or its view collected, change
        // nothing.
        if (this.viewRef != null && this.viewRef.get() == view) {
            if (!(this.clickId == null || this.clickTime == null)) {
                HashMap hashMap = new HashMap();
                hashMap.put("id", this.clickId);
                this.session.getClass();
                // Elapsed time is wall-clock now minus clickTime, e.g. clickTime 1000 and now 1750
                // give "750"; the session object is only dereferenced, not read for time.
                hashMap.put("time_interval", String.valueOf(System.currentTimeMillis() - this.clickTime.longValue()));
                hashMap.put("messageType", "onePointFiveClick");
                this.reporter.report(hashMap);
            }
            // Id and time are cleared even when no event was sent, so the listener must be armed
            // again before it can report.
            this.clickId = null;
            this.clickTime = null;
            if (this.viewRef != null) {
                View view2 = (View) this.viewRef.get();
                if (view2 != null) {
                    view2.setClickable(false);
                    view2.setOnClickListener(null);
                    this.viewRef = null;
                }
            }
        }
    }
}

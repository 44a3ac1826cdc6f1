/*
 * Handles taps on the moon detail screen, with one listener class serving several views chosen by
 * kind. Kinds 0 and 2 step the displayed month back or forward and redraw it. Kind 1 zooms in, and
 * kind 3 animates the zoom out. Any other kind reads the tapped view's Integer tag as a day of the
 * displayed month and selects it on the time ruler. Each branch logs an event through
 * MoonDetailActivity.trackEvent before it changes the activity's shared fields.
 */
package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonDetailActivity;

import java.util.Calendar;

public final class MoonClickListener implements View.OnClickListener {
    public final int kind;
    public final MoonDetailActivity activity;

    public MoonClickListener(MoonDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MoonDetailActivity.trackEvent("moon_month", "state", "prev");
                // Cancels any pending refresh on the activity's handler before the month changes
                // and the calendar is rebuilt.
                activity.handler.removeCallbacks(activity.refreshTask);
                // Moves to the 1st before stepping, so the displayed month always starts on its
                // first day. For example, 31 March becomes 1 March and then 1 February.
                activity.displayedMonth.set(Calendar.DAY_OF_MONTH, 1);
                activity.displayedMonth.add(Calendar.MONTH, -1);
                activity.fillCalendar();
                break;
            case 1:
                MoonDetailActivity.trackEvent("moon_fullscreen", "method", "tap");
                activity.zoomIn();
                break;
            case 2:
                MoonDetailActivity.trackEvent("moon_month", "state", "next");
                activity.handler.removeCallbacks(activity.refreshTask);
                activity.displayedMonth.set(Calendar.DAY_OF_MONTH, 1);
                activity.displayedMonth.add(Calendar.MONTH, 1);
                activity.fillCalendar();
                break;
            case 3:
                MoonDetailActivity.trackEvent("moon_fullscreen_close", "method", "button");
                activity.animateZoomOut();
                break;
            default:
                String[] labels = MoonDetailActivity.WEEKDAY_NAMES;
                Object tag = view.getTag();
                // Day cells carry their day of month as an Integer tag.
                if (tag instanceof Integer) {
                    MoonDetailActivity.trackEvent("moon_day_select");
                    // Works on a clone, so selecting a day leaves displayedMonth itself unchanged.
                    Calendar calendar = (Calendar) activity.displayedMonth.clone();
                    calendar.set(Calendar.DAY_OF_MONTH, (Integer) tag);
                    // The time handed to the ruler is noon on the chosen day, with minutes,
                    // seconds and milliseconds cleared.
                    calendar.set(Calendar.HOUR_OF_DAY, 12);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    activity.timeRuler.setSelectedTime(calendar.getTime());
                }
        }
    }
}

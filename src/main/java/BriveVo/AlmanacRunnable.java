package BriveVo;

import com.drameto.TaiwanWeatherInformation.weathercitytown.almanac.AlmanacActivity;

/**
 * Posted after the almanac's pagers get new adapters. kind 0 (the only one used) returns the
 * day pager to position and the strip to the selected day, then ends the restore.
 */
public final class AlmanacRunnable implements Runnable {
    public final AlmanacActivity activity;
    public final int position;
    public final int kind;

    public AlmanacRunnable(AlmanacActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        AlmanacActivity activity = this.activity;
        activity.dayPager.scrollToPosition(this.position);
        if (activity.selectedDayIndex >= 0) {
            activity.calendarPager.scrollToPosition(activity.selectedDayIndex);
        }
        activity.restoringPosition = false;
    }
}

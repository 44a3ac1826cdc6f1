/*
 * Saves the image interval preference only when a slider drag leaves the activity's intervalMs
 * different from its value when the drag began.
 */
package BriveVo;

import com.google.android.material.slider.Slider;
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

public final class IntervalSliderListener implements Slider.OnSliderTouchListener {
    /**
     * Shared holder of which only index 0 is used, so it needs at least one element. Example: a
     * drag that starts at 500 and ends at 500 saves nothing.
     */
    public final int[] values;
    public final WeatherImagePlayerActivity activity;

    public IntervalSliderListener(WeatherImagePlayerActivity activity, int[] values) {
        this.values = values;
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
        // Interval at the start of the drag.
        values[0] = activity.intervalMs;
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        // Save only when the drag changed the interval.
        if (activity.intervalMs != values[0]) {
            activity.savePreference("image_interval");
        }
    }
}

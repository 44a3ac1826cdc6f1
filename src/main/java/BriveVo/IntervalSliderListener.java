package BriveVo;

import com.google.android.material.slider.BaseSlider;
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

public final class IntervalSliderListener implements SliderTouchListener {
    /**
     * values[0] holds the interval seen when the drag started, so the array needs at least one
     * element.
     */
    public final int[] values;
    public final WeatherImagePlayerActivity activity;

    public IntervalSliderListener(WeatherImagePlayerActivity activity, int[] values) {
        this.values = values;
        this.activity = activity;
    }

    @Override
    public final void onStartTrackingTouch(BaseSlider slider) {
        // Interval at the start of the drag.
        values[0] = activity.imageInterval;
    }

    @Override
    public final void onStopTrackingTouch(BaseSlider slider) {
        // Save only when the drag changed the interval.
        if (activity.imageInterval != values[0]) {
            // Saves at most once per drag rather than on every slider step.
            activity.savePreference("image_interval");
        }
    }
}

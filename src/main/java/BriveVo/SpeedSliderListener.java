/*
 * Reacts to the playback speed slider, whose value is in seconds. It converts the value to
 * milliseconds and pushes it to the popup label, the activity's interval, the player offset and
 * the toolbar button. It also stores the value as a per-category setting.
 */
package BriveVo;

import com.google.android.material.slider.Slider;

import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

/** 播放間隔 slider 的動態處理。 */
public final class SpeedSliderListener implements Slider.OnChangeListener {
    public final WeatherImagePlayerActivity activity;
    public final CacheStore popupViews;

    public SpeedSliderListener(WeatherImagePlayerActivity activity, CacheStore popupViews) {
        this.activity = activity;
        this.popupViews = popupViews;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        int i = WeatherImagePlayerActivity.DEFAULT_SECTION;

        // Rounds seconds to whole milliseconds, for example 1.25 becomes 1250.
        int ms = Math.round(value * 1000.0f);
        ((TextView) popupViews.speedValue).setText(activity.formatSpeedLabel(ms));

        activity.intervalMs = ms;

        ImagePlayer controls = activity.playerControls;
        if (controls != null) {
            // The player offset only changes when player controls exist.
            controls.offset = ms;
        }

        activity.views.speedButton.setText(activity.formatSpeedLabel(ms));
        ObserveImageCategory category = activity.category;
        // The value is only saved with a category and within 100 to 5000 ms. The key is per
        // category name, so the Rainfall category uses weather_image_interval_ms_Rainfall.
        if (category != null && ms >= 100 && ms <= 5000) {
            LocalSettings settings = LocalSettings.getInstance(activity);
            String key      = "weather_image_interval_ms_" + category.name();
            // getClass throws NullPointerException if getInstance returned null.
            settings.getClass();
            LocalSettings.setInt(ms, key);
        }
    }
}

package BriveVo;

import android.content.Intent;
import android.view.View;

import com.drameto.common.model.RemoteConfig.WeatherIcon;
import com.drameto.weathercitytown.town.TownNowWeatherFragment;

/**
 * Tap on a remote weather icon (kind 0) or its title (kind 1) of the older current-weather panel:
 * opens the icon's action.
 */
public final class IconClickListener implements View.OnClickListener {
    public final TownNowWeatherFragment fragment;
    public final Intent intent;
    public final WeatherIcon weatherIcon;
    public final int kind;

    public IconClickListener(TownNowWeatherFragment fragment, Intent intent, WeatherIcon weatherIcon, int kind) {
        this.fragment = fragment;
        this.intent = intent;
        this.weatherIcon = weatherIcon;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getContext() == null) return;
        Analytics.logClick(kind == 0 ? "weather_icon" : "weather_icon_title", "home", weatherIcon.getId());
        // An action the device cannot open is ignored.
        try {
            fragment.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}

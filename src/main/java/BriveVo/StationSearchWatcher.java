package BriveVo;

import android.text.Editable;
import android.text.TextWatcher;

import com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow.WeatherNowActivity;

/** The weather-now station search field: each edit narrows the station list. */
public final class StationSearchWatcher implements TextWatcher {
    public final WeatherNowActivity activity;

    public StationSearchWatcher(WeatherNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.onStationQueryChanged(s == null ? "" : s.toString());
    }
}

/*
 * A click listener whose handler only reads TownNowWeatherView.DEFAULT_VALUE into a local and
 * changes no state.
 */
package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weathercitytown.town.TownNowWeatherView;

public final class TownWeatherClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        int defaultValue = TownNowWeatherView.DEFAULT_VALUE;
    }
}

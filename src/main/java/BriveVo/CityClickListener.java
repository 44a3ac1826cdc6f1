/*
 * Handles clicks on the county forecast page. A nonzero action toggles the layout between card (0)
 * and list (1), saves the choice under "county_layout_mode" and logs it. Action 0 maps one of
 * three time buttons to a slice index and shows that slice of the loaded forecast.
 */
package BriveVo;

import android.view.View;

public final class CityClickListener implements View.OnClickListener {
    public final int action;
    public final CityForecastView forecastView;

    public CityClickListener(CityForecastView cityForecastView, int i) {
        this.action = i;
        this.forecastView = cityForecastView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = 0;
        if (this.action != 0) {
            // Mode 0 becomes 1 (list), and any other mode becomes 0 (card).
            int i2 = this.forecastView.layoutMode != 0 ? 0 : 1;
            this.forecastView.setLayoutMode(i2);
            SettingsStore.getInstance(this.forecastView.getContext(), "city_layout_prefs").putInt(i2, "county_layout_mode");
            AnalyticsEvents.logButtonPressState("layout_county", "citytown", i2 == 1 ? "list" : "card");
            return;
        }
        String valueOf = String.valueOf(this.forecastView.forecastData != null && this.forecastView.forecastData.timeSlices != null ? this.forecastView.forecastData.timeSlices.size() : "null");
        CityForecastView cityForecastView = this.forecastView;
        if (cityForecastView.forecastData == null || cityForecastView.forecastData.timeSlices == null) {
            return;
        }
        int id = view.getId();
        // A view id that matches no time button keeps index 0, the first slice.
        if (id == ResourceIds3.button_time1) {
            i = 0;
        } else if (id == ResourceIds3.button_time2) {
            i = 1;
        } else if (id == ResourceIds3.button_time3) {
            i = 2;
        }
        // A slot beyond the loaded slices is ignored, for example button 3 when only two slices
        // exist.
        if (i < this.forecastView.forecastData.timeSlices.size()) {
            this.forecastView.showTimeSlice(this.forecastView.forecastData.timeSlices.get(i));
            // Analytics fire only when the selection changes, so tapping the same slot again logs
            // nothing.
            boolean z = i != this.forecastView.selectedTimeSlice;
            this.forecastView.selectedTimeSlice = i;
            if (z) {
                AnalyticsEvents.logButtonPressState("citytown_time_slice", "citytown", "slot_" + (i + 1));
            }
        }
    }
}

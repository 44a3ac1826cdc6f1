/*
 * Callback that receives a list of latest station readings and shows the reading of the station
 * nearest a fixed point on a home card. Kind 0 treats the layout as an air-quality card and the
 * list as air-quality readings; any other kind treats them as an ERMI card and ERMI readings. Both
 * branches skip entries that lack a site or a valid value and pick the smallest approximate
 * distance. They hide the card when nothing qualifies, and otherwise fill in the value, scale bar,
 * level, description, station name and time.
 */
package BriveVo;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ERMIItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ermi.ERMICalculator;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.AirQualityDataLast;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.ERMIDataLast;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeAirQualityCardView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeErmiCardView;

import java.util.List;

public final class NearestSiteCardUpdater implements ResultCallback11 {
    public final double latitude;
    public final double longitude;
    public final FrameLayout layout;
    public final int kind;

    public NearestSiteCardUpdater(FrameLayout frameLayout, double d, double d2, int i) {
        this.kind = i;
        this.layout = frameLayout;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final void onResult(Object obj, boolean z) {
        // Holds the best squared distance so far. Starting at Double.MAX_VALUE lets the first
        // qualifying station win.
        double d = Double.MAX_VALUE;
        double d2 = this.longitude;
        double d3 = this.latitude;
        ERMIDataLast eRMIDataLast = null;
        AirQualityDataLast airQualityDataLast = null;
        FrameLayout layout = this.layout;
        switch (this.kind) {
            case 0:
                // Kind 0 requires the layout to be a HomeAirQualityCardView, or the cast throws.
                HomeAirQualityCardView homeAirQualityCardView = (HomeAirQualityCardView) layout;
                List<AirQualityDataLast> list = (List) obj;
                double[] dArr = HomeAirQualityCardView.aqiBreakpoints;
                if (list != null && !list.isEmpty()) {
                    for (AirQualityDataLast airQualityDataLast2 : list) {
                        // Entries without a site, data or AQI value are skipped, so they can never
                        // be chosen as nearest.
                        if (!(airQualityDataLast2 == null || airQualityDataLast2.site == null || airQualityDataLast2.data == null || airQualityDataLast2.data.AQI == null)) {
                            // squared distance with longitude scaled by the cosine of the mean latitude
                            double d4 = airQualityDataLast2.site.Latigude;
                            double latDiff = d3 - d4;
                            // Example: at a mean latitude of 60 degrees the cosine is 0.5, so a 1
                            // degree longitude gap counts the same as a 0.5 degree latitude gap.
                            // The square root is never taken because only the ordering of
                            // distances matters.
                            double lonDiff = Math.cos(Math.toRadians((d4 + d3) / 2.0d)) * (d2 - airQualityDataLast2.site.Longitude);
                            double distanceSquared = lonDiff * lonDiff + latDiff * latDiff;
                            // Strict less-than keeps the earlier station when two are equally
                            // near.
                            if (distanceSquared < d) {
                                airQualityDataLast = airQualityDataLast2;
                                d = distanceSquared;
                            }
                        }
                    }
                }
                // When no station qualifies, including when the list is null or empty, the card is
                // hidden with View.GONE (8); otherwise it is made VISIBLE (0).
                if (airQualityDataLast == null || airQualityDataLast.data == null || airQualityDataLast.data.AQI == null) {
                    homeAirQualityCardView.setVisibility(8);
                    return;
                }
                homeAirQualityCardView.setVisibility(0);
                Double d5 = airQualityDataLast.data.AQI;
                homeAirQualityCardView.valueText.setText(airQualityDataLast.data.getAQI_String());
                homeAirQualityCardView.scaleBar.setValue(d5);
                // Finds the first of indices 0 to 5 whose breakpoint is not below the AQI, and an
                // AQI above all six falls back to index 5. For this to work, aqiBreakpoints,
                // aqiLevels and aqiDescriptions need at least six entries. Example: an AQI above
                // entries 0 and 1 but not above entry 2 selects index 2.
                double doubleValue = d5.doubleValue();
                int i2 = 0;
                while (true) {
                    double[] dArr2 = HomeAirQualityCardView.aqiBreakpoints;
                    if (i2 >= 6) {
                        i2 = 5;
                        break;
                    } else if (doubleValue <= dArr2[i2]) {
                        break;
                    } else {
                        i2++;
                    }
                }
                String str = airQualityDataLast.data.Status;
                TextView textView = homeAirQualityCardView.levelText;
                // A non-blank Status from the data wins, trimmed. Only a null or blank status
                // falls back to the level name for the computed index, while the description
                // always comes from the index.
                textView.setText(str != null && !str.trim().isEmpty() ? str.trim() : HomeAirQualityCardView.aqiLevels[i2]);
                homeAirQualityCardView.descText.setText(HomeAirQualityCardView.aqiDescriptions[i2]);
                CardUtils.bindDateTime(homeAirQualityCardView.stationText, homeAirQualityCardView.timeText, airQualityDataLast.site != null ? airQualityDataLast.site.SiteName : null, airQualityDataLast.data.PublishTime);
                return;
            default:
                HomeErmiCardView homeErmiCardView = (HomeErmiCardView) layout;
                List<ERMIDataLast> list2 = (List) obj;
                double[] dArr3 = HomeErmiCardView.levelThresholds;
                if (list2 != null && !list2.isEmpty()) {
                    for (ERMIDataLast eRMIDataLast2 : list2) {
                        // The ERMI branch mirrors the air-quality one. ERMICalculator.isValidValue
                        // replaces the null AQI check, and the level and risk texts come from
                        // ERMICalculator instead of a breakpoint table.
                        if (!(eRMIDataLast2 == null || eRMIDataLast2.site == null || eRMIDataLast2.data == null || !ERMICalculator.isValidValue(eRMIDataLast2.data.ERMI))) {
                            double d6 = eRMIDataLast2.site.Latigude;
                            double latDiff = d3 - d6;
                            double lonDiff = Math.cos(Math.toRadians((d6 + d3) / 2.0d)) * (d2 - ((double) eRMIDataLast2.site.Longitude));
                            double distanceSquared = lonDiff * lonDiff + latDiff * latDiff;
                            if (distanceSquared < d) {
                                d = distanceSquared;
                                eRMIDataLast = eRMIDataLast2;
                            }
                        }
                    }
                }
                if (eRMIDataLast == null || eRMIDataLast.data == null || !ERMICalculator.isValidValue(eRMIDataLast.data.ERMI)) {
                    homeErmiCardView.setVisibility(8);
                    return;
                }
                homeErmiCardView.setVisibility(0);
                ERMIItem ermiItem = eRMIDataLast.data;
                Double d7 = ermiItem.ERMI;
                homeErmiCardView.valueText.setText(ermiItem.getString());
                homeErmiCardView.scaleBar.setValue(d7);
                homeErmiCardView.levelText.setText(ERMICalculator.getLevelDescription(d7));
                homeErmiCardView.descText.setText(ERMICalculator.getRiskDescription(d7));
                CardUtils.bindDateTime(homeErmiCardView.stationText, homeErmiCardView.timeText, eRMIDataLast.site != null ? eRMIDataLast.site.SiteName : null, eRMIDataLast.data.time);
                return;
        }
    }
}

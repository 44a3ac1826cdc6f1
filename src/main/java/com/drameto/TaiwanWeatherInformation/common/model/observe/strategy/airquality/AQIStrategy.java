/*
 * Maps an AQI reading to one of six colour levels or an invalid level, formats it as a whole
 * number and supplies its legend title; parsing of the item's value string is inherited from
 * AbstractAirQualityStrategy.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

public class AQIStrategy extends AbstractAirQualityStrategy {

    public AQIStrategy() {
        super(ShowDataKind.AQ_AQI);
    }

    @Override
    public MyIconStyle calculateStyle(Double value) {
        // Null, NaN, infinite and negative values take the invalid level first. The bands are then
        // tested from the top down, so each lower bound is inclusive: 150.4 fails 151 but passes
        // 101 and gets LEVEL_03, and 50.5 still falls in LEVEL_01.
        if (!isValidValue(value)) {
            return MyIconStyle.AIR_QUALITY_AQI_LEVEL_00;
        }

        // AQI standard classification
        if (value >= 301) {
            return MyIconStyle.AIR_QUALITY_AQI_LEVEL_06; // Hazardous
        } else if (value >= 201) {
            return MyIconStyle.AIR_QUALITY_AQI_LEVEL_05; // Very Unhealthy
        } else if (value >= 151) {
            return MyIconStyle.AIR_QUALITY_AQI_LEVEL_04; // Unhealthy
        } else if (value >= 101) {
            return MyIconStyle.AIR_QUALITY_AQI_LEVEL_03; // Unhealthy for Sensitive Groups
        } else if (value >= 51) {
            return MyIconStyle.AIR_QUALITY_AQI_LEVEL_02; // Moderate
        } else if (value >= 0) {
            return MyIconStyle.AIR_QUALITY_AQI_LEVEL_01; // Good
        } else {
            return MyIconStyle.AIR_QUALITY_AQI_LEVEL_00; // Invalid/Missing
        }
    }

    @Override
    public String extractDisplayValue(AirQualityItem airQualityItem) {
        return airQualityItem.getAQI_String();
    }

    @Override
    public String formatDisplayValue(Double value) {
        if (!isValidValue(value)) {
            return getInvalidValueDisplay();
        }
        // Rounds to no decimals, unlike the base class, which keeps one decimal below 10: 7.6
        // shows as 8.
        return String.format("%.0f", value);
    }

    @Override
    public String getLegendTitle() {
        return "空氣品質指標 (AQI)";
    }

    @Override
    public String getUnit() {
        // AQI is a dimensionless index, so the unit text is empty.
        return "";
    }
}

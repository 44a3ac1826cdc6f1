/*
 * Reuses PM10Strategy for averaged PM10, changing only the indicator kind, the legend title and
 * which AirQualityItem string is displayed.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

public class PM10AvgStrategy extends PM10Strategy {

    @Override
    public ShowDataKind getIndicatorType() {
        return ShowDataKind.AQ_PM10_AVG;
    }

    @Override
    public String getLegendTitle() {
        // Inserts an average marker line above the unit, as O3Calculator does for ppb.
        return getCurrentStandard().title.replace("μg/m³","(平均)\nμg/m³");
    }

    @Override
    public String extractDisplayValue(AirQualityItem data) {
        return data.getPM10_AVG_String();
    }
}

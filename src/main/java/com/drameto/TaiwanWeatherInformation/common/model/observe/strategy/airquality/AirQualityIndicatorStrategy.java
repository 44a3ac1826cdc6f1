/*
 * Contract for one air-quality indicator: read its value from an AirQualityItem as text and as a
 * number, test and format that number, and report its ShowDataKind, legend title, unit and
 * invalid-value text.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

public interface AirQualityIndicatorStrategy {

    String extractDisplayValue(AirQualityItem airQualityItem);

    Double extractNumericValue(AirQualityItem airQualityItem);

    String formatDisplayValue(Double value);

    ShowDataKind getIndicatorType();

    String getInvalidValueDisplay();

    String getLegendTitle();

    String getUnit();

    boolean isValidValue(Double value);
}

/*
 * Adapts SO2Calculator to the air-quality strategy interface for the SO2 data kind. The selected
 * standard is per-instance state that starts at TAIWAN, and styles and legends are computed from
 * it. Because TAIWAN is the only standard, switching leaves the state unchanged.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.util.List;

public class SO2Strategy extends AbstractAirQualityStrategy {

    private SO2Calculator.SO2Standard currentStandard = SO2Calculator.SO2Standard.TAIWAN;

    public SO2Strategy() {
        super(ShowDataKind.AQ_SO2);
    }

    @Override
    public String extractDisplayValue(AirQualityItem item) {
        return item.getSO2_String();
    }

    @Override
    public MyIconStyle calculateStyle(Double so2Value) {
        return SO2Calculator.calculateStyle(so2Value, currentStandard);
    }

    @Override
    public String getUnit() {
        return "ppb";
    }

    @Override
    public String getLegendTitle() {
        // Returns the standard's title, which for TAIWAN is the unit text "ppb", the same as
        // getUnit.
        return currentStandard.title;
    }

    public LegendDefinition createLegendDefinition(Context context) {
        return SO2Calculator.createLegend(context, currentStandard);
    }

    public List<LegendDefinition> createAllLegendDefinitions(Context context) {
        // Builds a legend for every standard regardless of the current one; with one standard, the
        // list holds a single legend.
        return SO2Calculator.createAllLegends(context);
    }

    @Override
    public void switchToNextStandard() {
        currentStandard = SO2Calculator.getNextStandard(currentStandard);
    }

    public SO2Calculator.SO2Standard getCurrentStandard() {
        return currentStandard;
    }

    public void setStandard(SO2Calculator.SO2Standard standard) {
        this.currentStandard = standard;
    }
}

/*
 * Adapts PM25Calculator to the air-quality strategy interface for the PM2.5 data kind. The
 * standard in use is mutable per-instance state that starts at TAIWAN. Style, colour, title and
 * current-legend calls all read that state, so switchToNextStandard or setCurrentStandard changes
 * their results from then on. getAllLegends ignores the state and builds a legend for every
 * standard.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.IconStylePalette;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.util.List;
import java.util.Locale;

public class PM25Strategy extends AbstractAirQualityStrategy {

    private PM25Calculator.PM25Standard currentStandard = PM25Calculator.PM25Standard.TAIWAN;

    public PM25Strategy() {
        super(ShowDataKind.AQ_PM2_5);
    }

    @Override
    public String extractDisplayValue(AirQualityItem item) {
        return item.getPM25_String();
    }

    @Override
    public LegendDefinition getCurrentLegend(Context context) {
        return createCurrentLegend(context);
    }

    @Override
    public List<LegendDefinition> getAllLegends(Context context) {
        return PM25Calculator.createAllLegends(context);
    }

    @Override
    public MyIconStyle calculateStyle(Double pm25Value) {
        return PM25Calculator.calculateStyle(pm25Value, currentStandard);
    }

    /**
     * Finds the style for the current standard, then turns its colour resource into a colour int
     * through the Context.
     */
    public int calculateColor(Double pm25Value, Context context) {
        return context.getColor(IconStylePalette.getStyleColorRes(calculateStyle(pm25Value)));
    }

    @Override
    public String getUnit() {
        return "μg/m³";
    }

    @Override
    public String getLegendTitle() {
        return currentStandard.title;
    }

    @Override
    public void switchToNextStandard() {
        // Cycles through the standards in enum order, wrapping from NASA back to TAIWAN.
        currentStandard = PM25Calculator.getNextStandard(currentStandard);
    }

    @Override
    public String getCurrentStandardName() {
        return currentStandard.title;
    }

    @Override
    public String getCurrentStandardCode() {
        // Lower-cases the constant's name with Locale.ROOT so the result does not depend on the
        // device locale; for example, TAIWAN gives "taiwan". Returns null if the standard has been
        // set to null.
        return currentStandard == null ? null : currentStandard.name().toLowerCase(Locale.ROOT);
    }

    public PM25Calculator.PM25Standard getCurrentStandard() {
        return currentStandard;
    }

    public void setCurrentStandard(PM25Calculator.PM25Standard standard) {
        this.currentStandard = standard;
    }

    public LegendDefinition createCurrentLegend(Context context) {
        return PM25Calculator.createLegend(context, currentStandard);
    }
}

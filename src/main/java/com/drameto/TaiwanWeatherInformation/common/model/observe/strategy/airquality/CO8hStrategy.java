/*
 * Handles the averaged CO indicator. It passes values, the current standard and an averaged flag
 * of true to COCalculator, which picks the AVG style set and the averaged legend title. The
 * standard starts as TAIWAN and can be set directly or cycled with switchToNextStandard.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.util.List;

public class CO8hStrategy extends AbstractAirQualityStrategy {

    /**
     * Held per instance, so it is lost when the factory reloads its strategies.
     */
    private COCalculator.COStandard currentStandard = COCalculator.COStandard.TAIWAN;

    public CO8hStrategy() {
        super(ShowDataKind.AQ_CO_8h);
    }

    @Override
    public MyIconStyle calculateStyle(Double value) {
        // Does not call isValidValue first; COCalculator itself maps null or negative values to
        // its level-00 style.
        return COCalculator.calculateStyle(value, currentStandard, true);
    }

    public List<LegendDefinition> createAllLegendDefinitions(Context context) {
        return COCalculator.createAllLegends(context, true);
    }

    public LegendDefinition createLegendDefinition(Context context) {
        return COCalculator.createLegend(context, currentStandard, true);
    }

    @Override
    public String extractDisplayValue(AirQualityItem airQualityItem) {
        return airQualityItem.getCO_8h_String();
    }

    public COCalculator.COStandard getCurrentStandard() {
        return currentStandard;
    }

    @Override
    public String getLegendTitle() {
        // Inserts (平均) and a line break before ppm, the same title text COCalculator.createLegend
        // builds for averaged legends.
        return currentStandard.title.replace("ppm","(平均)\nppm" );
    }

    @Override
    public String getUnit() {
        return "ppm";
    }

    public void setStandard(COCalculator.COStandard standard) {
        this.currentStandard = standard;
    }

    @Override
    public void switchToNextStandard() {
        // With TAIWAN as the only standard, cycling returns TAIWAN.
        currentStandard = COCalculator.getNextStandard(currentStandard);
    }

}

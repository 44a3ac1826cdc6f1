/*
 * Holds the selected CO standard, starting at TAIWAN, and hands it to COCalculator on every call
 * that picks a marker style for a reading or builds the legend. Changing it through setStandard or
 * switchToNextStandard therefore changes the style, the legend and the legend title together. The
 * reading text comes directly from the item's CO string, and the unit is fixed at ppm.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.util.List;

/**
 * CO (一氧化碳) 指標策略
 */
public class COStrategy extends AbstractAirQualityStrategy {

    /**
     * Must stay non-null, because getLegendTitle reads its title field directly.
     */
    private COCalculator.COStandard currentStandard;

    public COStrategy() {
        super(ShowDataKind.AQ_CO);
        this.currentStandard = COCalculator.COStandard.TAIWAN;
    }

    @Override
    public MyIconStyle calculateStyle(Double value) {
        // The false flag matches the one passed to createLegend and createAllLegends, so styles
        // and legends use the same variant.
        return COCalculator.calculateStyle(value, currentStandard, false);
    }

    public LegendDefinition createLegendDefinition(Context context) {
        return COCalculator.createLegend(context, currentStandard, false);
    }

    @Override
    public String extractDisplayValue(AirQualityItem airQuality) {
        return airQuality.getCO_String();
    }

    @Override
    public String getUnit() {
        return "ppm";
    }

    @Override
    public String getLegendTitle() {
        return currentStandard.title;
    }

    public List<LegendDefinition> createAllLegendDefinitions(Context context) {
        // Does not read currentStandard, so the result does not depend on the selected standard.
        return COCalculator.createAllLegends(context, false);
    }

    // === 公共方法 ===

    /**
     * 獲取當前使用的標準
     */
    public COCalculator.COStandard getCurrentStandard() {
        return currentStandard;
    }

    /**
     * 設置標準
     */
    public void setStandard(COCalculator.COStandard standard) {
        this.currentStandard = standard;
    }

    // === 可切換參數實作 ===

    @Override
    public void switchToNextStandard() {
        this.currentStandard = COCalculator.getNextStandard(currentStandard);
    }
}

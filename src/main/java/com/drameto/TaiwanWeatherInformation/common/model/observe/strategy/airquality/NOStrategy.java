/*
 * Keeps the selected NO standard, starting at TAIWAN, and forwards it to NOCalculator for styles
 * and the legend. The shown text is the item's NO string, with a fixed ppb unit.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.util.List;

/**
 * NO（一氧化氮）指標策略
 */
public class NOStrategy extends AbstractAirQualityStrategy {

    /**
     * Must stay non-null, because getLegendTitle reads its title directly.
     */
    private NOCalculator.NOStandard currentStandard;

    public NOStrategy() {
        super(ShowDataKind.AQ_NO);
        this.currentStandard = NOCalculator.NOStandard.TAIWAN;
    }

    @Override
    public MyIconStyle calculateStyle(Double value) {
        // Any reading of zero or more gets the same level-01 style; a null or negative reading
        // gets level 00.
        return NOCalculator.calculateStyle(value, currentStandard);
    }

    public LegendDefinition createLegendDefinition(Context context) {
        return NOCalculator.createLegend(context, currentStandard);
    }

    @Override
    public String extractDisplayValue(AirQualityItem airQuality) {
        return airQuality.getNO_String();
    }

    @Override
    public String getUnit() {
        return "ppb";
    }

    @Override
    public String getLegendTitle() {
        // For TAIWAN this is "ppb", the same text that getUnit returns.
        return currentStandard.title;
    }

    public List<LegendDefinition> createAllLegendDefinitions(Context context) {
        // Does not read currentStandard; it returns one legend per NOStandard constant.
        return NOCalculator.createAllLegends(context);
    }

    // === 公共方法 ===

    /**
     * 獲取當前使用的標準
     */
    public NOCalculator.NOStandard getCurrentStandard() {
        return currentStandard;
    }

    /**
     * 設置標準
     */
    public void setStandard(NOCalculator.NOStandard standard) {
        this.currentStandard = standard;
    }

    // === 可切換參數實作 ===

    @Override
    public void switchToNextStandard() {
        // With only one constant, this reassigns TAIWAN.
        this.currentStandard = NOCalculator.getNextStandard(currentStandard);
    }
}

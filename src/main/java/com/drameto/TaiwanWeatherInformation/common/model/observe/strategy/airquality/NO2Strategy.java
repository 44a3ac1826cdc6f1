/*
 * Keeps the selected NO₂ standard, starting at TAIWAN, and forwards it to NO2Calculator to style
 * each reading and to build the legend. The shown text is the item's NO2 string, and the unit is
 * fixed at ppb.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.util.List;

/**
 * NO₂（二氧化氮）指標策略
 */
public class NO2Strategy extends AbstractAirQualityStrategy {

    /**
     * Must stay non-null, because getLegendTitle reads its title directly.
     */
    private NO2Calculator.NO2Standard currentStandard;

    public NO2Strategy() {
        super(ShowDataKind.AQ_NO2);
        this.currentStandard = NO2Calculator.NO2Standard.TAIWAN;
    }

    @Override
    public MyIconStyle calculateStyle(Double value) {
        // For example, 120 lies between 101 and 361 and yields level 03; a null or negative
        // reading yields level 00.
        return NO2Calculator.calculateStyle(value, currentStandard);
    }

    public LegendDefinition createLegendDefinition(Context context) {
        return NO2Calculator.createLegend(context, currentStandard);
    }

    @Override
    public String extractDisplayValue(AirQualityItem airQuality) {
        return airQuality.getNO2_String();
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
        // Does not read currentStandard; it returns one legend per NO2Standard constant.
        return NO2Calculator.createAllLegends(context);
    }

    // === 公共方法 ===

    /**
     * 獲取當前使用的標準
     */
    public NO2Calculator.NO2Standard getCurrentStandard() {
        return currentStandard;
    }

    /**
     * 設置標準
     */
    public void setStandard(NO2Calculator.NO2Standard standard) {
        this.currentStandard = standard;
    }

    // === 可切換參數實作 ===

    @Override
    public void switchToNextStandard() {
        // TAIWAN is the only constant, so this reassigns TAIWAN.
        this.currentStandard = NO2Calculator.getNextStandard(currentStandard);
    }
}

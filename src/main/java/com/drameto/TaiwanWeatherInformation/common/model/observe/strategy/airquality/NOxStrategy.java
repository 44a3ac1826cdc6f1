/*
 * Keeps the selected NOx standard, starting at TAIWAN, and forwards it to NOxCalculator for styles
 * and the legend. The shown text is the item's NOx string, with a fixed ppb unit.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.util.List;

/**
 * NOx（氮氧化物）指標策略
 */
public class NOxStrategy extends AbstractAirQualityStrategy {

    /**
     * Must stay non-null, because getLegendTitle reads its title directly.
     */
    private NOxCalculator.NOxStandard currentStandard;

    public NOxStrategy() {
        super(ShowDataKind.AQ_NOx);
        this.currentStandard = NOxCalculator.NOxStandard.TAIWAN;
    }

    @Override
    public MyIconStyle calculateStyle(Double value) {
        // A reading of zero or more gives level 01; a null or negative reading gives level 00.
        return NOxCalculator.calculateStyle(value, currentStandard);
    }

    public LegendDefinition createLegendDefinition(Context context) {
        return NOxCalculator.createLegend(context, currentStandard);
    }

    @Override
    public String extractDisplayValue(AirQualityItem airQuality) {
        return airQuality.getNOx_String();
    }

    @Override
    public String getUnit() {
        return "ppb";
    }

    @Override
    public String getLegendTitle() {
        // Returns " ppb" for TAIWAN, which differs from the "ppb" that getUnit returns by a
        // leading space.
        return currentStandard.title;
    }

    public List<LegendDefinition> createAllLegendDefinitions(Context context) {
        // Does not read currentStandard; it returns one legend per NOxStandard constant.
        return NOxCalculator.createAllLegends(context);
    }

    // === 公共方法 ===

    /**
     * 獲取當前使用的標準
     */
    public NOxCalculator.NOxStandard getCurrentStandard() {
        return currentStandard;
    }

    /**
     * 設置標準
     */
    public void setStandard(NOxCalculator.NOxStandard standard) {
        this.currentStandard = standard;
    }

    // === 可切換參數實作 ===

    @Override
    public void switchToNextStandard() {
        // With only one constant, this reassigns TAIWAN.
        this.currentStandard = NOxCalculator.getNextStandard(currentStandard);
    }
}

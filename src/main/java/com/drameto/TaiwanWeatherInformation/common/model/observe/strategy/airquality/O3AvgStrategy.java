/*
 * Serves the AQ_O3_8h kind through O3Calculator, passing the selected standard (starting at
 * TAIWAN) along with true as the third argument. The same flag goes to calculateStyle,
 * createLegend and createAllLegends, so styles and legends come from the same variant. The shown
 * text is the item's O3_8h string, with a fixed ppb unit.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.util.List;

/**
 * 臭氧 (平均) 指標策略
 * 使用 O3Calculator 進行等級判定
 */
public class O3AvgStrategy extends AbstractAirQualityStrategy {

    /**
     * Must stay non-null, because getLegendTitle reads its title directly.
     */
    private O3Calculator.O3Standard currentStandard;

    public O3AvgStrategy() {
        super(ShowDataKind.AQ_O3_8h);
        this.currentStandard = O3Calculator.O3Standard.TAIWAN;
    }

    @Override
    public MyIconStyle calculateStyle(Double value) {
        return O3Calculator.calculateStyle(value, currentStandard, true);
    }

    public LegendDefinition createLegendDefinition(Context context) {
        return O3Calculator.createLegend(context, currentStandard, true);
    }

    @Override
    public String extractDisplayValue(AirQualityItem airQuality) {
        return airQuality.getO3_8h_String();
    }

    @Override
    public String getUnit() {
        return "ppb";
    }

    @Override
    public String getLegendTitle() {
        // Every "ppb" in the title gets the average marker and a line break inserted before it, so
        // a title of "ppb" becomes "(平均)", a newline, then "ppb". A title without "ppb" passes
        // through unchanged.
        return currentStandard.title.replace("ppb", "(平均)\nppb");
    }

    public List<LegendDefinition> createAllLegendDefinitions(Context context) {
        return O3Calculator.createAllLegends(context, true);
    }

    // === 公共方法 ===

    /**
     * 獲取當前使用的標準
     */
    public O3Calculator.O3Standard getCurrentStandard() {
        return currentStandard;
    }

    /**
     * 設置標準
     */
    public void setStandard(O3Calculator.O3Standard standard) {
        this.currentStandard = standard;
    }

    // === 可切換參數實作 ===

    @Override
    public void switchToNextStandard() {
        this.currentStandard = O3Calculator.getNextStandard(currentStandard);
    }
}

/*
 * Adapts O3Calculator to the air-quality strategy base for instantaneous ozone. It reads the O3
 * string from an AirQualityItem, colours values and builds legends, passing isAvg as false in each
 * call. The remembered standard is held per instance and feeds every style and legend call, so
 * setStandard or switchToNextStandard changes later results.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.util.List;

/**
 * O3（臭氧）策略類別
 * <p>
 * 職責：
 * - 臭氧數據提取、顏色計算、圖例創建
 * - O3 標準記憶
 */
public class O3Strategy extends AbstractAirQualityStrategy {

    // 臭氧專屬標準記憶（與其他指標獨立）
    private O3Calculator.O3Standard currentStandard = O3Calculator.O3Standard.TAIWAN;

    /**
     * Registers this strategy with the base class as the AQ_O3 kind.
     */
    public O3Strategy() {
        super(ShowDataKind.AQ_O3);
    }

    // ========== O3 標準管理 ==========

    /**
     * 獲取當前 O3 標準
     */
    public O3Calculator.O3Standard getCurrentStandard() {
        return currentStandard;
    }

    /**
     * 設置 O3 標準
     */
    public void setStandard(O3Calculator.O3Standard standard) {
        this.currentStandard = standard;
    }

    // ========== 實現抽象方法 ==========

    @Override
    public String getLegendTitle() {
        // The title is the standard's unit text, currently "ppb", which matches getUnit.
        return currentStandard.title;
    }

    @Override
    public String getUnit() {
        return "ppb";
    }

    public LegendDefinition createLegendDefinition(Context context) {
        return O3Calculator.createLegend(context, currentStandard, false);
    }

    /**
     * Builds a legend for every standard, not just the current one.
     */
    public List<LegendDefinition> createAllLegendDefinitions(Context context) {
        return O3Calculator.createAllLegends(context, false);
    }

    @Override
    public String extractDisplayValue(AirQualityItem data) {
        return data.getO3_String();
    }

    @Override
    public MyIconStyle calculateStyle(Double value) {
        return O3Calculator.calculateStyle(value, currentStandard, false);
    }


    @Override
    public void switchToNextStandard() {
        // Cycles through the O3Standard constants in declaration order, wrapping at the end.
        this.currentStandard = O3Calculator.getNextStandard(currentStandard);
    }
}

/*
 * Connects PM10Calculator to the air-quality strategy base. It reads the PM10 string from an
 * AirQualityItem, maps values to styles and builds legends using a per-instance current standard.
 * PM10AvgStrategy extends this class, inheriting the standard field and the colouring and legend
 * methods, and overrides only the title, the kind and the displayed value.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.util.List;

/**
 * PM10 (懸浮微粒) 策略類別
 * 職責：PM10 數據提取、顏色計算、圖例創建
 */
public class PM10Strategy extends AbstractAirQualityStrategy {

    // PM10 專屬標準記憶（與臭氧獨立）
    private PM10Calculator.PM10Standard currentStandard = PM10Calculator.PM10Standard.TAIWAN;

    /**
     * Registers the AQ_PM10 kind. PM10AvgStrategy uses this constructor too, so its base is also
     * given AQ_PM10.
     */
    public PM10Strategy() {
        super(ShowDataKind.AQ_PM10);
    }

    // ========== PM10 標準管理 ==========

    /**
     * 獲取當前 PM10 標準
     */
    public PM10Calculator.PM10Standard getCurrentStandard() {
        return currentStandard;
    }

    /**
     * 設置 PM10 標準
     */
    public void setStandard(PM10Calculator.PM10Standard standard) {
        this.currentStandard = standard;
    }

    // ========== 實現抽象方法 ==========

    @Override
    public String getLegendTitle() {
        // The title is the unit text; PM10AvgStrategy rewrites it.
        return currentStandard.title;
    }

    @Override
    public String getUnit() {
        return "μg/m³";
    }

    public LegendDefinition createLegendDefinition(Context context) {
        return PM10Calculator.createLegend(context, currentStandard);
    }

    /**
     * Returns one legend per PM10Standard, regardless of the current one.
     */
    public List<LegendDefinition> createAllLegendDefinitions(Context context) {
        return PM10Calculator.createAllLegends(context);
    }

    @Override
    public String extractDisplayValue(AirQualityItem data) {
        return data.getPM10_String();
    }

    @Override
    public MyIconStyle calculateStyle(Double value) {
        return PM10Calculator.calculateStyle(value, currentStandard);
    }

    @Override
    public void switchToNextStandard() {
        this.currentStandard = PM10Calculator.getNextStandard(currentStandard);
    }
}

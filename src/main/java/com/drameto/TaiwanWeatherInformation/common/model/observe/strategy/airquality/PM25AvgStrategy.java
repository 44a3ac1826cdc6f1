/*
 * Handles averaged PM2.5 as an air-quality strategy. It reads the PM2.5 average string from an
 * AirQualityItem and delegates styling and legend building to PM25Calculator, using the instance's
 * current standard. calculateColor turns that style into a resolved colour through
 * IconStylePalette, and getCurrentLegend and createCurrentLegend return the same legend. Changing
 * the standard through setCurrentStandard or switchToNextStandard affects later titles, codes,
 * styles and legends.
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

/**
 * PM2.5平均值策略
 * 負責處理 PM2.5 平均濃度的數據提取、顏色計算和圖例顯示
 *
 * 主要特點：
 * 1. 繼承 AbstractAirQualityStrategy 基類
 * 2. 使用 PM25Calculator 進行顏色計算
 * 3. 顯示平均濃度（PM2_5_AVG）
 */
public class PM25AvgStrategy extends AbstractAirQualityStrategy {

    // ========== 屬性 ==========

    /** 當前使用的 PM2.5 標準 */
    private PM25Calculator.PM25Standard currentStandard;

    // ========== 構造函數 ==========

    public PM25AvgStrategy() {
        super(ShowDataKind.AQ_PM2_5_AVG);
        // The field starts as TAIWAN, so the title and code methods have a standard before any
        // setter runs.
        this.currentStandard = PM25Calculator.PM25Standard.TAIWAN; // 默認臺灣標準
    }

    // ========== 實現抽象方法 ==========

    @Override
    public String getLegendTitle() {
        // Unlike the other strategies here, this title puts the full pollutant name and the
        // average marker before the standard's title.
        return "PM₂.₅ 細懸浮微粒 (平均) - " + currentStandard.title;
    }

    @Override
    public String getUnit() {
        return "μg/m³";
    }

    @Override
    public LegendDefinition getCurrentLegend(Context context) {
        return createCurrentLegend(context);
    }

    @Override
    public List<LegendDefinition> getAllLegends(Context context) {
        // Covers every PM2.5 standard, independent of the current one.
        return PM25Calculator.createAllLegends(context);
    }

    @Override
    public String extractDisplayValue(AirQualityItem data) {
        return data.getPM25_AVG_String();
    }

    @Override
    public MyIconStyle calculateStyle(Double pm25AvgValue) {
        return PM25Calculator.calculateStyle(pm25AvgValue, currentStandard);
    }

    @Override
    public String getCurrentStandardName() {
        return currentStandard.title;
    }

    @Override
    public String getCurrentStandardCode() {
        // Returns the enum constant name in lower case, so TAIWAN gives "taiwan". Locale.ROOT
        // keeps the result the same under every device locale, and a null standard yields null.
        return currentStandard != null ? currentStandard.name().toLowerCase(Locale.ROOT) : null;
    }

    @Override
    public void switchToNextStandard() {
        currentStandard = PM25Calculator.getNextStandard(currentStandard);
    }

    // ========== 顏色計算方法 ==========

    /**
     * 計算 PM2.5 平均值顏色
     *
     * @param pm25AvgValue 測量值（μg/m³）
     * @param context 上下文
     * @return 顏色值
     */
    public int calculateColor(Double pm25AvgValue, Context context) {
        // Resolves the style, then its colour resource, then the actual colour through the
        // Context.
        return context.getColor(IconStylePalette.getStyleColorRes(calculateStyle(pm25AvgValue)));
    }

    // ========== 圖例創建方法 ==========

    /**
     * 創建當前標準的圖例
     *
     * @param context 上下文
     * @return 圖例定義
     */
    public LegendDefinition createCurrentLegend(Context context) {
        return PM25Calculator.createLegend(context, currentStandard);
    }

    // ========== 標準管理方法 ==========

    /**
     * 設置當前使用的標準
     *
     * @param standard PM2.5 標準
     */
    public void setCurrentStandard(PM25Calculator.PM25Standard standard) {
        this.currentStandard = standard;
    }

    /**
     * 獲取當前使用的標準
     *
     * @return 當前 PM2.5 標準
     */
    public PM25Calculator.PM25Standard getCurrentStandard() {
        return currentStandard;
    }
}

package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.uvi;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.observe.UVIItem;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

/**
 * Contract for the UVI indicator, where a null numeric value means no data. calculateColor(Double)
 * yields a color resource id, while the Context overload yields the resolved ARGB color, so the
 * two results are not interchangeable.
 */
public interface UVIIndicatorStrategy {
    // ==================== 提取 ====================

    /**
     * 提取數值
     *
     * @param item UVI 資料項目
     * @return 數值，可能為 null
     */
    Double extractNumericValue(UVIItem item);

    /**
     * 提取顯示值（原始字串）
     *
     * @param item UVI 資料項目
     * @return 顯示值字串
     */
    String extractDisplayValue(UVIItem item);

    // ==================== 核心計算 ====================

    /**
     * 根據數值計算對應的樣式
     *
     * @param uviValue 紫外線指數值
     * @return 對應的圖示樣式
     */
    MyIconStyle calculateStyle(Double uviValue);

    /**
     * 根據數值計算對應的顏色資源
     *
     * @param uviValue 紫外線指數值
     * @return 顏色資源ID
     */
    int calculateColor(Double uviValue);

    /**
     * 根據數值計算對應的顏色
     *
     * @param uviValue 紫外線指數值
     * @param context Context
     * @return 顏色值（ARGB）
     */
    int calculateColor(Double uviValue, Context context);

    /**
     * 根據 UVI 項目計算樣式
     *
     * @param item UVI 資料項目
     * @return 對應的圖示樣式
     */
    MyIconStyle calculateStyle(UVIItem item);

    // ==================== 圖例 ====================

    /**
     * 建立圖例定義
     *
     * @param context Context（用於取得顏色資源）
     * @return {@link LegendDefinition} 不可變的圖例物件
     */
    LegendDefinition createLegendDefinition(android.content.Context context);

    // ==================== 驗證 ====================

    /**
     * 驗證紫外線指數值是否有效
     *
     * @param uviValue 紫外線指數值
     * @return 是否有效
     */
    boolean isValidValue(Double uviValue);

    /**
     * In UVIStrategy, invalid values format as "--", matching getInvalidValueDisplay, and valid
     * values show as truncated integers. Keep the two methods consistent.
     */
    String formatDisplayValue(Double value);

    // ==================== 屬性 ====================

    /**
     * 取得指標類型
     *
     * @return ShowDataKind.UVI
     */
    ShowDataKind getIndicatorType();

    /**
     * 取得指標名稱（用於圖例標題）
     *
     * @return 指標名稱
     */
    String getLegendTitle();

    /**
     * 取得指標單位
     *
     * @return 單位字串
     */
    String getUnit();

    /**
     * 取得無效值的顯示文字
     *
     * @return 無效值顯示文字
     */
    String getInvalidValueDisplay();
}

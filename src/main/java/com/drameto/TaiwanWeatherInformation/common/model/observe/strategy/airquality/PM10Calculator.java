/*
 * Maps PM10 readings in μg/m³ to one of seven icon styles and builds a vertical legend whose rows
 * use the same colours. calculateStyle and createLegend share one index rule: style slot 0 means
 * no data, and slot i+1 pairs with threshold band i and label i. Everything is static over
 * constant tables, so there is no state and no required call order.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.style.IconStylePalette;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendItem;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * PM10（懸浮微粒）計算器
 *
 * 臺灣分級標準（單位：μg/m³）
 */
public class PM10Calculator {

    // 臺灣版分級閾值
    private static final double[] TAIWAN_THRESHOLDS      = {55, 126, 255, 355, 425};

    /**
     * There are six labels for five thresholds: label 0 is the open bottom band and label k+1
     * begins at threshold k.
     */
    private static final String[] TAIWAN_LEGEND_LABELS = {"0\n良好", "55\n普通", "126\n注意", "255\n小心", "355\n嚴重", "425\n危害"};

    // 臺灣版圖標樣式（7個等級）
    private static final MyIconStyle[] TAIWAN_ICON_STYLES = {
            MyIconStyle.AIR_QUALITY_PM_10_TW_LEVEL_00,
            MyIconStyle.AIR_QUALITY_PM_10_TW_LEVEL_01,
            MyIconStyle.AIR_QUALITY_PM_10_TW_LEVEL_02,
            MyIconStyle.AIR_QUALITY_PM_10_TW_LEVEL_03,
            MyIconStyle.AIR_QUALITY_PM_10_TW_LEVEL_04,
            MyIconStyle.AIR_QUALITY_PM_10_TW_LEVEL_05,
            MyIconStyle.AIR_QUALITY_PM_10_TW_LEVEL_06
    };

    // ========== 標準定義 ==========

    /**
     * PM10 標準
     */
    public enum PM10Standard {
        /**
         * The title is used directly as the legend title; PM10AvgStrategy edits it by matching the
         * literal "μg/m³".
         */
        TAIWAN("μg/m³");  // 臺灣標準

        public final String title;

        PM10Standard(String title) {
            this.title = title;
        }
    }

    private PM10Calculator() {
        // 工具類，禁止實例化
    }

    // ========== 核心計算方法 ==========

    /**
     * 計算單個 PM10 值的樣式
     *
     * @param pm10Value PM10測量值
     * @param standard 使用的標準
     * @return 對應的 MyIconStyle
     */
    public static MyIconStyle calculateStyle(Double pm10Value, PM10Standard standard) {
        // Null, negative, NaN and infinite readings get the no-data style in slot 0.
        if (!isValidValue(pm10Value)) {
            return TAIWAN_ICON_STYLES[0];
        }

        double[] thresholds = TAIWAN_THRESHOLDS;
        MyIconStyle[] iconStyles = TAIWAN_ICON_STYLES;

        // Bands include their lower bound. For example, 130 μg/m³ fails 55 and 126, passes 255 at
        // i=2 and returns slot 3, and anything from 425 up falls through to slot 6.
        for (int i = 0; i < thresholds.length; i++) {
            if (pm10Value < thresholds[i]) {
                return iconStyles[i + 1]; // +1 因為第0個是無資料
            }
        }
        // 超過最高閾值
        return iconStyles[iconStyles.length - 1];
    }

    // ========== 圖例定義方法 ==========

    /**
     * 創建所有標準的圖例定義列表
     */
    public static List<LegendDefinition> createAllLegends(Context context) {
        List<LegendDefinition> legends = new ArrayList<>();
        for (PM10Standard standard : PM10Standard.values()) {
            legends.add(createLegend(context, standard));
        }
        return legends;
    }

    /**
     * 創建指定標準的圖例
     */
    public static LegendDefinition createLegend(Context context, PM10Standard standard) {
        String[] legendLabels = TAIWAN_LEGEND_LABELS;
        MyIconStyle[] iconStyles = TAIWAN_ICON_STYLES;

        LegendDefinition.Builder builder = LegendDefinition.builder(standard.title)
                .horizontal(false)
                .showTitle(true)
                .titleTextSize(12f)
                .itemTextSize(10f);

        // 從高到低添加（用於垂直圖例）
        for (int i = legendLabels.length - 1; i >= 0; i--) {
            // Counting down puts the most severe band first; the +1 skips the no-data style, so
            // the six rows use styles 1 to 6.
            int colorRes = IconStylePalette.getStyleColorRes(iconStyles[i + 1]); // +1
            int color = context.getColor(colorRes);
            builder.addItem(new LegendItem(legendLabels[i], color));
        }

        return builder.build();
    }

    // ========== 輔助方法 ==========

    /**
     * 切換到下一個標準
     */
    public static PM10Standard getNextStandard(PM10Standard current) {
        PM10Standard[] standards = PM10Standard.values();
        // Wraps to the first constant after the last; with TAIWAN as the only constant, the result
        // is always TAIWAN.
        int nextIndex = (current.ordinal() + 1) % standards.length;
        return standards[nextIndex];
    }

    /**
     * 驗證數值是否有效
     */
    private static boolean isValidValue(Double value) {
        return value != null && value >= 0 && !value.isNaN() && !value.isInfinite();
    }
}

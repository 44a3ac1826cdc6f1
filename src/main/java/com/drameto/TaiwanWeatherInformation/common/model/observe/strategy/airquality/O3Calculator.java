/*
 * Maps ozone readings in ppb to one of seven icon styles and builds matching vertical legends. A
 * separate threshold, label and style table is used for averaged readings, chosen by the isAvg
 * flag. calculateStyle and createLegend share one index rule: style slot 0 means no data, and slot
 * i+1 pairs with threshold band i and label i. All members are static over constant tables, so the
 * class holds no state and calls can come in any order.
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
 * O₃（臭氧）計算器
 * <p>
 * 臺灣版臭氧分級標準（單位：ppb）
 */
public class O3Calculator {

    // ========== 臭氧分級標準 ==========

    // 臭氧 臺灣版
    private static final double[] TAIWAN_O3_THRESHOLDS = {60, 125, 165, 205, 405};
    // 臭氧 平均 臺灣版
    private static final double[] TAIWAN_O3_AVG_THRESHOLDS = {55, 71, 86, 106, 201};

    // 臭氧圖例標籤
    private static final String[] TAIWAN_O3_LEGEND_LABELS = {"0\n良好", "60\n普通", "125\n注意", "165\n小心", "205\n嚴重", "405\n危害"};
    /**
     * Each label array has one more entry than its threshold array: label 0 is the open bottom
     * band and label k+1 starts at threshold k, giving six labels against five thresholds.
     */
    private static final String[] TAIWAN_O3_AVG_LEGEND_LABELS = {"0\n良好", "55\n普通", "71\n注意", "86\n小心", "106\n嚴重", "201\n危害"};

    // 臭氧圖標樣式（7個等級）
    private static final MyIconStyle[] TAIWAN_O3_ICON_STYLES = {
            MyIconStyle.AIR_QUALITY_O3_TW_LEVEL_00,  // 無資料
            MyIconStyle.AIR_QUALITY_O3_TW_LEVEL_01,  // 良好 0-60
            MyIconStyle.AIR_QUALITY_O3_TW_LEVEL_02,  // 普通 60-125
            MyIconStyle.AIR_QUALITY_O3_TW_LEVEL_03,  // 注意 125-165
            MyIconStyle.AIR_QUALITY_O3_TW_LEVEL_04,  // 小心 165-205
            MyIconStyle.AIR_QUALITY_O3_TW_LEVEL_05,  // 嚴重 205-405
            MyIconStyle.AIR_QUALITY_O3_TW_LEVEL_06   // 危害 405+
    };
    // 臭氧 平均 圖標樣式（7個等級）
    private static final MyIconStyle[] TAIWAN_O3_AVG_ICON_STYLES = {
            MyIconStyle.AIR_QUALITY_O3_AVG_TW_LEVEL_00,  // 無資料
            MyIconStyle.AIR_QUALITY_O3_AVG_TW_LEVEL_01,  // 良好 0-55
            MyIconStyle.AIR_QUALITY_O3_AVG_TW_LEVEL_02,  // 普通 55-71
            MyIconStyle.AIR_QUALITY_O3_AVG_TW_LEVEL_03,  // 注意 71-86
            MyIconStyle.AIR_QUALITY_O3_AVG_TW_LEVEL_04,  // 小心 86-106
            MyIconStyle.AIR_QUALITY_O3_AVG_TW_LEVEL_05,  // 嚴重 106-201
            MyIconStyle.AIR_QUALITY_O3_AVG_TW_LEVEL_06   // 危害 201+
    };

    // ========== 標準定義 ==========

    /**
     * 臭氧標準
     */
    public enum O3Standard {
        /**
         * The title doubles as the unit text; createLegend rewrites it for averaged legends by
         * matching the literal "ppb", so changing this string breaks that rewrite.
         */
        TAIWAN("ppb"); // 臺灣標準

        public final String title;

        O3Standard(String title) {
            this.title = title;
        }
    }

    private O3Calculator() {
        // 工具類，禁止實例化
    }

    // ========== 核心計算方法 ==========

    /**
     * 計算單個臭氧值的樣式
     *
     * @param value    測量值
     * @param standard 使用的標準
     * @param isAvg    是否為平均值
     * @return 對應的 MyIconStyle
     */
    public static MyIconStyle calculateStyle(Double value, O3Standard standard, boolean isAvg) {
        // Null, negative, NaN and infinite readings all fall to slot 0, the no-data style of
        // whichever table isAvg selects.
        if (!isValidValue(value)) {
            if (isAvg) return TAIWAN_O3_AVG_ICON_STYLES[0];
            else return TAIWAN_O3_ICON_STYLES[0];
        }

        double[] thresholds;
        MyIconStyle[] iconStyles;

        // Unboxing here cannot throw, because isValidValue has already rejected null.
        double temp = value;

        thresholds = TAIWAN_O3_THRESHOLDS;
        iconStyles = TAIWAN_O3_ICON_STYLES;
        if (isAvg) {
            thresholds = TAIWAN_O3_AVG_THRESHOLDS;
            iconStyles = TAIWAN_O3_AVG_ICON_STYLES;
        }

        // Bands include their lower bound: the first threshold strictly above the value picks the
        // band. For example, 130 ppb fails 60 and 125, passes 165 at i=2 and returns slot 3, while
        // exactly 60 returns slot 2.
        for (int i = 0; i < thresholds.length; i++) {
            if (temp < thresholds[i]) {
                return iconStyles[i + 1]; // +1 因為第0個是無資料
            }
        }
        // 超過最高閾值
        return iconStyles[iconStyles.length - 1];

    }

    // ========== 圖例定義方法 ==========

    /**
     * 創建所有標準的圖例定義列表
     *
     * @param context 上下文
     * @param isAvg   是否為平均值
     * @return 圖例定義列表
     */
    public static List<LegendDefinition> createAllLegends(Context context, boolean isAvg) {
        List<LegendDefinition> legends = new ArrayList<>();
        for (O3Standard standard : O3Standard.values()) {
            legends.add(createLegend(context, standard, isAvg));
        }
        return legends;
    }

    /**
     * 創建指定標準的圖例
     *
     * @param context  上下文
     * @param standard 標準
     * @param isAvg    是否為平均值
     * @return 圖例定義
     */
    public static LegendDefinition createLegend(
            Context context,
            O3Standard standard,
            boolean isAvg) {

        // Labels and styles are chosen by the same flag, so legend colours match what
        // calculateStyle returns for that kind of reading.
        String[] labels = isAvg ? TAIWAN_O3_AVG_LEGEND_LABELS : TAIWAN_O3_LEGEND_LABELS;
        MyIconStyle[] iconStyles = isAvg ? TAIWAN_O3_AVG_ICON_STYLES : TAIWAN_O3_ICON_STYLES;

        String title = standard.title;
        if(isAvg) {
            // For averages the title "ppb" becomes "(平均)\nppb", which puts the average marker on
            // its own line above the unit.
            title = title.replace("ppb", "(平均)\nppb");
        }

        LegendDefinition.Builder builder = LegendDefinition.builder(title)
                .horizontal(false)
                .showTitle(true)
                .titleTextSize(12f)
                .itemTextSize(10f);

        // 從高到低添加（用於垂直圖例）
        for (int i = labels.length - 1; i >= 0; i--) {
            // Counting labels down from the last puts the most severe band at the top. The +1
            // skips the no-data style, which gets no legend row, so the six rows use styles 1 to
            // 6.
            int colorRes = IconStylePalette.getStyleColorRes(iconStyles[i + 1]); // +1
            int color = context.getColor(colorRes);
            builder.addItem(new LegendItem(labels[i], color));
        }

        return builder.build();
    }

    // ========== 輔助方法 ==========

    /**
     * 切換到下一個標準
     */
    public static O3Standard getNextStandard(O3Standard current) {
        O3Standard[] standards = O3Standard.values();
        // The modulo wraps past the last constant back to the first; with TAIWAN as the only
        // constant, every call returns TAIWAN.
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

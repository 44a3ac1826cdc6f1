/*
 * Maps a PM2.5 reading to an icon style under one of five standards, and builds the colour legends
 * for those styles. THRESHOLDS, LEGEND_LABELS and ICON_STYLES are parallel tables.
 * PM25Standard.ordinal() picks the row in each one, so the row order must follow the enum's
 * declaration order. calculateStyle finds the band a value falls in, and createLegend turns the
 * same bands into labelled colour items for one standard. createAllLegends repeats that for every
 * standard, and getNextStandard lets callers cycle through them. All state is static and constant.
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
 * PM2.5空氣品質計算器
 * 將PM2.5數值根據不同標準（台灣、美國、日本、英國、NASA）計算對應的圖標樣式
 */
public class PM25Calculator {

    /**
     * Declaration order matters, because each constant's ordinal selects its row in the three
     * tables. title is the legend heading, with a line break before the unit.
     */
    public enum PM25Standard {
        TAIWAN("台灣\nμg/m³"),
        USA("美國\nμg/m³"),
        JAPAN("日本\nμg/m³"),
        UK("英國\nμg/m³"),
        NASA("NASA\nμg/m³");

        public final String title;

        PM25Standard(String title) {
            this.title = title;
        }
    }

    /** 各標準的閾值 */
    private static final double[][] THRESHOLDS = {
            // TAIWAN
            {12.5, 30.5, 50.5, 125.5, 225.5},
            // USA
            {9.1, 35.5, 55.5, 125.5, 225.5},
            // JAPAN
            {10.1, 15.1, 35.1, 50.1, 70.1},
            // UK
            {12, 24, 36, 42, 48, 54, 59, 65, 71},
            // NASA
            {5, 10, 15, 20, 30, 40, 50, 60, 70, 80}
    };

    /** 各標準的色彩標籤 */
    private static final String[][] LEGEND_LABELS = {
            // TAIWAN
            {"0\n良好", "12.5\n普通", "30.5\n敏感族群\n不健康",
                    "50.5\n所有族群\n不健康", "125.5\n非常\n不健康", "225.5\n危害"},
            // USA
            {"0\nGood", "9.1\nModerate", "35.5\nUnhealth\nfor\nSensitive",
                    "55.5\nUnhealthy", "125.5\nVery\nUnhealthy", "225.5\nHazardous"},
            // JAPAN
            {"0\n良い", "10.1\n良い", "15.1\nふつう", "35.1\nやや高い",
                    "50.1\n高い", "70.1\n非常に\n高い"},
            // UK
            {"0\nLow", "12\nLow", "24\nLow", "36\nModerate", "42\nModerate",
                    "48\nModerate", "54\nHigh", "59\nHigh", "65\nHigh", "71\nVery High"},
            // NASA
            {"0", "5", "10", "15", "20", "30", "40", "50", "60", "70", "80"}
    };

    /** 各標準對應的IconStyle，第0個用於無效值 */
    private static final MyIconStyle[][] ICON_STYLES = {
            // TAIWAN
            {
                    MyIconStyle.AIR_QUALITY_PM_25_TW_LEVEL_00,
                    MyIconStyle.AIR_QUALITY_PM_25_TW_LEVEL_01,
                    MyIconStyle.AIR_QUALITY_PM_25_TW_LEVEL_02,
                    MyIconStyle.AIR_QUALITY_PM_25_TW_LEVEL_03,
                    MyIconStyle.AIR_QUALITY_PM_25_TW_LEVEL_04,
                    MyIconStyle.AIR_QUALITY_PM_25_TW_LEVEL_05,
                    MyIconStyle.AIR_QUALITY_PM_25_TW_LEVEL_06
            },// USA
            {
                    MyIconStyle.AIR_QUALITY_PM_25_US_LEVEL_00,
                    MyIconStyle.AIR_QUALITY_PM_25_US_LEVEL_01,
                    MyIconStyle.AIR_QUALITY_PM_25_US_LEVEL_02,
                    MyIconStyle.AIR_QUALITY_PM_25_US_LEVEL_03,
                    MyIconStyle.AIR_QUALITY_PM_25_US_LEVEL_04,
                    MyIconStyle.AIR_QUALITY_PM_25_US_LEVEL_05,
                    MyIconStyle.AIR_QUALITY_PM_25_US_LEVEL_06
            },
            // JAPAN
            {
                    MyIconStyle.AIR_QUALITY_PM_25_JP_LEVEL_00,
                    MyIconStyle.AIR_QUALITY_PM_25_JP_LEVEL_01,
                    MyIconStyle.AIR_QUALITY_PM_25_JP_LEVEL_02,
                    MyIconStyle.AIR_QUALITY_PM_25_JP_LEVEL_03,
                    MyIconStyle.AIR_QUALITY_PM_25_JP_LEVEL_04,
                    MyIconStyle.AIR_QUALITY_PM_25_JP_LEVEL_05,
                    MyIconStyle.AIR_QUALITY_PM_25_JP_LEVEL_06
            },
            // UK
            {
                    MyIconStyle.AIR_QUALITY_PM_25_UK_LEVEL_00,
                    MyIconStyle.AIR_QUALITY_PM_25_UK_LEVEL_01,
                    MyIconStyle.AIR_QUALITY_PM_25_UK_LEVEL_02,
                    MyIconStyle.AIR_QUALITY_PM_25_UK_LEVEL_03,
                    MyIconStyle.AIR_QUALITY_PM_25_UK_LEVEL_04,
                    MyIconStyle.AIR_QUALITY_PM_25_UK_LEVEL_05,
                    MyIconStyle.AIR_QUALITY_PM_25_UK_LEVEL_06,
                    MyIconStyle.AIR_QUALITY_PM_25_UK_LEVEL_07,
                    MyIconStyle.AIR_QUALITY_PM_25_UK_LEVEL_08,
                    MyIconStyle.AIR_QUALITY_PM_25_UK_LEVEL_09,
                    MyIconStyle.AIR_QUALITY_PM_25_UK_LEVEL_10
            },
            // NASA
            {
                    MyIconStyle.AIR_QUALITY_PM_25_NASA_LEVEL_00,
                    MyIconStyle.AIR_QUALITY_PM_25_NASA_LEVEL_01,
                    MyIconStyle.AIR_QUALITY_PM_25_NASA_LEVEL_02,
                    MyIconStyle.AIR_QUALITY_PM_25_NASA_LEVEL_03,
                    MyIconStyle.AIR_QUALITY_PM_25_NASA_LEVEL_04,
                    MyIconStyle.AIR_QUALITY_PM_25_NASA_LEVEL_05,
                    MyIconStyle.AIR_QUALITY_PM_25_NASA_LEVEL_06,
                    MyIconStyle.AIR_QUALITY_PM_25_NASA_LEVEL_07,
                    MyIconStyle.AIR_QUALITY_PM_25_NASA_LEVEL_08,
                    MyIconStyle.AIR_QUALITY_PM_25_NASA_LEVEL_09,
                    MyIconStyle.AIR_QUALITY_PM_25_NASA_LEVEL_10,
                    MyIconStyle.AIR_QUALITY_PM_25_NASA_LEVEL_11
            }
    };

    /**
     * The private constructor stops outside code from creating instances; every member is static.
     */
    private PM25Calculator() {
    }

    /**
     * 根據PM2.5數值和指定標準計算對應的IconStyle
     *
     * @param pm25Value PM2.5數值
     * @param standard  使用的標準
     * @return 對應的IconStyle
     */
    public static MyIconStyle calculateStyle(Double pm25Value, PM25Standard standard) {
        // The ordinal picks the row in both ICON_STYLES and THRESHOLDS. A null standard throws
        // NullPointerException here, before the value is checked.
        int i = standard.ordinal();
        MyIconStyle[] icons = ICON_STYLES[i];
        // Null, negative, NaN and infinite readings map to index 0, the style kept for invalid
        // values.
        if (!isValidValue(pm25Value)) {
            return icons[0];
        }
        double[] th = THRESHOLDS[i];
        // Bands are checked from the lowest upward, and the first threshold strictly greater than
        // the value gives icons[j + 1]. A value equal to a threshold therefore lands in the band
        // above it. For TAIWAN, 20.0 is not below 12.5 but is below 30.5 (j = 1), so the result is
        // LEVEL_02; exactly 12.5 also gives LEVEL_02. Each icon row has two more entries than its
        // threshold row, so j + 1 stays in range.
        for (int j = 0; j < th.length; j++) {
            if (pm25Value < th[j]) {
                return icons[j + 1];
            }
        }
        // Reached only when the value is at or above the last threshold, for example 225.5 or more
        // under TAIWAN, which gives the top level icons[6].
        return icons[icons.length - 1];
    }

    /**
     * 創建所有標準的色彩圖例定義
     *
     * @param context Android Context，用於獲取顏色資源
     * @return 所有標準的 LegendDefinition 列表
     */
    public static List<LegendDefinition> createAllLegends(Context context) {
        List<LegendDefinition> legends = new ArrayList<>();
        // Adds one legend per standard, in enum declaration order.
        for (PM25Standard standard : PM25Standard.values()) {
            legends.add(createLegend(context, standard));
        }
        return legends;
    }

    /**
     * 創建指定標準的色彩圖例定義
     *
     * @param context  Android Context，用於獲取顏色資源
     * @param standard PM2.5 標準
     * @return 圖例定義
     */
    public static LegendDefinition createLegend(Context context, PM25Standard standard) {
        int idx = standard.ordinal();
        // Each label row has one entry per band, one more than its threshold row. Each style row
        // has one more again, because index 0 is the invalid style.
        String[] labels = LEGEND_LABELS[idx];
        MyIconStyle[] styles = ICON_STYLES[idx];

        LegendDefinition.Builder builder = LegendDefinition.builder(standard.title)
                .horizontal(false)
                .showTitle(true)
                .titleTextSize(12f)
                .itemTextSize(10f);

        // Labels are walked from last to first, so the highest band is added first. styles[i + 1]
        // skips the invalid style at index 0, so label i, the band's lower bound, gets the colour
        // calculateStyle returns from that bound upward. For TAIWAN, i runs from 5 down to 0 and
        // uses styles 6 down to 1.
        for (int i = labels.length - 1; i >= 0; i--) {
            int color = context.getColor(
                    IconStylePalette.getStyleColorRes(styles[i + 1]));
            builder.addItem(new LegendItem(labels[i], color));
        }
        return builder.build();
    }


    /**
     * 取得下一個標準（循環）
     */
    public static PM25Standard getNextStandard(PM25Standard current) {
        PM25Standard[] all = PM25Standard.values();
        // Wraps around with modulo: NASA (ordinal 4) gives (4 + 1) % 5 = 0, which is TAIWAN.
        return all[(current.ordinal() + 1) % all.length];
    }

    private static boolean isValidValue(Double value) {
        // null is tested first so that unboxing in the later comparisons cannot throw. Zero is
        // valid and falls in the lowest band. NaN already fails value >= 0, while positive
        // infinity passes it and is caught by isInfinite.
        return value != null && value >= 0 &&
                !Double.isNaN(value) && !Double.isInfinite(value);
    }
}

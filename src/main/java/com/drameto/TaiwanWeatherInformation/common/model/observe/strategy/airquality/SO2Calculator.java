/*
 * Maps an SO2 reading in ppb to one of the SO2 icon styles and builds the matching colour legend.
 * TAIWAN is the only standard, so calculateStyle, the legend builders and getNextStandard all end
 * up with the same thresholds and labels. Style levels 01 to 06 are the six bands, and level 00 is
 * used for null or negative readings.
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
 * SO2空氣品質計算器
 * 將SO2數值根據台灣標準（目前支持台灣標準）計算對應的圖標樣式
 */
public class SO2Calculator {

    /**
     * title is the legend heading; for this standard it is only the unit.
     */
    public enum SO2Standard {
        TAIWAN("ppb");

        public final String title;

        SO2Standard(String title) {
            this.title = title;
        }
    }

    /** 台灣標準的閾值 */
    private static final double[] TAIWAN_THRESHOLDS = {
            36, 76, 186, 305, 605
    };

    /** 各標準的色彩標籤 */
    private static final String[] LEGEND_LABELS = {
            "0 良好", "36 普通", "76 注意", "186 小心", "305 嚴重", "605 危害"
    };

    /**
     * 根據SO2數值和指定標準計算對應的IconStyle
     *
     * @param so2Value SO2數值
     * @param standard 使用的標準
     * @return 對應的IconStyle
     */
    public static MyIconStyle calculateStyle(Double so2Value, SO2Standard standard) {
        // Null must be tested first, because the comparison unboxes the value.
        if (so2Value == null || so2Value < 0) {
            return MyIconStyle.AIR_QUALITY_SO2_TW_LEVEL_00;
        }

        double[] thresholds = getThresholds(standard);

        // Thresholds are checked in ascending order, and the first one strictly above the value
        // decides the level, so a value equal to a threshold falls in the band above. For 50 ppb,
        // 50 < 36 fails and 50 < 76 holds, giving LEVEL_02. Exactly 36 also gives LEVEL_02, and
        // 605 or more reaches LEVEL_06.
        if (so2Value < thresholds[0]) {
            return MyIconStyle.AIR_QUALITY_SO2_TW_LEVEL_01;
        } else if (so2Value < thresholds[1]) {
            return MyIconStyle.AIR_QUALITY_SO2_TW_LEVEL_02;
        } else if (so2Value < thresholds[2]) {
            return MyIconStyle.AIR_QUALITY_SO2_TW_LEVEL_03;
        } else if (so2Value < thresholds[3]) {
            return MyIconStyle.AIR_QUALITY_SO2_TW_LEVEL_04;
        } else if (so2Value < thresholds[4]) {
            return MyIconStyle.AIR_QUALITY_SO2_TW_LEVEL_05;
        } else {
            return MyIconStyle.AIR_QUALITY_SO2_TW_LEVEL_06;
        }
    }

    /**
     * 創建指定標準的色彩圖例定義
     *
     * @param context  Android Context，用於獲取顏色資源
     * @param standard SO2 標準
     * @return 圖例定義
     */
    public static LegendDefinition createLegend(Context context, SO2Standard standard) {
        // Unlike the PM2.5 legend, no text sizes are set here, so the builder's own settings
        // apply.
        LegendDefinition.Builder builder = LegendDefinition.builder(standard.title)
                .horizontal(false)
                .showTitle(true);

        // Walks the six labels from last to first, so the highest band is added first. Label i,
        // the band's lower bound, gets the colour of level i + 1, which runs from level 6 down to
        // 1 and leaves out level 00.
        for (int i = LEGEND_LABELS.length - 1; i >= 0; i--) {
            int color = getColorForStyle(context, getStyleForLevel(i + 1));
            builder.addItem(new LegendItem(LEGEND_LABELS[i], color, ""));
        }
        return builder.build();
    }

    /**
     * 創建所有標準的色彩圖例定義
     *
     * @param context Android Context，用於獲取顏色資源
     * @return 所有標準的 LegendDefinition 列表
     */
    public static List<LegendDefinition> createAllLegends(Context context) {
        List<LegendDefinition> legends = new ArrayList<>();
        for (SO2Standard standard : SO2Standard.values()) {
            legends.add(createLegend(context, standard));
        }
        return legends;
    }

    /**
     * 獲取指定MyIconStyle對應的顏色值
     */
    private static int getColorForStyle(Context context, MyIconStyle style) {
        // 根據IconStylePalette的映射關係獲取顏色
        return context.getColor(IconStylePalette.getStyleColorRes(style));
    }

    /**
     * 根據等級獲取對應的MyIconStyle
     */
    private static MyIconStyle getStyleForLevel(int level) {
        // Levels 1 to 6 follow the band order in calculateStyle; any other level falls back to
        // level 00.
        switch (level) {
            case 1:
                return MyIconStyle.AIR_QUALITY_SO2_TW_LEVEL_01;
            case 2:
                return MyIconStyle.AIR_QUALITY_SO2_TW_LEVEL_02;
            case 3:
                return MyIconStyle.AIR_QUALITY_SO2_TW_LEVEL_03;
            case 4:
                return MyIconStyle.AIR_QUALITY_SO2_TW_LEVEL_04;
            case 5:
                return MyIconStyle.AIR_QUALITY_SO2_TW_LEVEL_05;
            case 6:
                return MyIconStyle.AIR_QUALITY_SO2_TW_LEVEL_06;
            default:
                return MyIconStyle.AIR_QUALITY_SO2_TW_LEVEL_00;
        }
    }

    /**
     * 根據標準獲取對應的閾值數組
     */
    private static double[] getThresholds(SO2Standard standard) {
        // The default shares the TAIWAN branch, so any constant without its own case gets the
        // Taiwan thresholds.
        switch (standard) {
            case TAIWAN:
            default:
                return TAIWAN_THRESHOLDS;
        }
    }

    /**
     * 取得下一個標準（循環）
     */
    public static SO2Standard getNextStandard(SO2Standard current) {
        SO2Standard[] all = SO2Standard.values();
        // With a single constant, (0 + 1) % 1 = 0, so the result is always TAIWAN.
        return all[(current.ordinal() + 1) % all.length];
    }
}

/*
 * Maps an NO₂ reading to one of seven marker styles and builds the matching vertical legend, with
 * the thresholds chosen by standard. calculateStyle compares the value against five ascending cut
 * points, giving six data levels plus level 00 for null or negative readings. createLegend walks
 * those six levels from highest to lowest and colors each label through IconStylePalette and the
 * Context.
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
 * NO₂（二氧化氮）統一計算器
 */
public class NO2Calculator {

    public enum NO2Standard { TAIWAN("ppb");
        public final String title;
        NO2Standard(String title) { this.title = title; } }

    /**
     * Exclusive upper bounds for levels 01 to 05, in ascending order; a reading at or above the
     * last one is level 06.
     */
    private static final double[] TAIWAN_THRESHOLDS = { 54, 101, 361, 650, 1250 };

    /**
     * Entry i labels level i + 1, and its number is that level's lower bound, so edits here must
     * track TAIWAN_THRESHOLDS.
     */
    private static final String[] LEGEND_LABELS = { "0 良好", "54 普通", "101 注意", "361 小心", "650 嚴重", "1250 危害" };

    public static NO2Standard getNextStandard(NO2Standard current) {
        NO2Standard[] values = NO2Standard.values();
        // The modulo wraps the last constant back to the first; with only TAIWAN, (0 + 1) % 1 is
        // 0, so it returns TAIWAN.
        return values[(current.ordinal() + 1) % values.length];
    }

    public static MyIconStyle calculateStyle(Double value, NO2Standard standard) {
        if (value == null || value < 0) {
            return MyIconStyle.AIR_QUALITY_NO2_TW_LEVEL_00;
        }
        double[] threshold = getThresholds(standard);
        // The lowest bound is checked first, and the first bound the value is below decides the
        // level: 54 is not below 54 but is below 101, so it gives level 02.
        if (value < threshold[0]) return MyIconStyle.AIR_QUALITY_NO2_TW_LEVEL_01;
        if (value < threshold[1]) return MyIconStyle.AIR_QUALITY_NO2_TW_LEVEL_02;
        if (value < threshold[2]) return MyIconStyle.AIR_QUALITY_NO2_TW_LEVEL_03;
        if (value < threshold[3]) return MyIconStyle.AIR_QUALITY_NO2_TW_LEVEL_04;
        if (value < threshold[4]) return MyIconStyle.AIR_QUALITY_NO2_TW_LEVEL_05;
        // Reached for 1250 and above, and also for NaN, since every comparison with NaN is false.
        return MyIconStyle.AIR_QUALITY_NO2_TW_LEVEL_06;
    }

    public static LegendDefinition createLegend(Context context, NO2Standard standard) {
        LegendDefinition.Builder builder = LegendDefinition.builder(standard.title)
                .horizontal(false)
                .showTitle(true);
        // 由最高等級往下排列
        for (int i = LEGEND_LABELS.length - 1; i >= 0; i--) {
            // Index 5 down to 0 gives levels 06 down to 01, so level 00 gets no legend entry.
            int color = getColorForStyle(context, getStyleForLevel(i + 1));
            builder.addItem(new LegendItem(LEGEND_LABELS[i], color, ""));
        }
        return builder.build();
    }

    public static List<LegendDefinition> createAllLegends(Context context) {
        List<LegendDefinition> legends = new ArrayList<>();
        for (NO2Standard standard : NO2Standard.values()) {
            legends.add(createLegend(context, standard));
        }
        return legends;
    }

    private static MyIconStyle getStyleForLevel(int level) {
        switch (level) {
            case 1: return MyIconStyle.AIR_QUALITY_NO2_TW_LEVEL_01;
            case 2: return MyIconStyle.AIR_QUALITY_NO2_TW_LEVEL_02;
            case 3: return MyIconStyle.AIR_QUALITY_NO2_TW_LEVEL_03;
            case 4: return MyIconStyle.AIR_QUALITY_NO2_TW_LEVEL_04;
            case 5: return MyIconStyle.AIR_QUALITY_NO2_TW_LEVEL_05;
            case 6: return MyIconStyle.AIR_QUALITY_NO2_TW_LEVEL_06;
            default: return MyIconStyle.AIR_QUALITY_NO2_TW_LEVEL_00;
        }
    }

    private static int getColorForStyle(Context context, MyIconStyle style) {
        // The palette resource is resolved to a color through the context's resources and theme.
        return context.getColor(IconStylePalette.getStyleColorRes(style));
    }

    private static double[] getThresholds(NO2Standard standard) {
        // Any standard without its own case falls through to the Taiwan table.
        switch (standard) {
            case TAIWAN:
            default:
                return TAIWAN_THRESHOLDS;
        }
    }
}

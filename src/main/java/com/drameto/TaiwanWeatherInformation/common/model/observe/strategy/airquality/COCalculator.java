/*
 * Classifies CO concentrations in ppm into six levels, using either the instantaneous or the
 * averaged style set, and builds matching legends. calculateStyle and createLegend share the same
 * thresholds and level numbering, so each legend row uses the colour resource of the same
 * MyIconStyle that a value in its band receives. getNextStandard cycles through however many
 * COStandard constants exist. getThresholds falls back to the Taiwan thresholds for any constant
 * without its own case.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.style.IconStylePalette;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendItem;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.util.ArrayList;
import java.util.List;

public class COCalculator {

    /**
     * The title is the unit text shown in legends; averaged legends insert an averaged marker
     * before it.
     */
    public enum COStandard {
        TAIWAN("ppm");

        public final String title;

        COStandard(String title) {
            this.title = title;
        }
    }

    // Unified label format for COStandard legend
    private static final double[] TAIWAN_THRESHOLDS = {4.5, 9.5, 12.5, 15.5, 30.5};
    /**
     * Six labels for five thresholds: label 0 starts at zero and label i starts at
     * TAIWAN_THRESHOLDS[i-1], so both arrays must be edited together.
     */
    private static final String[] LEGEND_LABELS = {"0 良好", "4.5 普通", "9.5 注意", "12.5 小心", "15.5 嚴重", "30.5 危害"};

    /**
     * Null or negative values take level 00. The bands use strict less-than, so a value equal to a
     * threshold moves up: 4.4 gives level 01, 4.5 gives level 02, and anything from 30.5 up gives
     * level 06. isAvg only selects the AVG or plain style family.
     */
    public static MyIconStyle calculateStyle(Double value, COStandard standard, boolean isAvg) {
        if (value == null || value < 0) return isAvg ? MyIconStyle.AIR_QUALITY_CO_AVG_TW_LEVEL_00 : MyIconStyle.AIR_QUALITY_CO_TW_LEVEL_00;
        double[] t = getThresholds(standard);
        if (isAvg) {
            if (value < t[0]) return MyIconStyle.AIR_QUALITY_CO_AVG_TW_LEVEL_01;
            if (value < t[1]) return MyIconStyle.AIR_QUALITY_CO_AVG_TW_LEVEL_02;
            if (value < t[2]) return MyIconStyle.AIR_QUALITY_CO_AVG_TW_LEVEL_03;
            if (value < t[3]) return MyIconStyle.AIR_QUALITY_CO_AVG_TW_LEVEL_04;
            if (value < t[4]) return MyIconStyle.AIR_QUALITY_CO_AVG_TW_LEVEL_05;
            return MyIconStyle.AIR_QUALITY_CO_AVG_TW_LEVEL_06;
        } else {
            if (value < t[0]) return MyIconStyle.AIR_QUALITY_CO_TW_LEVEL_01;
            if (value < t[1]) return MyIconStyle.AIR_QUALITY_CO_TW_LEVEL_02;
            if (value < t[2]) return MyIconStyle.AIR_QUALITY_CO_TW_LEVEL_03;
            if (value < t[3]) return MyIconStyle.AIR_QUALITY_CO_TW_LEVEL_04;
            if (value < t[4]) return MyIconStyle.AIR_QUALITY_CO_TW_LEVEL_05;
            return MyIconStyle.AIR_QUALITY_CO_TW_LEVEL_06;
        }
    }

    public static List<LegendDefinition> createAllLegends(Context context, boolean isAvg) {
        List<LegendDefinition> list = new ArrayList<>();
        for (COStandard std : COStandard.values()) {
            list.add(createLegend(context, std, isAvg));
        }
        return list;
    }

    public static LegendDefinition createLegend(Context context, COStandard standard, boolean isAvg) {
        // When isAvg is true the title gets the averaged marker, matching
        // CO8hStrategy.getLegendTitle; the legend is vertical with its title shown.
        String title = isAvg ? standard.title.replace("ppm", "(平均)\nppm") : standard.title;
        LegendDefinition.Builder b = LegendDefinition.builder(title)
                .horizontal(false).showTitle(true);
        // Walks the labels from last to first so the highest band is added first. Label index i is
        // level i+1, so the label at index 5 takes the level-06 colour.
        for (int i = LEGEND_LABELS.length - 1; i >= 0; i--) {
            int lvl = i + 1;
            int color = getColorForStyle(context, getStyleForLevel(lvl, isAvg));
            b.addItem(new LegendItem(LEGEND_LABELS[i], color, ""));
        }
        return b.build();
    }
    private static int getColorForStyle(Context context, MyIconStyle style) {
        // Resolves the style to a colour resource through IconStylePalette, then to a colour int
        // through the Context.
        return context.getColor(IconStylePalette.getStyleColorRes(style));
    }

    public static COStandard getNextStandard(COStandard current) {
        COStandard[] all = COStandard.values();
        // Wraps round with modulo, so the last constant is followed by the first; with only TAIWAN
        // it returns TAIWAN.
        return all[(current.ordinal() + 1) % all.length];
    }

    /**
     * Levels outside 1 to 6 fall to the level-00 style of the chosen family.
     */
    private static MyIconStyle getStyleForLevel(int level, boolean isAvg) {
        if (isAvg) {
            switch (level) {
                case 1:
                    return MyIconStyle.AIR_QUALITY_CO_AVG_TW_LEVEL_01;
                case 2:
                    return MyIconStyle.AIR_QUALITY_CO_AVG_TW_LEVEL_02;
                case 3:
                    return MyIconStyle.AIR_QUALITY_CO_AVG_TW_LEVEL_03;
                case 4:
                    return MyIconStyle.AIR_QUALITY_CO_AVG_TW_LEVEL_04;
                case 5:
                    return MyIconStyle.AIR_QUALITY_CO_AVG_TW_LEVEL_05;
                case 6:
                    return MyIconStyle.AIR_QUALITY_CO_AVG_TW_LEVEL_06;
                default:
                    return MyIconStyle.AIR_QUALITY_CO_AVG_TW_LEVEL_00;
            }
        } else {
            switch (level) {
                case 1:
                    return MyIconStyle.AIR_QUALITY_CO_TW_LEVEL_01;
                case 2:
                    return MyIconStyle.AIR_QUALITY_CO_TW_LEVEL_02;
                case 3:
                    return MyIconStyle.AIR_QUALITY_CO_TW_LEVEL_03;
                case 4:
                    return MyIconStyle.AIR_QUALITY_CO_TW_LEVEL_04;
                case 5:
                    return MyIconStyle.AIR_QUALITY_CO_TW_LEVEL_05;
                case 6:
                    return MyIconStyle.AIR_QUALITY_CO_TW_LEVEL_06;
                default:
                    return MyIconStyle.AIR_QUALITY_CO_TW_LEVEL_00;
            }
        }
    }

    private static double[] getThresholds(COStandard standard) {
        // The default label shares the TAIWAN branch, so any standard without its own case uses
        // the Taiwan thresholds.
        switch (standard) {
            case TAIWAN:
            default:
                return TAIWAN_THRESHOLDS;
        }
    }

}

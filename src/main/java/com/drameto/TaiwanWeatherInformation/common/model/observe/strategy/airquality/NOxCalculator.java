/*
 * Gives NOx readings a two-level marker style with no thresholds, plus a single-entry legend
 * titled by the standard. The legend's one color is the level-01 style's palette resource,
 * resolved through the Context.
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
 * NOx（氮氧化物）統一計算器
 */
public class NOxCalculator {

    /**
     * The title has a leading space and is used as the legend title as is.
     */
    public enum NOxStandard { TAIWAN(" ppb");
        public final String title;
        NOxStandard(String title) { this.title = title; } }

    private static final String[] LEGEND_LABELS = { "數據" };

    public static NOxStandard getNextStandard(NOxStandard current) {
        NOxStandard[] values = NOxStandard.values();
        // TAIWAN is the only constant, so (0 + 1) % 1 is 0 and it returns TAIWAN.
        return values[(current.ordinal() + 1) % values.length];
    }

    public static MyIconStyle calculateStyle(Double value, NOxStandard standard) {
        // The standard is not read; only null or a negative value yields level 00, while zero,
        // positive values and NaN yield level 01.
        if (value == null || value < 0) {
            return MyIconStyle.AIR_QUALITY_NOX_TW_LEVEL_00;
        }
        return MyIconStyle.AIR_QUALITY_NOX_TW_LEVEL_01;
    }

    public static LegendDefinition createLegend(Context context, NOxStandard standard) {
        LegendDefinition.Builder builder = LegendDefinition.builder(standard.title)
                .horizontal(false)
                .showTitle(true);
        // Level 01 is the only level a non-negative reading reaches, so level 00 has no legend
        // entry.
        int color = getColorForStyle(context, MyIconStyle.AIR_QUALITY_NOX_TW_LEVEL_01);
        builder.addItem(new LegendItem(LEGEND_LABELS[0], color, ""));
        return builder.build();
    }

    public static List<LegendDefinition> createAllLegends(Context context) {
        List<LegendDefinition> legends = new ArrayList<>();
        for (NOxStandard standard : NOxStandard.values()) {
            legends.add(createLegend(context, standard));
        }
        return legends;
    }

    private static int getColorForStyle(Context context, MyIconStyle style) {
        return context.getColor(IconStylePalette.getStyleColorRes(style));
    }
}

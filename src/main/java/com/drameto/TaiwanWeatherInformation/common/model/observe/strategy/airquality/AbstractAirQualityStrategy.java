/*
 * Supplies the behaviour air-quality strategies share. The subclass's extractDisplayValue reads a
 * value as text from an AirQualityItem; safeParseDouble parses it, isValidValue checks it and
 * calculateStyle(Double) maps it to an icon style, where the default here gives the invalid level.
 * The legend, standard-switching and colour helpers are neutral defaults: with no legend from
 * createSingleLegend the legend list is empty and one standard is assumed. The ShowDataKind passed
 * to the constructor is what the factory's validation compares with the map key.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.airquality;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.AirQualityItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class AbstractAirQualityStrategy implements AirQualityIndicatorStrategy {

    protected final ShowDataKind indicatorType;

    public AbstractAirQualityStrategy(ShowDataKind indicatorType) {
        this.indicatorType = indicatorType;
    }

    /**
     * Expects thresholds in ascending order and at least as many colours as thresholds; a value
     * equal to a threshold takes that threshold's colour. With thresholds {15, 35} and three
     * colours, 20 gets colors[1], and 40 passes both thresholds and gets the last colour.
     */
    public int calculateColorByRange(Double value, double[] thresholds, int[] colors) {
        if (!isValidValue(value)) {
            return 0xFF808080; // Gray
        }

        double val = value;

        for (int i = 0; i < thresholds.length; i++) {
            if (val <= thresholds[i]) {
                return colors[i];
            }
        }

        return colors[colors.length - 1];
    }

    public MyIconStyle calculateStyle(Double value) {
        return getDefaultStyle();
    }

    /**
     * Any exception from reading or parsing the item, such as one caused by a null item, yields
     * the default style instead of propagating.
     */
    public MyIconStyle calculateStyle(AirQualityItem airQualityItem) {
        try {
            Double value = extractNumericValue(airQualityItem);
            return calculateStyle(value);
        } catch (Exception e) {
            return getDefaultStyle();
        }
    }

    /**
     * Interpolates each ARGB channel linearly, truncating, and includes both end colours. From
     * 0xFF000000 to 0xFFFFFFFF in 3 steps, the middle ratio is 0.5, giving 127 per colour channel,
     * or 0xFF7F7F7F. With 0 steps the array is empty; with 1 step the ratio is a float 0/0, which
     * is NaN, and every channel casts to 0.
     */
    public int[] createGradientColors(int startColor, int endColor, int steps) {
        int[] colors = new int[steps];

        // Masking after the shift drops the sign bits that >> copies in for opaque colours, whose
        // top bit is set.
        int startA = (startColor >> 24) & 0xFF;
        int startR = (startColor >> 16) & 0xFF;
        int startG = (startColor >> 8) & 0xFF;
        int startB = startColor & 0xFF;

        int endA = (endColor >> 24) & 0xFF;
        int endR = (endColor >> 16) & 0xFF;
        int endG = (endColor >> 8) & 0xFF;
        int endB = endColor & 0xFF;

        for (int i = 0; i < steps; i++) {
            float ratio = (float) i / (steps - 1);
            int a = (int) (startA + (endA - startA) * ratio);
            int r = (int) (startR + (endR - startR) * ratio);
            int g = (int) (startG + (endG - startG) * ratio);
            int b = (int) (startB + (endB - startB) * ratio);

            colors[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }

        return colors;
    }

    public LegendDefinition createSingleLegend(Context context) {
        return null;
    }

    @Override
    public Double extractNumericValue(AirQualityItem airQualityItem) {
        String displayValue = extractDisplayValue(airQualityItem);
        return safeParseDouble(displayValue);
    }

    /**
     * Values under 10 keep one decimal and larger values are rounded: 3.14 shows as 3.1, 45.6 as
     * 46.
     */
    @Override
    public String formatDisplayValue(Double value) {
        if (!isValidValue(value)) {
            return getInvalidValueDisplay();
        }

        // Values below 10 show one decimal place
        if (value < 10) {
            return String.format("%.1f", value);
        } else if (value < 100) {
            return String.format("%.0f", value);
        } else {
            return String.format("%.0f", value);
        }
    }

    /**
     * Gives an empty list when createSingleLegend returns null or throws; getCurrentLegend then
     * returns null and getSupportedStandardsCount returns 0.
     */
    public List<LegendDefinition> getAllLegends(Context context) {
        try {
            LegendDefinition legend = createSingleLegend(context);
            return legend != null ? Arrays.asList(legend) : Collections.emptyList();
        } catch (Exception e) {
            return Collections.emptyList();
        }
    }

    public LegendDefinition getCurrentLegend(Context context) {
        List<LegendDefinition> legends = getAllLegends(context);
        return legends.isEmpty() ? null : legends.get(0);
    }

    public String getCurrentStandardCode() {
        return null;
    }

    public int getCurrentStandardIndex() {
        return 0;
    }

    public String getCurrentStandardName() {
        return getLegendTitle();
    }

    public MyIconStyle getDefaultStyle() {
        return MyIconStyle.AIR_QUALITY_AQI_LEVEL_00;
    }

    @Override
    public ShowDataKind getIndicatorType() {
        return indicatorType;
    }

    @Override
    public String getInvalidValueDisplay() {
        return "-";
    }

    public int getSupportedStandardsCount(Context context) {
        return getAllLegends(context).size();
    }

    @Override
    public boolean isValidValue(Double value) {
        // The null test comes first so the later comparisons never unbox null; zero counts as
        // valid, negatives do not.
        return value != null && value >= 0 && !Double.isNaN(value) && !Double.isInfinite(value);
    }

    /**
     * Blank text, the "-" placeholder that getInvalidValueDisplay produces and any unparsable text
     * all give null. Surrounding spaces are trimmed, so " 12.5 " gives 12.5. Double.parseDouble
     * also accepts "NaN", which isValidValue then rejects.
     */
    public Double safeParseDouble(String str) {
        if (str == null || str.trim().isEmpty() || "-".equals(str.trim())) {
            return null;
        }

        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean supportsMultipleStandards(Context context) {
        return getAllLegends(context).size() > 1;
    }

    /**
     * Does nothing by default; strategies with several standards override it.
     */
    public void switchToNextStandard() {
    }

}

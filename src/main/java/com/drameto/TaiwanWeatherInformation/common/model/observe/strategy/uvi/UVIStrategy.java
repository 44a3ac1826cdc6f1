/*
 * Adapts the static UVICalculator to the UVIIndicatorStrategy interface so callers can handle UVI
 * through an instance. Each UVIItem overload reads the item's UVI field and passes it to the
 * matching Double overload, which forwards to the calculator. Colors come from the chosen style
 * through IconStylePalette. The class has no fields, so one instance can be shared.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.uvi;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.observe.UVIItem;
import com.drameto.TaiwanWeatherInformation.common.model.style.IconStylePalette;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

public class UVIStrategy implements UVIIndicatorStrategy {

    /**
     * The calculator cuts the value down to an int before comparing it with thresholds 3, 6, 8 and
     * 11. So 7.9 counts as 7 and gives level 3, 10.5 gives level 4, and 11.2 gives level 5. Null,
     * negative, NaN or infinite values give 0.
     */
    public int calculateLevelIndex(Double uviValue) {
        return UVICalculator.calculateLevelIndex(uviValue);
    }

    @Override
    public MyIconStyle calculateStyle(Double uviValue) {
        return UVICalculator.calculateStyle(uviValue);
    }

    public  String getLevelDescription(Double uviValue){
        return UVICalculator.getLevelDescription(uviValue);
    }

    public  String getRiskDescription(Double uviValue){
        return UVICalculator.getRiskDescription(uviValue);
    }

    @Override
    public int calculateColor(Double uviValue) {
        // Returns the color resource ID for the chosen style, so an invalid value gets the no-data
        // style's color. The Context overload below turns the ID into an ARGB color.
        return IconStylePalette.getStyleColorRes(calculateStyle(uviValue));
    }

    @Override
    public int calculateColor(Double uviValue, Context context) {
        return context.getColor(IconStylePalette.getStyleColorRes(calculateStyle(uviValue)));
    }

    public int calculateLevelIndex(UVIItem item) {
        return calculateLevelIndex(extractNumericValue(item));
    }

    @Override
    public MyIconStyle calculateStyle(UVIItem item) {
        return calculateStyle(extractNumericValue(item));
    }

    @Override
    public LegendDefinition createLegendDefinition(Context context) {
        return UVICalculator.createLegend(context);
    }

    @Override
    public String extractDisplayValue(UVIItem item) {
        return item.getString();
    }

    @Override
    public Double extractNumericValue(UVIItem item) {
        // A null UVI field is passed on as null, which the calculator methods treat as no data:
        // level 0, the no-data style and "--".
        Double value = item.UVI;
        return value == null ? null : value;
    }

    @Override
    public String formatDisplayValue(Double value) {
        // Valid values are shown as cut-down whole numbers, e.g. 5.8 becomes "5". Invalid values
        // give "--", the same text getInvalidValueDisplay returns.
        return UVICalculator.formatDisplayValue(value);
    }

    @Override
    public ShowDataKind getIndicatorType() {
        return ShowDataKind.UVI;
    }

    @Override
    public String getInvalidValueDisplay() {
        return "--";
    }

    @Override
    public String getLegendTitle() {
        return "UVI 紫外線指數";
    }

    public  String getLevelDescription(UVIItem uviValue){
        return getLevelDescription(extractNumericValue(uviValue));
    }

    public  String getRiskDescription(UVIItem uviValue){
        return getRiskDescription(extractNumericValue(uviValue));
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public boolean isValidValue(Double uviValue) {
        return UVICalculator.isValidValue(uviValue);
    }

}

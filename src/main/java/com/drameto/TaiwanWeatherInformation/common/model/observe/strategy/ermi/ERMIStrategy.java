/*
 * Adapts the static ERMICalculator to the ERMIIndicatorStrategy interface so callers can work
 * through an instance. Each ERMIItem overload reads the item's ERMI field and passes it to the
 * matching Double overload, which forwards to the calculator. Colors come from the chosen style
 * through IconStylePalette. The class has no fields, so one instance can be shared.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe.strategy.ermi;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ERMIItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.IconStylePalette;
import com.drameto.TaiwanWeatherInformation.common.model.style.LegendDefinition;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

public class ERMIStrategy implements ERMIIndicatorStrategy {



    /**
     * Returns 0 for null, negative, NaN or infinite values. Otherwise the first threshold the
     * value falls below sets the level: 0.1 gives 1, 5.0 gives 2, and 25.0 passes both thresholds
     * and gives 3.
     */
    public int calculateLevelIndex(Double ermiValue) {
        return ERMICalculator.calculateLevelIndex(ermiValue);
    }

    @Override
    public MyIconStyle calculateStyle(Double ermiValue) {
        return ERMICalculator.calculateStyle(ermiValue);
    }

    public  String getLevelDescription(Double ermiValue){
        return ERMICalculator.getLevelDescription(ermiValue);
    }

    public  String getRiskDescription(Double ermiValue){
        return ERMICalculator.getRiskDescription(ermiValue);
    }

    @Override
    public int calculateColor(Double ermiValue) {
        // Returns the color resource ID of the style picked for the value, so an invalid value
        // gets the no-data style's color. The overload below turns that ID into an ARGB color
        // through the Context.
        return IconStylePalette.getStyleColorRes(calculateStyle(ermiValue));
    }

    @Override
    public int calculateColor(Double ermiValue, Context context) {
        return context.getColor(IconStylePalette.getStyleColorRes(calculateStyle(ermiValue)));
    }

    public int calculateLevelIndex(ERMIItem item) {
        // Goes through extractNumericValue, so a null ERMI field on the item ends at level 0.
        return calculateLevelIndex(extractNumericValue(item));
    }

    @Override
    public MyIconStyle calculateStyle(ERMIItem item) {
        return calculateStyle(extractNumericValue(item));
    }

    @Override
    public LegendDefinition createLegendDefinition(Context context) {
        return ERMICalculator.createLegend(context);
    }

    @Override
    public String extractDisplayValue(ERMIItem item) {
        return item.getString();
    }

    @Override
    public Double extractNumericValue(ERMIItem item) {
        return item.ERMI;
    }

    @Override
    public String formatDisplayValue(Double value) {
        // Valid values are shown with three decimals, e.g. 0.1234 becomes "0.123". Invalid values
        // give "--", the same text getInvalidValueDisplay returns.
        return ERMICalculator.formatDisplayValue(value);
    }

    @Override
    public ShowDataKind getIndicatorType() {
        return ShowDataKind.ERMI;
    }

    @Override
    public String getInvalidValueDisplay() {
        return "--";
    }

    @Override
    public String getLegendTitle() {
        return "ERMI 環境輻射監測";
    }

    public  String getLevelDescription(ERMIItem ermiValue){
        return getLevelDescription(extractNumericValue(ermiValue));
    }

    public  String getRiskDescription(ERMIItem ermiValue){
        return getRiskDescription(extractNumericValue(ermiValue));
    }

    @Override
    public String getUnit() {
        return "γ/hr";
    }

    @Override
    public boolean isValidValue(Double ermiValue) {
        return ERMICalculator.isValidValue(ermiValue);
    }

}

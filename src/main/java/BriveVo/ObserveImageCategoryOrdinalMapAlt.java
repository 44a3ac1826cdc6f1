/*
 * Holds a second ordinal-to-case table for ObserveImageCategory, numbering the same six constants
 * in another order.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;

public abstract class ObserveImageCategoryOrdinalMapAlt {
    /**
     * Satellite maps to 1, Rainfall to 2, Radar to 3, Temperature to 4, Lightning to 5 and
     * ForecastUndergroundImage to 6; other constants read 0. Example: the Radar slot holds 3 here
     * but 1 in ObserveImageCategoryOrdinalMap, so the two arrays cannot be swapped for one
     * another.
     */
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory = new int[ObserveImageCategory.values().length];

    static {
        // Each assignment is guarded separately, so one constant missing at run time only leaves
        // its own slot at 0 while the others are still filled.
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Satellite.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Rainfall.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Radar.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Temperature.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Lightning.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.ForecastUndergroundImage.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

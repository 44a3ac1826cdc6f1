/*
 * Maps each ObserveImageCategory ordinal to a fixed case number used when switching over the
 * category.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;

public abstract class ObserveImageCategoryOrdinalMap {
    /**
     * Sized to the current enum and indexed by ordinal(). Radar maps to 1, Rainfall to 2,
     * Temperature to 3, Lightning to 4, ForecastUndergroundImage to 5 and Satellite to 6; any
     * other constant keeps the default 0.
     */
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory = new int[ObserveImageCategory.values().length];

    static {
        // A constant that is absent at run time throws NoSuchFieldError here. Catching it leaves
        // that slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Radar.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Rainfall.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Temperature.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Lightning.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.ForecastUndergroundImage.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // These numbers must match the case labels of the switches that read this array. The
            // Alt map numbers the same constants in a different order.
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Satellite.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

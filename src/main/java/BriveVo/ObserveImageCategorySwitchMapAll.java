/*
 * A table from ObserveImageCategory ordinal to switch case numbers 1 to 6. The numbers follow the
 * listed order, not the enum's ordinals, so Satellite is always 1 whatever its ordinal. The array
 * is sized by values().length, so every ordinal is a valid index. Categories not listed keep 0,
 * which matches no case.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;

// Maps each ObserveImageCategory to its case index in a switch.
public abstract class ObserveImageCategorySwitchMapAll {
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory = new int[ObserveImageCategory.values().length];

    static {
        // Each assignment catches NoSuchFieldError. If a constant is missing from the enum at run
        // time, only its slot stays 0, and the rest of the table still loads instead of the class
        // failing to initialize.
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Satellite.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Temperature.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Lightning.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.ForecastUndergroundImage.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Rainfall.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Radar.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}

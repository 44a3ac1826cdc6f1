/*
 * The same kind of table as the full map, but only three categories get case numbers: Satellite 1,
 * Rainfall 2 and Radar 3. The full map gives Rainfall 5 and Radar 6, so the two arrays cannot
 * stand in for each other. Every other category stays 0.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;

// Maps the satellite, rainfall and radar categories to their case index in a switch.
public abstract class ObserveImageCategorySwitchMapSubset {
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory = new int[ObserveImageCategory.values().length];

    static {
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Satellite.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Rainfall.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observeImage$ObserveImageCategory[ObserveImageCategory.Radar.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}

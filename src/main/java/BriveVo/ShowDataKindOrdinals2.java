/*
 * Builds, once when the class loads, a table from each ShowDataKind ordinal to a fixed case number
 * from 1 to 7 for the seven WN_ constants listed. A switch can then branch on these stable numbers
 * instead of on ordinals.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

/**
 * Maps ShowDataKind ordinals to switch case numbers.
 */
public abstract class ShowDataKindOrdinals2 {
    /**
     * The table is sized to the whole enum, and the ordinals of constants not listed keep the
     * default 0.
     */
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind = new int[ShowDataKind.values().length];

    static {
        // Each assignment has its own try, so a constant that is missing from the enum at run time
        // (NoSuchFieldError) skips only that entry and leaves the others set.
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_SITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_TEMP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_HUMD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_PRES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_RAIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_WIND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_WIND_SPEED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}

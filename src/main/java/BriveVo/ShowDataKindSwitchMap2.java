/*
 * Tables that map enum ordinals to switch case numbers for SortKey and ShowDataKind, filled once
 * when the class loads. Each slot is set in its own try block that swallows NoSuchFieldError, so a
 * constant missing at run time leaves its slot at 0, which matches no case.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

public abstract class ShowDataKindSwitchMap2 {
    public static final int[] $SwitchMap$BriveVo$SortKey = new int[SortKey.values().length];
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind;

    static {
        try {
            // SortKey slots use fixed positions rather than ordinal(): the first constant maps to
            // case 1 and the third to case 2, and every other slot stays 0.
            $SwitchMap$BriveVo$SortKey[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$BriveVo$SortKey[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Sized from values(), so every ShowDataKind ordinal has a slot and kinds not listed below
        // stay 0.
        int[] kindMap = new int[ShowDataKind.values().length];
        $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind = kindMap;
        try {
            // Kinds are numbered 1 to 7 in the order site, temperature, humidity, pressure, rain,
            // wind, wind speed.
            kindMap[ShowDataKind.WN_SITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_TEMP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_HUMD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_PRES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_RAIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_WIND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_WIND_SPEED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}

/*
 * Lookup tables from enum constants to small case numbers, filled once when the class loads.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

public abstract class RainfallSwitchMaps {
    public static final int[] $SwitchMap$BriveVo$SortKey = new int[SortKey.values().length];
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind;

    static {
        try {
            // SortKey slots 1, 2 and 0 receive the case numbers 1, 2 and 3, and every other slot
            // stays 0.
            $SwitchMap$BriveVo$SortKey[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$BriveVo$SortKey[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$BriveVo$SortKey[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        // The ShowDataKind table is indexed by ordinal. The seven rainfall kinds, from
        // RAINFALL_MINUTE_10 to RAINFALL_TODAY, map to 1 through 7, and every other kind stays 0.
        int[] iArr = new int[ShowDataKind.values().length];
        $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind = iArr;
        try {
            // Each assignment sits in its own try so that a constant missing at run time raises
            // NoSuchFieldError, which only leaves that one slot at 0 while the remaining slots are
            // still filled.
            iArr[ShowDataKind.RAINFALL_MINUTE_10.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.RAINFALL_HOUR_1.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.RAINFALL_HOUR_3.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.RAINFALL_HOUR_6.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.RAINFALL_HOUR_12.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.RAINFALL_HOUR_24.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.RAINFALL_TODAY.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
    }
}

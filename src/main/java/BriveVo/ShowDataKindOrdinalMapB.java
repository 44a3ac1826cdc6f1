/*
 * Builds a second ordinal table for ShowDataKind, numbering seven kinds 1 to 7 for a different
 * switch. Numbers depend on the table: WN_HUMD is 3 here but 1 in ShowDataKindOrdinalMapA. Each
 * switch must read the table it was written against.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

public abstract class ShowDataKindOrdinalMapB {
    /**
     * Sized by ShowDataKind.values().length so any ordinal is a valid index; kinds not mapped
     * below read 0.
     */
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind = new int[ShowDataKind.values().length];

    static {
        // Each assignment has its own try block, so losing one constant at run time leaves only
        // that slot at 0.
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

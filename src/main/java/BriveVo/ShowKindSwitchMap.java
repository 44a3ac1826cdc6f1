/*
 * Holds two lookup tables that turn enum constants into small case numbers, for branching on a
 * sort key and on an observation data kind. Both tables are filled once in the static initializer.
 * A slot that is never set stays 0, which matches no numbered case. Each assignment sits in its
 * own try, so a constant missing at runtime leaves only its own slot at 0 instead of failing class
 * initialization.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

public abstract class ShowKindSwitchMap {
    /**
     * Indexed by fixed positions 0 to 2 rather than by ordinal(), so SortKey (the sort column) needs at least
     * three constants. Reordering them changes which one gets each number.
     */
    public static final int[] $SwitchMap$BriveVo$DisplayKind = new int[SortKey.values().length];
    /**
     * Indexed by ordinal(), so it follows any reordering of ShowDataKind. The thirteen kinds from
     * AQ_AQI to AQ_NOx get 1 to 13 in listed order; for example, 4 is stored at AQ_PM10.ordinal().
     * Every other kind reads 0.
     */
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind;

    static {
        try {
            // Only NoSuchFieldError is caught here. With fewer than three SortKey constants, an
            // ArrayIndexOutOfBoundsException still escapes and fails class initialization.
            $SwitchMap$BriveVo$DisplayKind[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$BriveVo$DisplayKind[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$BriveVo$DisplayKind[2] = 3;
        } catch (NoSuchFieldError e) {}
        // The array is sized from the enum itself, so every ordinal has a slot.
        $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind = new int[ShowDataKind.values().length];
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_AQI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_PM2_5.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_PM2_5_AVG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_PM10.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_PM10_AVG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_CO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_CO_8h.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_O3.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_O3_8h.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_SO2.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_NO2.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_NO.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_NOx.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
    }
}

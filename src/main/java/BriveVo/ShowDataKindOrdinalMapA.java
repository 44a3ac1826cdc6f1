/*
 * Builds a lookup table from ShowDataKind ordinals to the small case numbers 1 to 4 used by a
 * switch. Kinds not listed here stay 0 and fall to the switch's default branch.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

public abstract class ShowDataKindOrdinalMapA {
    /**
     * Has one slot per constant, indexed by ordinal; unset slots stay 0, so WN_TEMP, for example,
     * reads 0 here.
     */
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind = new int[ShowDataKind.values().length];

    static {
        // Catching NoSuchFieldError means a constant missing at run time leaves its slot at 0
        // instead of failing class setup.
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_HUMD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_PRES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_RAIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.WN_WIND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}

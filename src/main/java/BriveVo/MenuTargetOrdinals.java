/*
 * Maps each MenuTarget ordinal to a small case number, from IMAGE_PLAYER as 1 to SUMMARY_NATIVE as
 * 4, for switching on the enum. The array has one slot per constant, so unlisted constants read 0.
 * Each assignment catches NoSuchFieldError on its own, so a constant missing at run time leaves
 * its slot 0 without skipping the rest.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.action.MenuTarget;

public abstract class MenuTargetOrdinals {
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$action$MenuTarget = new int[MenuTarget.values().length];

    static {
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$action$MenuTarget[MenuTarget.IMAGE_PLAYER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$action$MenuTarget[MenuTarget.ANALYSIS_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$action$MenuTarget[MenuTarget.TIDE_IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$action$MenuTarget[MenuTarget.SUMMARY_NATIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}

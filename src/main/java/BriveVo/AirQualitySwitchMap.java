/*
 * Builds two static int tables that turn MyIconStyle and ShowDataKind constants into small case
 * numbers, indexed by each constant's ordinal, so a switch over those enums can run on plain ints.
 * The first table maps the seven AQI level icon styles to 1 through 7. The second maps the
 * thirteen air quality data kinds to 1 through 13. Every slot that is not set stays 0, so any
 * other constant matches no case.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

/**
 * Ordinal lookup tables for switches on {@link MyIconStyle} and {@link ShowDataKind}.
 */
public abstract class AirQualitySwitchMap {

    /**
     * Sized to the full MyIconStyle count so that every ordinal is a valid index, although only
     * the AQI level ordinals get non-zero values.
     */
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$style$MyIconStyle = new int[MyIconStyle.values().length];
    /**
     * Declared final with no initializer, so it is assigned exactly once in the static block, when
     * the array is created just before its entries are filled.
     */
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind;

    static {
        // Each write sits in its own try. A NoSuchFieldError, thrown when the running enum lacks
        // that constant, then leaves only that slot at 0, and the remaining entries are still
        // filled.
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$style$MyIconStyle[MyIconStyle.AIR_QUALITY_AQI_LEVEL_00.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$style$MyIconStyle[MyIconStyle.AIR_QUALITY_AQI_LEVEL_01.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$style$MyIconStyle[MyIconStyle.AIR_QUALITY_AQI_LEVEL_02.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$style$MyIconStyle[MyIconStyle.AIR_QUALITY_AQI_LEVEL_03.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$style$MyIconStyle[MyIconStyle.AIR_QUALITY_AQI_LEVEL_04.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$style$MyIconStyle[MyIconStyle.AIR_QUALITY_AQI_LEVEL_05.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$style$MyIconStyle[MyIconStyle.AIR_QUALITY_AQI_LEVEL_06.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        // This must run before the ShowDataKind writes below, because they index into this array.
        $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind = new int[ShowDataKind.values().length];
        try {
            // Numbers follow the order listed here, not the enum's own order. For example,
            // AQ_AQI's slot gets 1 and AQ_NOx's slot gets 13, wherever those constants sit in
            // ShowDataKind.
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_AQI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_PM2_5.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_PM2_5_AVG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_PM10.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_PM10_AVG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_CO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_CO_8h.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_O3.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_O3_8h.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_SO2.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_NO2.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_NO.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_NOx.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
    }
}

/*
 * Enumerates home screen section kinds, each holding a string equal to its own constant name. The
 * id_ constants repeat those strings as compile-time String values. fromValue maps a stored string
 * back to a constant and falls back to UNKNOWN through getDefault.
 */
package com.drameto.common.model.home;

public enum HomeFragmentItemType {

    TownNow("TownNow"),

    ForecastTownPre3HourChart("ForecastTownPre3HourChart"),

    ForecastTown2Day("ForecastTown2Day"),

    ForecastTownOneWeekChart("ForecastTownOneWeekChart"),

    ForecastTown1Week("ForecastTown1Week"),

    ForecastCityWeatherAssistant("ForecastCityWeatherAssistant"),

    AirQualityLastGauge("AirQualityLastGauge"),

    AirQualityLastBlock("AirQualityLastBlock"),

    UVILastGauge("UVILastGauge"),

    UVILastBlock("UVILastBlock"),

    ERMILastGauge("ERMILastGauge"),

    ERMILastBlock("ERMILastBlock"),

    BottomMargin("BottomMargin"),

    UNKNOWN("UNKNOWN");

    public static final String id_TownNow = "TownNow";
    public static final String id_ForecastTownPre3HourChart = "ForecastTownPre3HourChart";
    public static final String id_ForecastTown2Day = "ForecastTown2Day";
    public static final String id_ForecastTownOneWeekChart = "ForecastTownOneWeekChart";
    public static final String id_ForecastTown1Week = "ForecastTown1Week";
    public static final String id_ForecastCityWeatherAssistant = "ForecastCityWeatherAssistant";
    public static final String id_AirQualityLastGauge = "AirQualityLastGauge";
    public static final String id_AirQualityLastBlock = "AirQualityLastBlock";
    public static final String id_UVILastGauge = "UVILastGauge";
    public static final String id_UVILastBlock = "UVILastBlock";
    public static final String id_ERMILastGauge = "ERMILastGauge";
    public static final String id_ERMILastBlock = "ERMILastBlock";
    public static final String id_BottomMargin = "BottomMargin";
    public static final String id_UNKNOWN = "UNKNOWN";

    /**
     * The fallback that fromValue returns for null or unmatched input.
     */
    public static HomeFragmentItemType getDefault() {
        return UNKNOWN;
    }

    private String value;

    /**
     * Each constant passes its own name, so getValue() on UVILastGauge returns "UVILastGauge".
     */
    HomeFragmentItemType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Lowercases with the default locale, so "UVILastGauge" becomes "uvilastgauge"; returns null
     * when value is null.
     */
    public String getValueLowerCase() {
        if (value == null) {
            return null;
        }
        return value.toLowerCase();
    }

    /**
     * Same as getValueLowerCase but uppercased, so "TownNow" becomes "TOWNNOW".
     */
    public String getValueUpperCase() {
        if (value == null) {
            return null;
        }
        return value.toUpperCase();
    }

    /**
     * Linear scan over values() using case-sensitive equals. "TownNow" gives TownNow, while null
     * or "townnow" gives UNKNOWN, so a lowercased value does not map back to its constant.
     */
    public static HomeFragmentItemType fromValue(String value) {

        if (value != null) {
            HomeFragmentItemType[] values = HomeFragmentItemType.values();
            for (HomeFragmentItemType temp : values) {
                if (temp.value.equals(value)) {
                    return temp;
                }
            }
        }

        return getDefault();
    }

}

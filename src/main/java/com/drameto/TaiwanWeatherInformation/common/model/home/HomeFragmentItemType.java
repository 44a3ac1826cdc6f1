/*
 * Enumerates the home-screen item kinds, each holding the exact string used for it in JSON, and
 * maps an incoming string back to a constant. Parallel id_ string constants repeat the same values
 * as compile-time constants, which a switch over a String can use as case labels. fromValue
 * resolves a string, and any string that cannot be resolved falls back to UNKNOWN through
 * getDefault.
 */
package com.drameto.TaiwanWeatherInformation.common.model.home;

//請小心，這個value和收到的json string一模一樣
//如果修改了，要讓json也一模一樣
public enum HomeFragmentItemType{
    TownNow("TownNow"),
    ForecastTownPre3HourChart("ForecastTownPre3HourChart"),
    ForecastTown2Day("ForecastTown2Day"),
    ForecastTownOneWeekChart("ForecastTownOneWeekChart"),
    ForecastTownOneWeekChart2("ForecastTownOneWeekChart2"),
    ForecastTown1Week("ForecastTown1Week"),
    ForecastCityWeatherAssistant("ForecastCityWeatherAssistant"),
    AirQualityLastGauge("AirQualityLastGauge"),
    AirQualityLastBlock("AirQualityLastBlock"),
    UVILastGauge("UVILastGauge"),
    UVILastBlock("UVILastBlock"),
    ERMILastGauge("ERMILastGauge"),
    ERMILastBlock("ERMILastBlock"),
    BottomMargin("BottomMargin"),

    /**
     * UNKNOWN is the constant that fromValue returns for null or unrecognised input.
     */
    UNKNOWN("UNKNOWN");



        /**
         * These literals must stay identical to the enum values, because nothing in the code links
         * the two sets.
         */
        public static final String id_TownNow = "TownNow"; //城市天氣
        public static final String id_ForecastTownPre3HourChart = "ForecastTownPre3HourChart"; //未來3小時天氣預報
        public static final String id_ForecastTown2Day = "ForecastTown2Day"; //未來2天天氣預報
        public static final String id_ForecastTownOneWeekChart = "ForecastTownOneWeekChart"; //未來1週天氣預報
        public static final String id_ForecastTownOneWeekChart2 = "ForecastTownOneWeekChart2"; //未來1週天氣預報(與圖表)
        public static final String id_ForecastTown1Week = "ForecastTown1Week"; //未來1週天氣預報
        public static final String id_ForecastCityWeatherAssistant  = "ForecastCityWeatherAssistant"; //天氣生活幫手
        public static final String id_AirQualityLastGauge = "AirQualityLastGauge"; //空氣品質(圖表)
        public static final String id_AirQualityLastBlock = "AirQualityLastBlock"; //空氣品質(小圖標)
        public static final String id_UVILastGauge  = "UVILastGauge"; //紫外線指數(圖表)
        public static final String id_UVILastBlock  = "UVILastBlock"; //紫外線指數(小圖標)
        public static final String id_ERMILastGauge = "ERMILastGauge"; //傳染病風險指標(圖表)
        public static final String id_ERMILastBlock = "ERMILastBlock"; //傳染病風險指標(小圖標)
        public static final String id_BottomMargin = "BottomMargin"; //最底部margin
        public static final String id_UNKNOWN = "UNKNOWN";



    /**
     * Each constant's constructor sets this from a non-null literal.
     */
    private String value;
    private HomeFragmentItemType(String v){
        value = v;
    }

    /**
     * The scan compares the input with each value in declaration order, and the comparison is
     * case-sensitive. For example, "TownNow" returns TownNow, but "townnow", "" and null all
     * return UNKNOWN.
     */
    public static HomeFragmentItemType fromValue(String v) {
        if (v != null) {
            for (HomeFragmentItemType mv : HomeFragmentItemType.values()) {
                if (v.equals(mv.getValue())) {
                    return mv;
                }
            }
        }
        return getDefault();
    }
    public String getValue() {
        return this.value;
    }
    /**
     * The case conversion uses the default locale, so the result can depend on the device
     * language.
     */
    public String getValueLowerCase() {
        return value == null ? null : value.toLowerCase();
    }

    public String getValueUpperCase() {
        return value == null ? null : value.toUpperCase();
    }

    public static HomeFragmentItemType getDefault() {
        return UNKNOWN;
    }
}

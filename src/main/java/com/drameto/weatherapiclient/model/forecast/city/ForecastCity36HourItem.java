/*
 * One city's forecast for one time slice, filled by Gson from short JSON keys. Numeric fields
 * start at -999 so that a missing key can be told apart from a real value, and the string getters
 * for MinT, MaxT and PoP turn that marker into "-". The icon getter pairs WxValue with a day or
 * night flag taken from startTime. getTitle picks either the city name or the slice text as the
 * item's label.
 */
package com.drameto.weatherapiclient.model.forecast.city;

import com.google.gson.annotations.SerializedName;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIcon;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIconTable;

import java.io.Serializable;

public class ForecastCity36HourItem implements Serializable {

    @SerializedName("i")
    public String cityId;

    @SerializedName("n")
    public String cityName = "";

    /**
     * -999 marks "not supplied". The string getters below test for exactly this value.
     */
    @SerializedName("lt")
    public int MinT = -999;

    @SerializedName("ht")
    public int MaxT = -999;

    @SerializedName("po")
    public int PoP = -999;

    @SerializedName("wxv")
    public int WxValue = -999;

    @SerializedName("wx")
    public String Wx = "";

    @SerializedName("ci")
    public String CI = "";

    @SerializedName("it")
    public String issueTime = "0000-00-00 00:00:00";

    @SerializedName("st")
    public String startTime = "0000-00-00 00:00:00";

    @SerializedName("tst")
    public String timeSlice = "";

    /**
     * Gson builds instances through this no-arg constructor, so the initializer defaults survive
     * for any key the JSON omits.
     */
    public ForecastCity36HourItem() {
        this.cityId = null;
        this.cityName = "";
    }

    public ForecastCity36HourItem(String cityId, String cityName) {
        this.cityId = cityId;
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public int getWxValue() {
        return WxValue;
    }

    /**
     * Returns "-" instead of "-999" when lt was missing. For example, MinT 18 gives "18".
     */
    public String getMinT() {
        if (MinT == -999)
            return "-";
        return String.valueOf(MinT);
    }

    public String getMaxT() {
        if (MaxT == -999)
            return "-";
        return String.valueOf(MaxT);
    }

    public String getPoP() {
        if (PoP == -999)
            return "-";
        return String.valueOf(PoP);
    }

    public String getWx() {
        return Wx;
    }

    public String getCI() {
        return CI;
    }

    /**
     * WeatherIcon judges day or night from the start time string. The result is then combined with
     * WxValue to look up a resource id.
     */
    public int getWeatherIconRes() {
        return WeatherIconTable.iconOfCwaCode(WxValue, WeatherIcon.isDayFromTimeString(startTime));
    }

    public String getTitle(ForecastCity36HourItemShowTitleType showTitleType) {
        switch (showTitleType) {
            // default shares the CITY_NAME branch, so every value other than TIME_SLICE_TEXT
            // yields the city name.
            default:
            case CITY_NAME:
                return cityName;
            case TIME_SLICE_TEXT:
                return timeSlice;
        }
    }
}

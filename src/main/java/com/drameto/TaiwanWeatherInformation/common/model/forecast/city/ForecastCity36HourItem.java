/*
 * Turns one county plus one ForecastPeriod into display-ready strings for a 36-hour forecast row.
 * The constructor converts the period's UTC start and end to local time once and builds the slice
 * label from them, so later getters only read fields. Temperatures and rain chance are rounded
 * through text. The placeholder path yields an item with no period, no start time and an empty
 * label, for which the weather, comfort and number getters fall back to "" or "-".
 */
package com.drameto.TaiwanWeatherInformation.common.model.forecast.city;

import BriveVo.TimeParser;

import com.drameto.TaiwanWeatherInformation.common.model.WeatherIcon;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIconTable;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastLocation;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastPeriod;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastTimeSlice;

import java.io.Serializable;

/**
 * 縣市 36 小時天氣預報的單個時間段。
 *
 * <p>把 {@link ForecastPeriod} 的值轉成 {@code getMaxT()} / {@code getWx()} 這幾個 Java Bean 方法；
 * 缺值時回傳 {@code "-"} 或空字串。
 */
public class ForecastCity36HourItem implements Serializable {

    private static final String LOCAL_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** 對應的時間段；不綁定時段資料的項目為 {@code null}。 */
    public final ForecastPeriod period;

    /** 所屬縣市的 {@code countyCode}。 */
    public final String cityId;

    /** 所屬縣市名稱，從 location 拷貝過來；缺值時為空字串。 */
    public final String cityName;

    /** 開始時間與時段標籤在建構時算好，之後不變。 */
    private final String startLocal;
    private final String timeSliceLabel;

    /** 從縣市 + 時段直接 build。 */
    public ForecastCity36HourItem(ForecastLocation location, ForecastPeriod period) {
        this.period = period;
        this.cityId = location != null ? location.countyCode : null;
        this.cityName = location != null && location.county != null ? location.county : "";
        this.startLocal = toLocal(period.startAt);
        // The label is built from the converted local strings, not the raw UTC values.
        this.timeSliceLabel = ForecastTimeSlice.label(startLocal, toLocal(period.endAt));
    }

    /** 不綁定任何資料的空項目。 */
    public static ForecastCity36HourItem placeholder() {
        // The String cast picks the (cityId, cityName) constructor; without it, a null first
        // argument would be ambiguous with the (ForecastLocation, ForecastPeriod) one.
        return new ForecastCity36HourItem((String) null, null);
    }

    /** 只有縣市代碼與名稱，不綁定任何時段資料。 */
    public ForecastCity36HourItem(String cityId, String cityName) {
        this.period = null;
        this.cityId = cityId;
        this.cityName = cityName != null ? cityName : "";

        // With no period there is no start time, so getStartTimeString returns null and
        // getTimeSlice returns "".
        this.startLocal = null;
        this.timeSliceLabel = "";
    }

    // ------------------------------------------------------------------
    // Java Bean getters
    // ------------------------------------------------------------------
    public String getCityName() {
        return cityName != null ? cityName : "";
    }

    public String getStartTimeString() {
        return startLocal;
    }

    public String getTimeSlice() {
        return timeSliceLabel != null ? timeSliceLabel : "";
    }

    public String getWx() {
        return period != null && period.weatherText != null ? period.weatherText : "";
    }

    /** 天氣現象的原始代碼；查天氣圖示用。 */
    public String getWxValue() {
        return period == null ? null : period.weatherCode;
    }

    public int getWeatherIconRes() {
        // The icon lookup combines the raw weather code with a day-or-night flag derived from the
        // local start string.
        return WeatherIconTable.iconOfWire(getWxValue(), WeatherIcon.isDayFromTimeString(startLocal));
    }

    public String getMaxT() {
        return text(period == null ? null : period.tempHigh);
    }

    public String getMinT() {
        return text(period == null ? null : period.tempLow);
    }

    public String getPoP() {
        return text(period == null ? null : period.pop);
    }

    public String getCI() {
        return period != null && period.comfortText != null ? period.comfortText : "";
    }

    /**
     * default shares the CITY_NAME branch, so any enum constant without its own case shows the
     * city name.
     */
    public String getTitle(ForecastCity36HourItemShowTitleType type) {
        switch (type) {
            case TIME_SLICE_TEXT:
                return getTimeSlice();
            case CITY_NAME:
            default:
                return getCityName();
        }
    }

    /**
     * Rounds half up and drops decimals: 27.5 becomes "28", 27.4 becomes "27", and null becomes
     * "-".
     */
    private static String text(Double value) {
        return value == null ? "-" : String.valueOf((int) Math.round(value));
    }

    private static String toLocal(String utc) {
        // null passes straight through, so a missing start or end gives a null local string
        // without calling TimeParser.
        return utc == null ? null : TimeParser.convertToLocal(utc, LOCAL_FORMAT);
    }
}

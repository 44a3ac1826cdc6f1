/*
 * Describes the current weather of one town. It holds ids and names, a TownNow dto whose numbers
 * are rounded into Integer getters and "-"-filled strings, and wind and sun values set separately.
 * Sunrise and sunset prefer strings given through the setters over the dto's times converted by
 * TimeParser, while wind comes only from its setters. Icon getters pair the dto's weather code
 * with a day or night decision: the Context overloads get it from WeatherDayNight for the current
 * time, and the no-argument ones from WeatherIcon.isDayFromTimeString on the current device time.
 */
package com.drameto.TaiwanWeatherInformation.common.model.forecast.town;

import BriveVo.AppUtil;
import BriveVo.TimeParser;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.WeatherDayNight;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIcon;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIconTable;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.TownNow;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 鄉鎮市區即時天氣描述
 */
public class TownNowItem implements Serializable {
    /**
     * These fields are package-private, so classes in this package can read them directly as well
     * as through the getters.
     */
    String cityId;
    String cityName;
    String townId;
    String townName;
    /**
     * May be null, as the four-argument constructor leaves it; every dto-based getter then gives
     * null, "" or "-".
     */
    public TownNow dto;

    /**
     * Local time strings that must use the yyyy-MM-dd HH:mm:ss form for getSunriseDate and
     * getSunsetDate to parse them.
     */
    String overriddenSunRise;
    String overriddenSunSet;

    /**
     * Wind values exist only through the setters; no getter reads wind from the dto.
     */
    Integer WindSpeed;
    String WindDir;
    String WindDirChinese;
    public boolean isFavorite = false;

    public int getBigWeatherIconRes(Context context) {
        // Day or night is decided for the current time with this item passed in, so the result can
        // change between calls.
        boolean isDay = WeatherDayNight.isDay(context, System.currentTimeMillis(), this);
        return WeatherIconTable.iconOfWire(getWxValue(), isDay);
    }

    /**
     * Uses the same decision as getBigWeatherIconRes(Context), so both return the same resource
     * id.
     */
    public int getWeatherIconRes(Context context) {
        boolean isDay = WeatherDayNight.isDay(context, System.currentTimeMillis(), this);
        return WeatherIconTable.iconOfWire(getWxValue(), isDay);
    }


    public TownNowItem(String cityId, String cityName, String townId, String townName) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.townId = townId;
        this.townName = townName;
    }

    public TownNowItem(String cityId, String cityName, String townId, String townName,
                       TownNow dto) {
        this(cityId, cityName, townId, townName);
        this.dto = dto;
    }

    /**
     * Parses with the default locale. Null or blank input gives null, and a failure is reported
     * with the label naming the field and then also gives null.
     */
    private static Date parseLocal(String localIsoLike, String label) {
        if (localIsoLike == null || localIsoLike.trim().isEmpty()) return null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return format.parse(localIsoLike);
        } catch (ParseException | RuntimeException ex) {
            AppUtil.reportSafely("TownNowItem " + label + "看不懂：" + localIsoLike, ex);
            return null;
        }
    }

    private static Integer toInt(Double value) {
        if (value == null) return null;
        // Rounds half up: 27.5 gives 28 and 27.4 gives 27; null stays null.
        return (int) Math.round(value);
    }

    private static String toLocal(String utcString) {
        if (utcString == null) return null;
        return TimeParser.toLocalString(utcString, "yyyy-MM-dd HH:mm:ss");
    }

    public int getBigWeatherIconRes() {
        String dateTimeString =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        return WeatherIconTable.iconOfWire(getWxValue(),
                WeatherIcon.isDayFromTimeString(dateTimeString));
    }

    public String getCI() {
        // Returns "" rather than null when there is no dto or no comfort text.
        return dto == null || dto.comfortText == null ? "" : dto.comfortText;
    }

    public String getCityId() {
        return this.cityId;
    }

    public String getCityName() {
        return this.cityName;
    }

    public Date getDateTime() {
        return parseLocal(getDt(), "資料時間");
    }

    public String getDt() {
        return null;
    }

    public String getDtFormatString() {
        Date date = this.getDateTime();
        if (date == null) return null;

        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);

        final int month = dateCal.get(Calendar.MONTH) + 1;
        final int day = dateCal.get(Calendar.DAY_OF_MONTH);
        final int weekDay = dateCal.get(Calendar.DAY_OF_WEEK);
        int nowHour = dateCal.get(Calendar.HOUR_OF_DAY);
        int nowMinute = dateCal.get(Calendar.MINUTE);

        final String monthDayHourMinute = String.format("%02d:%02d", nowHour, nowMinute);
        return monthDayHourMinute;
    }

    /**
     * 降雨機率
     */
    public Integer getPoP() {
        // The rounded chance of rain, or null when the dto or its value is missing.
        return dto == null ? null : toInt(dto.pop);
    }

    /**
     * 降雨機率
     * 例: 0
     */
    public String getPoPString() {
        Integer value = getPoP();
        return value == null ? "-" : String.valueOf(value);
    }

    /**
     * 相對濕度，單位 %
     */
    public Integer getRH() {
        return dto == null ? null : toInt(dto.humidity);
    }

    /**
     * 相對濕度，單位 %
     */
    public String getRHString() {
        Integer i = getRH();
        return i == null ? "-" : String.valueOf(i);
    }

    /**
     * 降雨量，單位 mm
     */
    public Integer getRainH() {
        // Rainfall is rounded to whole millimetres, so 0.4 gives 0 and 0.6 gives 1.
        return dto == null ? null : toInt(dto.rainfall);
    }

    /**
     * 降雨量，單位 mm
     */
    public String getRainHString() {
        Integer i = getRainH();
        return i == null ? "-" : String.valueOf(i);
    }

    /**
     * 日出時間, 有覆寫值時優先使用
     */
    public String getSunRise() {
        // A non-null override from setSunRise wins; otherwise the dto's sunrise is converted by
        // TimeParser.toLocalString to the local yyyy-MM-dd HH:mm:ss form.
        if (overriddenSunRise != null) return this.overriddenSunRise;
        return dto == null ? null : toLocal(dto.sunrise);
    }

    public String getSunSet() {
        // Uses the same precedence as getSunRise, taking setSunSet's value first.
        if (overriddenSunSet != null) return this.overriddenSunSet;
        return dto == null ? null : toLocal(dto.sunset);
    }

    public Date getSunriseDate() {
        // A bad string is reported under the sunrise label and returns null.
        return parseLocal(getSunRise(), "日出");
    }

    public String getSunriseFormatString() {
        Date date = this.getSunriseDate();
        if (date == null) return null;

        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);

        final int month = dateCal.get(Calendar.MONTH) + 1;
        final int day = dateCal.get(Calendar.DAY_OF_MONTH);
        final int weekDay = dateCal.get(Calendar.DAY_OF_WEEK);
        int nowHour = dateCal.get(Calendar.HOUR_OF_DAY);
        int nowMinute = dateCal.get(Calendar.MINUTE);

        // Only the zero-padded 24-hour time is returned, for example "05:32". The result is null
        // when no sunrise is known or it cannot be parsed.
        final String monthDayHourMinute = String.format("%02d:%02d", nowHour, nowMinute);
        return monthDayHourMinute;
    }

    public Date getSunsetDate() {
        return parseLocal(getSunSet(), "日落");
    }

    public String getSunsetFormatString() {
        Date date = this.getSunsetDate();
        if (date == null) return null;

        Calendar dateCal = Calendar.getInstance();
        dateCal.setTime(date);

        final int month = dateCal.get(Calendar.MONTH) + 1;
        final int day = dateCal.get(Calendar.DAY_OF_MONTH);
        final int weekDay = dateCal.get(Calendar.DAY_OF_WEEK);
        int nowHour = dateCal.get(Calendar.HOUR_OF_DAY);
        int nowMinute = dateCal.get(Calendar.MINUTE);

        // Like getSunriseFormatString, only the HH:mm of sunset is returned, and null when it is
        // unknown.
        final String monthDayHourMinute = String.format("%02d:%02d", nowHour, nowMinute);
        return monthDayHourMinute;
    }

    /**
     * 攝氏溫度 ℃
     */
    public Integer getT1() {
        return dto == null ? null : toInt(dto.temperature);
    }

    /**
     * 攝氏溫度 ℃
     */
    public String getT1_String() {
        Integer i = getT1();
        // Returns "-" when the value is missing, otherwise the rounded temperature as digits.
        return i == null ? "-" : String.format("%d", i);
    }

    /**
     * 體感溫度
     */
    public Integer getT2() {
        return dto == null ? null : toInt(dto.apparentTemperature);
    }

    /**
     * 體感溫度
     */
    public String getT2_String() {
        Integer i = getT2();
        return i == null ? "-" : String.format("%d", i);
    }

    public String getTownId() {
        return this.townId;
    }

    public String getTownName() {
        return this.townName;
    }

    public int getWeatherIconRes() {
        String dateTimeString =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        return WeatherIconTable.iconOfWire(getWxValue(),
                WeatherIcon.isDayFromTimeString(dateTimeString));
    }

    /**
     * 風向
     * 例: N, NE, E, NW
     */
    public String getWindDir() {
        // Returns only what setWindDir stored, and null until then.
        return WindDir;
    }

    /**
     * 風向
     * 例: 北風, 北北東風
     */
    public String getWindDirChinese() {
        return WindDirChinese;
    }

    /**
     * 風速
     * 單位:  公尺/秒
     */
    public Integer getWindSpeed() {
        return WindSpeed;
    }

    /**
     * 風速, 單位:  公尺/秒
     */
    public String getWindSpeedString() {
        // Returns "-" until setWindSpeed gives a value.
        Integer value = getWindSpeed();
        return value == null ? "-" : String.valueOf(value);
    }

    /**
     * 天氣狀態描述
     * 例: 晴
     */
    public String getWx() {
        return dto == null || dto.weatherText == null ? "" : dto.weatherText;
    }

    /**
     * 天氣現象代碼
     */
    public String getWxValue() {
        // The raw weather code, null without a dto; the icon getters pass it to
        // WeatherIconTable.iconOfWire.
        return dto == null ? null : dto.weatherCode;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setSunRise(String sunrise) {
        // A non-null value overrides the dto's sunrise; passing null restores it.
        this.overriddenSunRise = sunrise;
    }

    public void setSunSet(String sunset) {
        this.overriddenSunSet = sunset;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setWindDir(String windDir) {
        WindDir = windDir;
    }

    public void setWindDirChinese(String windDirChinese) {
        WindDirChinese = windDirChinese;
    }

    public void setWindSpeed(Integer windSpeed) {
        WindSpeed = windSpeed;
    }

}

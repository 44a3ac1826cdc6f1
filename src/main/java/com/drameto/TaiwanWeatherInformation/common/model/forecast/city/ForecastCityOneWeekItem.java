/*
 * Wraps one ForecastPeriod of a county's week forecast and exposes its values as text, rounded
 * integers and dates. The constructor converts the UTC start and end to local strings once. The
 * date getters parse those strings back with the same pattern, and the display format builds on
 * the parsed start. Missing temperatures show as "-" and missing times as null; an unparsable time
 * is reported through AppUtil and then treated as missing.
 */
package com.drameto.TaiwanWeatherInformation.common.model.forecast.city;

import BriveVo.AppUtil;
import BriveVo.TimeParser;

import com.drameto.TaiwanWeatherInformation.common.model.WeatherIcon;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIconTable;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastPeriod;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** 縣市一週預報的單個時間段。 */
public class ForecastCityOneWeekItem implements Serializable {

    private static final String LOCAL_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public final ForecastPeriod period;
    private final String startLocal;
    private final String endLocal;

    /**
     * period must not be null, because its start and end are converted here.
     */
    public ForecastCityOneWeekItem(ForecastPeriod period) {
        this.period = period;
        this.startLocal = toLocal(period.startAt);
        this.endLocal = toLocal(period.endAt);
    }

    /** 最高／最低溫（無則 {@code null}）。 */
    public Integer getMaxT() {
        return period == null ? null : toInt(period.tempHigh);
    }

    public Integer getMinT() {
        return period == null ? null : toInt(period.tempLow);
    }

    // ------------------------------------------------------------------
    // Java Bean getters
    // ------------------------------------------------------------------
    public String getStartTimeString() {
        return startLocal;
    }

    public String getEndTimeString() {
        return endLocal;
    }

    /**
     * Example: a high of 31.5 rounds to 32 and shows as "32"; no value shows as "-".
     */
    public String getMaxTString() {
        Integer maxT = getMaxT();
        return maxT == null ? "-" : String.valueOf(maxT);
    }

    public String getMinTString() {
        Integer minT = getMinT();
        return minT == null ? "-" : String.valueOf(minT);
    }

    public String getWx() {
        return period != null && period.weatherText != null ? period.weatherText : "";
    }

    /** 天氣現象的原始代碼；查天氣圖示用。 */
    public String getWxValue() {
        return period == null ? null : period.weatherCode;
    }

    public int getWeatherIconRes() {
        return WeatherIconTable.iconOfWire(getWxValue(), WeatherIcon.isDayFromTimeString(startLocal));
    }

    /**
     * 開始時間格式化成「月/日 星期」換行「時:分」；無開始時間時回傳 {@code null}。
     */
    public String getFormatStartTime() {
        // Index 0 is empty because Calendar.DAY_OF_WEEK runs from 1 (Sunday, 日) to 7 (Saturday,
        // 六).
        String[] timeWeek = {"", "日", "一", "二", "三", "四", "五", "六"};
        Date timeDate = getStartTime();
        if (timeDate == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(timeDate);
        // Example: a Thursday start on month 3, day 7 at 06:00 gives "3/7 四", a line break, then
        // "06:00". Month and day are not zero-padded, but hour and minute are.
        return String.format(Locale.TAIWAN, "%d/%d %s\n%02d:%02d",
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                timeWeek[calendar.get(Calendar.DAY_OF_WEEK)],
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    public Date getStartTime() {
        return parse(startLocal);
    }

    public Date getEndTime() {
        return parse(endLocal);
    }

    private static String toLocal(String utc) {
        return utc == null ? null : TimeParser.convertToLocal(utc, LOCAL_FORMAT);
    }

    private static Integer toInt(Double value) {
        // Math.round rounds half up, so 22.5 gives 23 and -0.5 gives 0, before the long result is
        // narrowed to int.
        return value == null ? null : (int) Math.round(value);
    }

    private static Date parse(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            // A new formatter is made on each call because SimpleDateFormat keeps parse state and
            // cannot be shared across threads.
            SimpleDateFormat format = new SimpleDateFormat(LOCAL_FORMAT, Locale.TAIWAN);
            return format.parse(value);
        } catch (ParseException | RuntimeException e) {
            // A failure is reported and turned into null, so callers treat a bad time the same as
            // a missing one.
            AppUtil.reportSafely("ForecastCityOneWeekItem 時間看不懂：" + value, e);
            return null;
        }
    }
}

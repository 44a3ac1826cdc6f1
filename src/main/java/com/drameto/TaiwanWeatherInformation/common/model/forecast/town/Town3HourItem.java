/*
 * Wraps one ForecastPeriod for display. The constructor converts the period's start and end
 * through TimeParser into local "yyyy-MM-dd HH:mm:ss" strings, and every time getter parses those
 * strings again, so an item built without a period gives null or "" for all times. Numeric getters
 * round the period's doubles to Integer, and their String twins print "-" when a value is missing.
 * Wind getters prefer values stored by overrideWind over the period's own. initIconDrawable turns
 * the weather and wind icon resources into scaled bitmap drawables cached in transient fields, so
 * they must be rebuilt after deserialization.
 */
package com.drameto.TaiwanWeatherInformation.common.model.forecast.town;

import BriveVo.AppUtil;
import BriveVo.MapDrawableIds;
import BriveVo.TimeParser;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.drameto.TaiwanWeatherInformation.common.model.WeatherIcon;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIconTable;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastPeriod;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastWind;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * App 內部使用的鄉鎮市區 3 小時資料結構
 */
public class Town3HourItem implements Serializable {
    /** 覆寫用的風向與風速, 有值時優先於 period 的資料 */
    private String filledWindDir;
    /**
     * A null in any of the three override fields makes the matching getter fall back to the
     * period.
     */
    private String filledWindDirCh;
    private Integer filledWindSpeed;

    /**
     * 此時段的預報資料
     */
    public ForecastPeriod period;

    /**
     * Transient, so both fields are null after deserialization; initIconDrawable fills them and
     * rebuilds only while either is null.
     */
    public transient Drawable iconWeatherDrawable;
    public transient Drawable iconWindDirDrawable;

    /**
     * Set only by the period constructor; the no-arg constructor or a null period leaves both
     * null.
     */
    private String startLocal;  // yyyy-MM-dd HH:mm:ss
    private String endLocal;  //yyyy-MM-dd HH:mm:ss

    public Town3HourItem() {}

    public Town3HourItem(ForecastPeriod period) {
        this.period = period;
        if (period != null) {
            this.startLocal = toLocal(period.startAt);
            this.endLocal = toLocal(period.endAt);
        }
    }

    /**
     * Renders a drawable resource to a bitmap of the given size. An id of -1 means no icon and
     * yields null, as does a resource that loads as null. Bitmap drawables are scaled directly,
     * and anything else is drawn onto a blank canvas.
     */
    private Bitmap drawableToBitmap(Context mContext, int apiDrawableId, int iconWidth,
                                    int iconHeight) {
        if (apiDrawableId == -1) {
            return null;
        }
        Resources resources = mContext.getResources();
        // ResourcesCompat reads the drawable through its thread-local TypedValue.
        Drawable drawable = ResourcesCompat.getDrawable(resources, apiDrawableId, null);
        if (drawable == null) return null;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // A BitmapDrawable that holds a bitmap is copied with filtered scaling to the exact
            // target size instead of being redrawn.
            if (bitmapDrawable.getBitmap() != null) {
                return Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), iconWidth, iconHeight, true);
            }
        }
        // Other drawable kinds, or a BitmapDrawable without a bitmap, are drawn into a transparent
        // ARGB_8888 bitmap, and setBounds stretches them to fill it.
        Bitmap bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Null or blank input gives null. A parse error is reported through AppUtil.reportSafely and
     * also gives null, so callers see bad input the same way as missing input. A new
     * SimpleDateFormat is built on each call because instances are not thread-safe.
     */
    private static Date parseLocal(String localIsoLike) {
        if (localIsoLike == null || localIsoLike.trim().isEmpty()) return null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN);
            return format.parse(localIsoLike);
        } catch (ParseException | RuntimeException ex) {
            AppUtil.reportSafely("Town3HourItem 時間看不懂：" + localIsoLike, ex);
            return null;
        }
    }

    /**
     * Rounds half up through Math.round: 23.5 gives 24, 23.4 gives 23, and -0.5 gives 0; null
     * stays null.
     */
    private static Integer toInt(Double value) {
        if (value == null) return null;
        return (int) Math.round(value);
    }

    private static String toLocal(String utcString) {
        if (utcString == null) return null;
        return TimeParser.toLocalString(utcString, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 體感溫度
     */
    public Integer getAT() {
        // Null when there is no period or the period has no apparent temperature.
        return period == null ? null : toInt(period.apparentTemperature);
    }

    /**
     * 體感溫度文字
     *
     * @return 無資料時為 -
     */
    public String getATString() {
        Integer value = getAT();
        // "-" takes the place of a missing value; the other String getters follow the same rule.
        return value == null ? "-" : String.valueOf(value);
    }

    /**
     * 舒適度描述
     * 例: 舒適至悶熱、稍有寒意、寒冷至非常寒冷
     */
    public String getCI() {
        // Returns "" rather than null when the text is absent, unlike getCIValue, which passes the
        // raw code or null through.
        return period == null || period.comfortText == null ? "" : period.comfortText;
    }

    public String getCIValue() {
        return period == null ? null : period.comfortCode;
    }

    /**
     * 取得該次資料結束時間
     */
    public Date getEndTime() {
        return parseLocal(this.endLocal);
    }

    /**
     * 取得該次資料結束時間
     *
     * @return 時間格式 yyyy-MM-dd HH:mm:ss
     */
    public String getEndTimeString() {
        return this.endLocal;
    }

    /**
     * 取出開始時間的月/日
     *
     * @return 月/日
     */
    public String getMonthDayString() {
        final Date time = getStartTime();
        if (time == null) return "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        // Calendar.MONTH is zero-based, hence the +1. Both parts are zero-padded, so month 3, day
        // 7 gives "03/07".
        final String monthDayString = String.format("%02d/%02d",
                cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        return monthDayString;
    }

    /**
     * 降雨機率
     */
    public Integer getPoP() {
        return period == null ? null : toInt(period.pop);
    }

    /**
     * 降雨機率
     *
     * @return 例: 0
     */
    public String getPoPString() {
        Integer value = getPoP();
        return value == null ? "-" : String.valueOf(value);
    }

    /**
     * 相對濕度
     */
    public Integer getRh() {
        return period == null ? null : toInt(period.humidity);
    }

    /**
     * 相對濕度
     * 例 : 90
     */
    public String getRhString() {
        Integer value = getRh();
        return value == null ? "-" : String.valueOf(value);
    }

    /**
     * 取得該次資料開始時間
     */
    public Date getStartTime() {
        return parseLocal(this.startLocal);
    }

    /**
     * 三天內以「今天」「明天」「後天」加星期及時間表示, 其餘用 getStartTimeFormatString()
     *
     * @return 例: 今天 (日)<br>\n11:00
     */
    public String getStartTimeDayOfWeekFormat() {
        // Index 0 is empty because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        final String[] WEEKDAY_STRINGS = {"", "日", "一", "二", "三", "四", "五", "六"};
        final Date time = getStartTime();
        if (time == null) return "";
        // Today's year, month and day are written unpadded and parsed back with yyyy-MM-dd, which
        // accepts them. The result is today's midnight in the default time zone.
        String dateString = String.format("%d-%d-%d",
                Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        Date today = null;
        Date targetDay = null;
        int targetDayOfWeek = 0;
        int targetHour = 0;
        int targetMinute = 0;
        final DateFormat DEFAULT_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
        try {
            today = DEFAULT_DATE_TIME_FORMAT.parse(dateString);
        } catch (Exception e) {
        }
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(time);
            // The start time is cut to its own midnight the same way, while its hour, minute and
            // weekday are kept from the full time.
            dateString = String.format("%d-%d-%d",
                    cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
            targetHour = cal.get(Calendar.HOUR_OF_DAY);
            targetMinute = cal.get(Calendar.MINUTE);
            targetDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            targetDay = DEFAULT_DATE_TIME_FORMAT.parse(dateString);
        } catch (Exception e) {
        }

        if (today == null || targetDay == null) {
            return getStartTimeFormatString();
        }

        // Counts whole days between the two midnights, truncated. A start two calendar days ahead
        // gives 2 and is labelled 後天. Earlier days are negative and, like three or more days
        // ahead, fall back to getStartTimeFormatString.
        long dayInterval = (targetDay.getTime() - today.getTime()) / 1000 / 24 / 3600;
        if (dayInterval == 0) {
            // The day label and the zero-padded time are joined by a "<br>" tag followed by a
            // newline, for example 今天 (二), then 09:00 on the next line.
            return String.format("今天 (%s)<br>\n%02d:%02d", WEEKDAY_STRINGS[targetDayOfWeek], targetHour, targetMinute);
        } else if (dayInterval == 1) {
            return String.format("明天 (%s)<br>\n%02d:%02d", WEEKDAY_STRINGS[targetDayOfWeek], targetHour, targetMinute);
        } else if (dayInterval == 2) {
            return String.format("後天 (%s)<br>\n%02d:%02d", WEEKDAY_STRINGS[targetDayOfWeek], targetHour, targetMinute);
        } else {
            return getStartTimeFormatString();
        }
    }

    /**
     * 取出開始時間的日期(月/日)、星期及時間
     *
     * @return 月/日 (星期)<br>\n時:分
     */
    public String getStartTimeFormatString() {
        final String[] WEEKDAY_STRINGS = {"", "日", "一", "二", "三", "四", "五", "六"};
        final Date time = getStartTime();
        if (time == null) return "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        // Month and day are unpadded but the time is padded. Month 3, day 7, a Tuesday at 9:00
        // gives "3/7 (二)", then the "<br>" tag and a newline, then "09:00".
        final String monthDayHourMinute = String.format("%d/%d (%s)<br>\n%02d:%02d", cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH), WEEKDAY_STRINGS[cal.get(Calendar.DAY_OF_WEEK)],
                cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        return monthDayHourMinute;
    }

    /**
     * 取得該次資料開始時間
     *
     * @return 時間格式 yyyy-MM-dd HH:mm:ss
     */
    public String getStartTimeString() {
        return this.startLocal;
    }

    /**
     * 攝氏溫度
     */
    public Integer getT() {
        return period == null ? null : toInt(period.temperature);
    }

    /**
     * 攝氏溫度
     * 例 : 20
     */
    public String getTString() {
        Integer value = getT();
        return value == null ? "-" : String.valueOf(value);
    }

    /**
     * 露點溫度
     */
    public Integer getTd() {
        return period == null ? null : toInt(period.dewPoint);
    }

    /**
     * 露點溫度
     * 例 : 20
     */
    public String getTdString() {
        Integer value = getTd();
        return value == null ? "-" : String.valueOf(value);
    }

    /**
     * 取出開始時間的時:分
     *
     * @return 中午: 12:00, 早上: 06:00
     */
    public String getTimeString() {

        final Date time = getStartTime();
        if (time == null) return "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        // The hour is 24-hour and zero-padded, so 6:00 gives "06:00" and 18:30 gives "18:30".
        final String monthDayString = String.format("%02d:%02d",
                cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        return monthDayString;
    }

    /**
     * 天氣圖示資源, 依開始時間判斷日夜
     */
    public int getWeatherIconRes() {
        // Day or night comes from WeatherIcon.isDayFromTimeString on the start string, not from
        // this class's isDay().
        return WeatherIconTable.iconOfWire(getWxValue(), WeatherIcon.isDayFromTimeString(startLocal));
    }

    /**
     * 取出開始時間的星期
     *
     * @return 一
     */
    public String getWeekString() {
        final String[] WEEKDAY_STRINGS={"", "日", "一", "二", "三", "四", "五", "六"};
        final Date time = getStartTime();
        if (time == null) return "";
        Calendar cal = Calendar.getInstance();
        cal.setTime(time);
        // DAY_OF_WEEK gives 1 to 7, which skips the empty first slot, so Monday (2) gives 一.
        Integer value=cal.get(Calendar.DAY_OF_WEEK);
        return "" + WEEKDAY_STRINGS[value];
    }

    /**
     * 風向
     *
     * @return 例: N, NE, E, NW
     */
    public String getWindDir() {
        // An override set by overrideWind wins; otherwise the period's direction is converted by
        // ForecastWind.degToCompass.
        if (filledWindDir != null) return filledWindDir;
        if (period == null) return null;
        return ForecastWind.degToCompass(period.windDirection);
    }

    /**
     * 風向
     *
     * @return 例: 北風, 北北東風
     */
    public String getWindDirCh() {
        if (filledWindDirCh != null) return filledWindDirCh;
        // Returns "" rather than null when neither source has a value.
        return period == null || period.windDirectionText == null ? "" : period.windDirectionText;
    }

    /**
     * 風圖示
     */
    public int getWindDirIcon() {
        // The array order follows the codes of getWindDirValue: slot 0 is the generic wind icon
        // for no or unknown direction, and slots 1 to 8 are E, W, S, N, SE, NE, SW and NW.
        int[] iconArray = {
                MapDrawableIds.icon_wind,
                MapDrawableIds.icon_wind_e,
                MapDrawableIds.icon_wind_w,
                MapDrawableIds.icon_wind_s,
                MapDrawableIds.icon_wind_n,
                MapDrawableIds.icon_wind_es,
                MapDrawableIds.icon_wind_en,
                MapDrawableIds.icon_wind_ws,
                MapDrawableIds.icon_wind_wn
        };
        int windDir = getWindDirValue();
        // Codes outside 0 to 8 return -1, which drawableToBitmap treats as no icon.
        if (windDir < 0 || windDir >= 9) {
            return -1;
        }
        return iconArray[windDir];
    }

    /**
     * 風向
     *
     * @return 風向   0: 無或無法辨識, 1: 東, 2: 西, 3: 南, 4: 北, 5: 東南, 6: 東北, 7: 西南, 8: 西北
     */
    public int getWindDirValue() {
        String value = getWindDir();

        // Matching is case-insensitive and covers only the eight codes below. Any other string,
        // such as a three-letter direction like NNE, falls to 0.
        if (value == null) return 0;
        if (value.equalsIgnoreCase("E")) return 1;
        if (value.equalsIgnoreCase("W")) return 2;
        if (value.equalsIgnoreCase("S")) return 3;
        if (value.equalsIgnoreCase("N")) return 4;
        if (value.equalsIgnoreCase("SE")) return 5;
        if (value.equalsIgnoreCase("NE")) return 6;
        if (value.equalsIgnoreCase("SW")) return 7;
        if (value.equalsIgnoreCase("NW")) return 8;
        else return 0;
    }

    /**
     * 風速, 單位:  公尺/秒
     */
    public Integer getWindSpeed_ms() {
        // An override from overrideWind takes precedence over the period's rounded wind speed.
        if (filledWindSpeed != null) return filledWindSpeed;
        return period == null ? null : toInt(period.windSpeed);
    }

    /**
     * 風速, 單位:  公尺/秒,
     * 例 : 2
     */
    public String getWindSpeed_msString() {
        Integer value = getWindSpeed_ms();
        return value == null ? "-" : String.valueOf(value);
    }

    /**
     * 天氣現象描述
     * 例: 晴時多雲
     */
    public String getWx() {
        return period == null || period.weatherText == null ? "" : period.weatherText;
    }

    /**
     * 天氣現象代碼
     */
    public String getWxValue() {
        return period == null ? null : period.weatherCode;
    }

    public void initIconDrawable(Context mContext, int dayNightIconHeight,
                                 int dayNightIconWidth) {
        // Runs only while at least one drawable is missing, and then rebuilds both. A failed load
        // leaves that field null, so a later call tries again.
        if (iconWeatherDrawable == null || iconWindDirDrawable == null) {
            // init drawable
            {
                // The weather icon resource depends on whether the start time is day or night,
                // through getWeatherIconRes.
                Bitmap bitmap = drawableToBitmap(mContext, getWeatherIconRes(), dayNightIconHeight,
                        dayNightIconWidth);
                if (bitmap != null) {
                    iconWeatherDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
                    // Filtering smooths the bitmap when a view draws it at a size other than its
                    // own.
                    iconWeatherDrawable.setFilterBitmap(true);
                }
            }
            // init drawable
            {
                // The wind icon comes from getWindDirIcon; a result of -1 yields no bitmap and
                // leaves the field null.
                Bitmap bitmap = drawableToBitmap(mContext, getWindDirIcon(), dayNightIconHeight,
                        dayNightIconWidth);
                if (bitmap != null) {
                    iconWindDirDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
                    iconWindDirDrawable.setFilterBitmap(true);
                }
            }
        }
    }


    /**
     * 是否為白天
     * @return true = 是；false = 夜晚
     */
    public boolean isDay() {
        // Day means a start hour from 6 through 17, so 06:00 is day and 18:00 is night. An item
        // with no start time counts as day.
        Date d = getStartTime();
        if (d != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            int hr = calendar.get(Calendar.HOUR_OF_DAY);
            return hr >= 6 && hr < 18;
        }
        return true;
    }

    /** 覆寫風向與風速, 之後的取值優先用這裡給的值 */
    public void overrideWind(String dir, String chineseDir, Integer windSpeed_ms) {
        filledWindDir = dir;
        filledWindDirCh = chineseDir;
        filledWindSpeed=windSpeed_ms;
    }

}

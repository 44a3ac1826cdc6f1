/*
 * Wraps one ForecastPeriod of a town's week forecast and turns it into rounded numbers, display
 * strings, relative day labels, wind direction icons and pre-scaled icon drawables. The period
 * constructor converts the UTC start and end into local strings, and each time getter parses them
 * back on demand. The no-argument constructor leaves those strings null, and assigning period
 * afterwards does not fill them in. Numeric getters return null for missing data, while their
 * String variants return "-". initIconDrawable must run with a Context before the two drawable
 * fields are used.
 */
package com.drameto.TaiwanWeatherInformation.common.model.forecast.town;

import BriveVo.AppUtil;
import BriveVo.MapDrawableIds;
import BriveVo.MessageFormatter;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastTimeSlice;
import BriveVo.TimeParser;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.drameto.TaiwanWeatherInformation.common.model.WeatherIcon;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIconTable;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastPeriod;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastWind;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 鄉鎮週預報的單一時間段；所有 getter 都透過 {@code period} 取值。
 *
 * <p>繪圖快取（{@code iconWeatherDrawable}／{@code iconWindDirDrawable}）由
 * {@code initIconDrawable} 填入。
 */
public class Town1WeekItem implements Serializable {

    private static final String LOCAL_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * This field is public and mutable; replacing it changes every value getter but not the cached
     * local start and end strings.
     */
    public ForecastPeriod period;

    private String startLocal;
    private String endLocal;

    /**
     * transient: these fields are not serialized, so a deserialized item has null drawables until
     * initIconDrawable runs again.
     */
    public transient Drawable iconWeatherDrawable;
    public transient Drawable iconWindDirDrawable;

    public Town1WeekItem() {
    }

    /**
     * A null period is accepted here and simply leaves both local strings null.
     */
    public Town1WeekItem(ForecastPeriod period) {
        this.period = period;
        if (period != null) {
            this.startLocal = toLocal(period.startAt);
            this.endLocal = toLocal(period.endAt);
        }
    }

    /**
     * Returns null for id -1, the no-icon value from getWindDirIcon, or when getDrawable yields
     * null. A bitmap-backed drawable is scaled with filtering; any other drawable is drawn onto a
     * new ARGB_8888 canvas of the requested size. width and height must be positive, because
     * Android's bitmap factories reject zero or negative sizes.
     */
    private Bitmap drawableToBitmap(Context context, int id, int width, int height) {
        if (id == -1) {
            return null;
        }
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(id, null);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            return Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw; otherwise the drawable keeps empty bounds and the bitmap
        // stays blank.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // ============================================================
    // 時間
    // ============================================================

    public Date getEndTime() {
        return parseLocal(endLocal);
    }

    public String getEndTimeString() {
        return endLocal;
    }

    public Date getStartTime() {
        return parseLocal(startLocal);
    }

    public String getStartTimeString() {
        return startLocal;
    }

    /**
     * Labels the start as today, tomorrow or the day after (今天/明天/後天), with the weekday and a
     * time-of-day label, comparing calendar dates only. Any other day, or a failure to rebuild
     * either date, falls back to getStartTimeFormatString.
     */
    public String getStartTimeDayOfWeekFormat() {
        String[] timeWeek = {"", "日", "一", "二", "三", "四", "五", "六"};

        Date timeDate = getStartTime();
        if (timeDate == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date dateTodayD = null;
        Date dateLastD = null;

        Integer timeDateString = null;
        try {
            Calendar today = Calendar.getInstance();
            // Both today and the start are rebuilt from year-month-day text, so the time of day
            // drops out before the subtraction.
            dateTodayD = simpleDateFormat.parse(String.format("%d-%d-%d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)));
        } catch (Exception ignored) {
        }

        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(timeDate);
            timeDateString = calendar.get(Calendar.DAY_OF_WEEK);
            dateLastD = simpleDateFormat.parse(String.format("%d-%d-%d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        } catch (Exception ignored) {
        }

        if (dateTodayD == null || dateLastD == null) {
            return getStartTimeFormatString();
        }

        // This gives whole days between the two midnights. Example: today on the 5th and a start
        // on the 7th give 172,800,000 ms / 1000 / 86400 = 2, so the 後天 branch runs; a start before
        // today gives a negative value and takes the fallback.
        long int_Date = (dateLastD.getTime() - dateTodayD.getTime()) / 1000 / (3600 * 24);

        String timeOfDayType = ForecastTimeSlice.timeOfDayLabel(getStartTime(), getEndTime());

        if (int_Date == 0) {
            // The pieces go to MessageFormatter in display order: day word, weekday, closing
            // markup, then the time-of-day label from ForecastTimeSlice.
            return MessageFormatter.format("今天 (", timeWeek[timeDateString], ")<br>\n", timeOfDayType);
        } else if (int_Date == 1) {
            return MessageFormatter.format("明天 (", timeWeek[timeDateString], ")<br>\n", timeOfDayType);
        } else if (int_Date == 2) {
            return MessageFormatter.format("後天 (", timeWeek[timeDateString], ")<br>\n", timeOfDayType);
        } else {
            return getStartTimeFormatString();
        }
    }

    /**
     * Example: a Thursday start on month 3, day 7 gives "3/7 (四)<br>", then a newline and the
     * ForecastTimeSlice time-of-day label. Returns "" when there is no parsable start.
     */
    public String getStartTimeFormatString() {
        String[] timeWeek = {"", "日", "一", "二", "三", "四", "五", "六"};

        Date timeDate = getStartTime();
        if (timeDate == null) {
            return "";
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(timeDate);
        int monty = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int dateOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        String timeOfDayType = ForecastTimeSlice.timeOfDayLabel(getStartTime(), getEndTime());

        return String.format("%d/%d (%s)<br>\n%s", monty, day, timeWeek[dateOfWeek], timeOfDayType);
    }

    /**
     * Gives the single weekday character for the start, for example "日" for Sunday, or "" when
     * there is no start.
     */
    public String getWeekString() {
        String[] timeWeek = {"", "日", "一", "二", "三", "四", "五", "六"};
        Date startTimeDate = getStartTime();
        if (startTimeDate == null) return "";

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTimeDate);
        return timeWeek[calendar.get(Calendar.DAY_OF_WEEK)] + "";
    }

    public String getTimeString() {
        Date startTimeDate = getStartTime();
        if (startTimeDate == null) return "";

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTimeDate);
        // Hour and minute are zero-padded, so 6:05 becomes "06:05".
        return String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public String getMonthDayString() {
        Date startTimeDate = getStartTime();
        if (startTimeDate == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTimeDate);
        // Month and day are zero-padded, so month 3, day 7 becomes "03/07".
        return String.format("%02d/%02d", calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    // ============================================================
    // 逐項數值
    // ============================================================

    public Integer getT() {
        // Each numeric getter returns null when either period or its own field is missing, and
        // otherwise the value rounded by toInt.
        return period == null ? null : toInt(period.temperature);
    }

    public String getTString() {
        Integer t = getT();
        // Each String variant maps a missing value to "-". Example: 18.4 becomes "18".
        return t == null ? "-" : String.valueOf(t);
    }

    public Integer getMaxT() {
        return period == null ? null : toInt(period.tempHigh);
    }

    public String getMaxTString() {
        Integer maxt = getMaxT();
        return maxt == null ? "-" : String.valueOf(maxt);
    }

    public Integer getMinT() {
        return period == null ? null : toInt(period.tempLow);
    }

    public String getMinTString() {
        Integer mint = getMinT();
        return mint == null ? "-" : String.valueOf(mint);
    }

    public Integer getTd() {
        return period == null ? null : toInt(period.dewPoint);
    }

    public String getTdString() {
        Integer td = getTd();
        return td == null ? "-" : String.valueOf(td);
    }

    public Integer getRh() {
        return period == null ? null : toInt(period.humidity);
    }

    public String getRhString() {
        Integer rh = getRh();
        return rh == null ? "-" : String.valueOf(rh);
    }

    public Integer getPoP() {
        return period == null ? null : toInt(period.pop);
    }

    public String getPoPString() {
        Integer pop = getPoP();
        return pop == null ? "-" : String.valueOf(pop);
    }

    public Integer getMaxAT() {
        return period == null ? null : toInt(period.apparentTemperatureHigh);
    }

    public Integer getMinAT() {
        return period == null ? null : toInt(period.apparentTemperatureLow);
    }

    /** Comfort text of the period; "" when there is none. */
    public String getCI() {
        return period == null || period.comfortText == null ? "" : period.comfortText;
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

    /** 是否屬於白天段（開始時間在 06:00–18:00 之間）；無開始時間時視為白天。 */
    public boolean isDay() {
        Date d = getStartTime();
        if (d != null) {
            Calendar now = Calendar.getInstance();
            now.setTime(d);
            int h = now.get(Calendar.HOUR_OF_DAY);
            return h >= 6 && h < 18;
        }
        return true;
    }

    // ============================================================
    // 風力與風向
    // ============================================================

    public String getWindSpeed_msString() {
        Integer windGust_mps = getWindSpeed_ms();
        return windGust_mps == null ? "-" : String.valueOf(windGust_mps);
    }

    public Integer getWindSpeed_ms() {
        return period == null ? null : toInt(period.windSpeed);
    }

    public String getWindDir() {
        // The compass text comes from ForecastWind.degToCompass on the raw direction; it is null
        // when there is no period.
        return period == null ? null : ForecastWind.degToCompass(period.windDirection);
    }

    public String getWindDirCh() {
        return period != null && period.windDirectionText != null ? period.windDirectionText : "";
    }

    /**
     * The icons are indexed by getWindDirValue. Index 0 is the generic wind icon for a missing or
     * unmatched direction, and 1–8 follow E, W, S, N, SE, NE, SW, NW. -1 is the no-icon value that
     * drawableToBitmap skips.
     */
    public int getWindDirIcon() {
        int[] icons = {MapDrawableIds.icon_wind, MapDrawableIds.icon_wind_e, MapDrawableIds.icon_wind_w, MapDrawableIds.icon_wind_s,
                MapDrawableIds.icon_wind_n, MapDrawableIds.icon_wind_es, MapDrawableIds.icon_wind_en, MapDrawableIds.icon_wind_ws,
                MapDrawableIds.icon_wind_wn
        };
        int dir = getWindDirValue();
        if (dir >= 0 && dir < icons.length) {
            return icons[dir];
        } else {
            return -1;
        }
    }

    /**
     * Matches the compass string ignoring case, so "se" gives 5. Only these eight labels get a
     * code; any other string, or null, gives 0.
     */
    public int getWindDirValue() {
        int num = 0;
        String dir = getWindDir();
        if (dir == null) return num;
        if (dir.equalsIgnoreCase("E")) {
            num = 1;
        } else if (dir.equalsIgnoreCase("W")) {
            num = 2;
        } else if (dir.equalsIgnoreCase("S")) {
            num = 3;
        } else if (dir.equalsIgnoreCase("N")) {
            num = 4;
        } else if (dir.equalsIgnoreCase("SE")) {
            num = 5;
        } else if (dir.equalsIgnoreCase("NE")) {
            num = 6;
        } else if (dir.equalsIgnoreCase("SW")) {
            num = 7;
        } else if (dir.equalsIgnoreCase("NW")) {
            num = 8;
        }
        return num;
    }

    /**
     * 預先把天氣與風向圖示縮放成指定大小的 Drawable。
     */
    public void initIconDrawable(Context context, int width, int height) {
        Bitmap weatherBitmap = drawableToBitmap(context, getWeatherIconRes(), width, height);
        if (weatherBitmap != null) {
            iconWeatherDrawable = new BitmapDrawable(context.getResources(), weatherBitmap);
            // Filtering smooths the bitmap when a view draws it at a size other than width ×
            // height.
            iconWeatherDrawable.setFilterBitmap(true);
        }
        Bitmap windDirBitmap = drawableToBitmap(context, getWindDirIcon(), width, height);
        if (windDirBitmap != null) {
            iconWindDirDrawable = new BitmapDrawable(context.getResources(), windDirBitmap);
            iconWindDirDrawable.setFilterBitmap(true);
        }
    }

    // ============================================================
    // 小工具
    // ============================================================

    private static String toLocal(String utc) {
        // null passes straight through, so a missing start or end stays null without calling
        // TimeParser.
        return utc == null ? null : TimeParser.convertToLocal(utc, LOCAL_FORMAT);
    }

    private static Integer toInt(Double value) {
        // Math.round rounds half up, so 22.5 gives 23, and the long result is narrowed to int.
        return value == null ? null : (int) Math.round(value);
    }

    private static Date parseLocal(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        try {
            // A new formatter is made on each call because SimpleDateFormat keeps parse state and
            // cannot be shared across threads.
            SimpleDateFormat format = new SimpleDateFormat(LOCAL_FORMAT, Locale.TAIWAN);
            return format.parse(value);
        } catch (ParseException | RuntimeException e) {
            // A failure is reported and turned into null, so every time getter treats a bad time
            // the same as a missing one.
            AppUtil.reportSafely("Town1WeekItem 時間看不懂：" + value, e);
            return null;
        }
    }
}

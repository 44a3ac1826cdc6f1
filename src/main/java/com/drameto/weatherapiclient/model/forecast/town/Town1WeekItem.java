/*
 * One period of a town's weekly forecast, filled by Gson, plus helpers that turn it into display
 * text and icons. Every time helper reparses startTime through getStartTime and returns null when
 * parsing fails. Labels are built from Calendar fields in the default time zone. Wind direction is
 * reduced to a code by getWindDirValue, which getWindDirIcon maps to a drawable id.
 * initIconDrawable decodes and scales the weather and wind icons into the two public Drawable
 * fields, which stay null until it runs.
 */
package com.drameto.weatherapiclient.model.forecast.town;

import BriveVo.MapDrawableIds;
import com.google.gson.annotations.SerializedName;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIcon;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherIconTable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Town1WeekItem implements Serializable {

    @SerializedName("st")
    String startTime;

    @SerializedName("et")
    String endTime;

    /**
     * These numeric fields have no sentinel, so a missing key leaves 0, which looks the same as a
     * real zero.
     */
    @SerializedName("t")
    int T;

    @SerializedName("td")
    int Td;

    @SerializedName("rh")
    int rh;

    @SerializedName("ws")
    int windSpeed_ms;

    @SerializedName("wd")
    String windDir;

    @SerializedName("wdc")
    String windDirCh;

    @SerializedName("Latigude")
    int MinAT;

    @SerializedName("hat")
    int MaxAT;

    @SerializedName("lt")
    int MinT;

    @SerializedName("ht")
    int MaxT;

    @SerializedName("pop")
    int PoP;

    @SerializedName("wx")
    String Wx;

    @SerializedName("wxv")
    int WxValue;

    /**
     * Set only by initIconDrawable. They hold bitmaps scaled to the width and height passed there.
     */
    public Drawable
            iconWeatherDrawable,
            iconWindDirDrawable;

    /**
     * Hours 0 to 5 give 凌晨, 6 to 17 give 白天 and 18 to 23 give 晚上. A Friday start at 18:00 ends in
     * "(五)<br>\n晚上".
     */
    public String getStartTimeFormatString() {
        String weekNames[] = {"",/* DAY_OF_WEEK 從 1 (星期日) 開始 */"日", "一", "二", "三", "四", "五", "六"};
        Date date = getStartTime();
        if (date == null)
            return null;

        int month, day, week, h, m;
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        String period;
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        week = calendar.get(Calendar.DAY_OF_WEEK);
        h = calendar.get(Calendar.HOUR_OF_DAY);
        m = calendar.get(Calendar.MINUTE);

        if (h >= 0 && h < 6) {
            period = "凌晨";
        } else if (h >= 6 && h < 18) {
            period = "白天";
        } else if (h < 18) {
            period = "白天";
        } else {
            period = "晚上";
        }

        // The output carries both an HTML break and a newline, so it splits into two lines whether
        // rendered as HTML or as plain text.
        return String.format("%d/%d (%s)<br>\n%s", month, day, weekNames[week], period);
    }


    /**
     * Names the start relative to today: 今天, 明天 or 後天 for a gap of 0, 1 or 2 days. Any other gap,
     * or a failure to build either date, falls back to getStartTimeFormatString.
     */
    public String getStartTimeDayOfWeekFormat() {

        String weekNames[] = {"",/* DAY_OF_WEEK 從 1 (星期日) 開始 */"日", "一", "二", "三", "四", "五", "六"};
        Date startDate = getStartTime();
        if (startDate == null)
            return null;

        Date dateEnd = null;
        Date dateStart = null;
        // Both today and the start are reduced to midnight through this date-only pattern, so the
        // time of day drops out of their difference.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            int year, month, day;
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // Today comes from the device clock. Formatting and reparsing it discards the hours.
            dateStart = format.parse(String.format("%d-%d-%d", year, month, day));
        } catch (Exception e) {
        }

        int period = 0, week = 0;
        try {
            int year, month, day, h, m;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            period = calendar.get(Calendar.HOUR_OF_DAY); // 0 ~ 6 凌晨, 6 ~ 18 白天, 18 ~ 24 晚上
            m = calendar.get(Calendar.MINUTE);
            week = calendar.get(Calendar.DAY_OF_WEEK);
            // Only the calendar day of the start is kept here. Its hour was already saved in
            // period for the label.
            dateEnd = format.parse(String.format("%d-%d-%d", year, month, day));
        } catch (Exception e) {
        }
        if (dateStart != null && dateEnd != null) {
            // Converts milliseconds to whole days by integer division. A start tomorrow at 18:00
            // and a current time of 09:00 both reduce to midnight, 86,400,000 ms apart, giving 1
            // and therefore 明天. A start in the past gives a negative gap and takes the fallback.
            long diffDate = (dateEnd.getTime() - dateStart.getTime()) / 1000L / 60 / 60 / 24;

            String periodText = "";

            if (period >= 0 && period < 6) {
                periodText = "凌晨";
            } else if (period >= 6 && period < 18) {
                periodText = "白天";
            } else if (period < 18) {
                periodText = "白天";
            } else {
                periodText = "晚上";
            }

            if (diffDate == 0) // 今天
            {

                return "今天 (" + weekNames[week] + ")<br>\n" + periodText;

            } else if (diffDate == 1) {
                return "明天 (" + weekNames[week] + ")<br>\n" + periodText;
            } else if (diffDate == 2) {
                return "後天 (" + weekNames[week] + ")<br>\n" + periodText;

            } else {
                // Starts three or more days ahead, or on any earlier day, get the absolute month
                // and day label.
                return getStartTimeFormatString();
            }
        } else {
            return getStartTimeFormatString();
        }

    }

    /**
     * Creates a new SimpleDateFormat on each call. A non-matching string yields null, which each
     * caller in this class checks before use.
     */
    public Date getStartTime() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(startTime);
        } catch (ParseException e) {
        }
        return date;
    }

    public Date getEndTime() {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(endTime);
        } catch (ParseException e) {
        }
        return date;

    }

    public int getT() {
        return T;
    }

    public int getMaxT() {
        return MaxT;
    }

    public int getMinT() {
        return MinT;
    }

    public int getPoP() {
        return PoP;
    }

    public String getEndTimeString() {
        return endTime;
    }

    public String getStartTimeString() {
        return startTime;
    }

    public String getWx() {
        return Wx;
    }

    public int getWxValue() {
        return WxValue;
    }


    public int getRh() {
        return rh;
    }

    public int getTd() {
        return Td;
    }

    /**
     * Returns only the weekday character, for example "日" for a start on a Sunday.
     */
    public String getWeekString() {
        String weekNames[] = {"",/* DAY_OF_WEEK 從 1 (星期日) 開始 */"日", "一", "二", "三", "四", "五", "六"};
        Date date = getStartTime();
        if (date == null)
            return null;

        int week;
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        week = calendar.get(Calendar.DAY_OF_WEEK);

        return weekNames[week] + "";
    }

    /**
     * A single-digit month or day gains a leading zero, so month 3 and day 5 give "03/05".
     */
    public String getMonthDayString() {
        Date date = getStartTime();
        if (date == null)
            return null;

        int month, day;
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        return String.format("%02d/%02d", month, day);
    }

    /**
     * Uses the 24-hour clock, so 6:05 in the morning gives "06:05".
     */
    public String getTimeString() {
        Date date = getStartTime();
        if (date == null)
            return null;

        int h, m;
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        h = calendar.get(Calendar.HOUR_OF_DAY);
        m = calendar.get(Calendar.MINUTE);

        return String.format("%02d:%02d", h, m);
    }

    // 取得風向值
    public String getWindDir() {
        return windDir;
    }

    // 取得中文風向
    public String getWindDirCh() {
        return windDirCh;
    }

    // 取得風速值
    public int getWindSpeed_ms() {
        return windSpeed_ms;
    }

    // 用來取得風向值的 icon
    public int getWindDirIcon() {

        // Each array position is a code from getWindDirValue. Position 0 holds the plain wind icon
        // used for a null or unrecognised direction.
        int[] icons = {
                MapDrawableIds.icon_wind
                , MapDrawableIds.icon_wind_e
                , MapDrawableIds.icon_wind_w
                , MapDrawableIds.icon_wind_s
                , MapDrawableIds.icon_wind_n
                , MapDrawableIds.icon_wind_es
                , MapDrawableIds.icon_wind_en
                , MapDrawableIds.icon_wind_ws
                , MapDrawableIds.icon_wind_wn
        };

        int value = getWindDirValue();
        // Codes 0 to 8 fit the nine entries.
        if (value >= 0 && value < icons.length) {
            return icons[value];
        }
        return -1;
    }


    // 用來取得風向值 : E=1, W=2, S=3, N=4, SE=5, NE=6, SW=7, NW=8
    public int getWindDirValue() {

        // Matching ignores case. Null and any unlisted text, such as "ENE", both give 0.
        if (windDir == null)
            return 0;
        if (windDir.equalsIgnoreCase("E"))
            return 1;
        if (windDir.equalsIgnoreCase("W"))
            return 2;
        if (windDir.equalsIgnoreCase("S"))
            return 3;
        if (windDir.equalsIgnoreCase("N"))
            return 4;
        if (windDir.equalsIgnoreCase("SE"))
            return 5;
        if (windDir.equalsIgnoreCase("NE"))
            return 6;
        if (windDir.equalsIgnoreCase("SW"))
            return 7;
        if (windDir.equalsIgnoreCase("NW"))
            return 8;

        return 0;
    }

    // 用來取得天氣現象 icon
    public int getWeatherIconRes() {
        // Day or night is judged by WeatherIcon from startTime and combined with WxValue to pick
        // the resource id.
        return WeatherIconTable.iconOfCwaCode(WxValue, WeatherIcon.isDayFromTimeString(startTime));
    }

    /**
     * Returns true for start hours 6 through 17. It also returns true when startTime cannot be
     * parsed, so an unknown time counts as day.
     */
    public boolean isDay() {

        boolean result = false;

        Date date = getStartTime();
        if (date == null)
            return true;

        int  h;
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        h = calendar.get(Calendar.HOUR_OF_DAY);

        if (h >= 6 && h < 18) {
            result = true;
        }

        return result;
    }

    // 建立縮放後的天氣與風向圖示
    public void initIconDrawable(Context context, int w, int h) {

        // Each resource is decoded at full size, scaled to w by h with filtering, and wrapped with
        // the context's resources.
        Bitmap scaled;

        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), this.getWeatherIconRes());
        scaled = Bitmap.createScaledBitmap(bmp, w, h, true);
        this.iconWeatherDrawable = new BitmapDrawable(context.getResources(), scaled);
        ((BitmapDrawable) this.iconWeatherDrawable).setFilterBitmap(true);
        // createScaledBitmap can return the same bitmap when the size already matches. The
        // original is therefore recycled only when a separate scaled copy exists, since recycling
        // a shared bitmap would leave the drawable unusable.
        if (scaled != bmp) bmp.recycle();

        // The wind icon reuses the bmp and scaled locals. Unlike the weather icon, its drawable is
        // not given setFilterBitmap.
        bmp = BitmapFactory.decodeResource(context.getResources(), this.getWindDirIcon());
        scaled = Bitmap.createScaledBitmap(bmp, w, h, true);
        this.iconWindDirDrawable = new BitmapDrawable(context.getResources(), scaled);
        if (scaled != bmp) bmp.recycle();

    }
}

/*
 * One period of a city's weekly forecast, filled by Gson from short keys. Start and end times
 * arrive as "yyyy-MM-dd HH:mm:ss" strings and are parsed into Date on each call.
 * getFormatStartTime builds a two-line label from the parsed start. The temperatures have no
 * sentinel and read 0 when absent, while WxValue starts at -1 so a missing code stands out.
 */
package com.drameto.weatherapiclient.model.forecast.city;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ForecastCityOneWeekItem implements Serializable {
    @SerializedName("st")
    String startTime;

    @SerializedName("et")
    String endTime;

    @SerializedName("ht")
    int MaxT;

    @SerializedName("lt")
    int MinT;

    @SerializedName("wx")
    String Wx;

    @SerializedName("wxv")
    int WxValue = -1;

    public Date getStartTime() {
        // A fresh formatter per call, parsing in the device's default time zone. A string that
        // does not match makes parse throw, and the method then returns null.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(startTime);
        } catch (ParseException e) {
        }
        return date;
    }

    public String getFormatStartTime() {
        String weekNames[] = {"",/* DAY_OF_WEEK 從 1 (星期日) 開始 */"日", "一", "二", "三", "四", "五", "六"};
        Date date = getStartTime();
        // Null from a failed parse is passed through rather than formatted.
        if (date == null)
            return null;

        int month, day, week, h, m;
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Calendar months are 0-based, hence the +1.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        week = calendar.get(Calendar.DAY_OF_WEEK);
        h = calendar.get(Calendar.HOUR_OF_DAY);
        m = calendar.get(Calendar.MINUTE);

        // Month and day are unpadded, while hour and minute are zero-padded. A Wednesday start at
        // 6:05 ends in " 三\n06:05".
        return String.format("%d/%d %s\n%02d:%02d", month, day, weekNames[week], h, m);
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

    public int getMaxT() {
        return MaxT;
    }

    public int getMinT() {
        return MinT;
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
}

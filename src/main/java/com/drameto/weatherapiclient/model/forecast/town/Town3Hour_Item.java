/*
 * Holds one three-hour step of a town forecast and derives display values from its raw fields.
 * Start and end strings are parsed on demand with yyyy-MM-dd HH:mm:ss, giving null on a parse
 * failure. getStartTimeDayOfWeekFormat labels starts on today, tomorrow or the day after relative
 * to the device date and shows the clock time as HH:mm. For any other day it defers to
 * getStartTimeFormatString. Wind direction text becomes a number in getWindDirValue, and
 * getWindDirIcon uses that number to index a drawable table.
 */
package com.drameto.weatherapiclient.model.forecast.town;

import com.drameto.weatherapiclient.R;
import com.drameto.weatherapiclient.WeatherIcon;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Town3Hour_Item implements Serializable {
    String startTime;
    String endTime;
    int T;
    int Td;
    int rh;
    String windDir;
    String windDirCh;
    int windSpeed_ms;
    String CI;
    int CIValue;
    String Wx;
    int WxValue;
    int PoP;

    public Town3Hour_Item() {
    }

    public int getWeatherIconRes() {
        return WeatherIcon.getWeatherIconRes(WxValue, startTime);
    }

    /**
     * Same day-difference logic as the weekly item, but each label ends with the start's
     * zero-padded clock time instead of a part-of-day word; e.g. a start at 09:05 today gives 今天
     * (weekday)<br>\n09:05.
     */
    public String getStartTimeDayOfWeekFormat() {
        String _day_string[] = new String[]{"", "日", "一", "二", "三", "四", "五", "六"};

        Date d1 = getStartTime();
        Date d2 = null;

        String dayOfWeek = null;

        int hour = 0;
        int minute = 0;

        if (d1 == null) {
            return null;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today is rebuilt from year, month and day only and reparsed, so d2 is local midnight and
        // the day count below ignores the current time.
        try {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            String startTimeString = String.format("%d-%d-%d", year, month, day);
            d2 = sdf.parse(startTimeString);

        } catch (Exception e) {

        }

        // Hour, minute and weekday are read from the full start before it too is cut back to
        // midnight.
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(d1);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);

            int day_of_week = c.get(Calendar.DAY_OF_WEEK);
            dayOfWeek = _day_string[day_of_week];

            String startTimeString = String.format("%d-%d-%d", year, month, day);

            d1 = sdf.parse(startTimeString);
        } catch (Exception e) {
            d1 = null;
        }

        if (d2 == null || d1 == null) {
            return getStartTimeFormatString();
        }

        long diffSeconds = (d1.getTime() - d2.getTime()) / 1000;

        // Whole days between the two midnights; a past day gives a negative value and, like a gap
        // of three or more, falls through to the absolute format.
        long diffDay = diffSeconds / (24 * 60 * 60 * 1);

        if (diffDay == 0) {
            return String.format("今天 (%s)<br>\n%02d:%02d", dayOfWeek, hour, minute);
        } else if (diffDay == 1) {
            return String.format("明天 (%s)<br>\n%02d:%02d", dayOfWeek, hour, minute);
        } else if (diffDay == 2) {
            return String.format("後天 (%s)<br>\n%02d:%02d", dayOfWeek, hour, minute);
        } else {
            return getStartTimeFormatString();
        }
    }

    /**
     * Absolute form month/day (weekday)<br>\nHH:mm with only the time zero-padded; e.g. month 11,
     * day 2 at 21:00 gives 11/2 (weekday)<br>\n21:00. Null when the start fails to parse.
     */
    public String getStartTimeFormatString() {
        String _day_string[] = new String[]{"", "日", "一", "二", "三", "四", "五", "六"};

        Date d1 = getStartTime();
        String startTimeString = null;
        String dayOfWeek = null;

        int hour = 0;
        int minute = 0;

        if (d1 == null) {
            return null;
        }

        try {
            Calendar c = Calendar.getInstance();
            c.setTime(d1);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);

            int day_of_week = c.get(Calendar.DAY_OF_WEEK);
            dayOfWeek = _day_string[day_of_week];

            startTimeString = String.format("%d/%d (%s)<br>\n%02d:%02d", month, day, dayOfWeek, hour, minute);

        } catch (Exception e) {

        }
        return startTimeString;

    }

    public int getWindDirIcon() {
        // Index order follows getWindDirValue: 0 neutral, 1-4 E, W, S, N, and 5-8 SE, NE, SW, NW.
        int[] windDirIconResArray = new int[]{
                R.drawable.icon_wind,
                R.drawable.icon_wind_e,
                R.drawable.icon_wind_w,
                R.drawable.icon_wind_s,
                R.drawable.icon_wind_n,

                R.drawable.icon_wind_es,
                R.drawable.icon_wind_en,
                R.drawable.icon_wind_ws,
                R.drawable.icon_wind_wn
        };

        int index = getWindDirValue();
        if (index >= 0 && index < 9) {
            return windDirIconResArray[index];
        } else {
            return -1;
        }
    }

    /*
    * 0 = -
    * 1 = E
    * 2 = W
    * 3 = S
    * 4 = N
    *
    * 5 = SE
    * 6 = NE
    * 7 = SW
    * 8 = NW
    * */
    public int getWindDirValue() {
        // Matching ignores case, so "nw" gives 8; null or any other text stays 0 and selects the
        // plain wind icon.
        int windDirValue = 0;
        if (windDir != null) {
            if (windDir.equalsIgnoreCase("E"))
                windDirValue = 1;
            else if (windDir.equalsIgnoreCase("W"))
                windDirValue = 2;
            else if (windDir.equalsIgnoreCase("S"))
                windDirValue = 3;
            else if (windDir.equalsIgnoreCase("N"))
                windDirValue = 4;
            else if (windDir.equalsIgnoreCase("SE"))
                windDirValue = 5;
            else if (windDir.equalsIgnoreCase("NE"))
                windDirValue = 6;
            else if (windDir.equalsIgnoreCase("SW"))
                windDirValue = 7;
            else if (windDir.equalsIgnoreCase("NW"))
                windDirValue = 8;

        }
        return windDirValue;
    }

    public String getStartTimeString() {
        return startTime;
    }

    /*
    *
    * 2016-06-10 18:00:00
    *
    *
    * */

    public Date getStartTime() {
        // Each call builds its own formatter in the default time zone; a ParseException is
        // swallowed and null returned, so callers must handle a null Date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = sdf.parse(startTime);
        } catch (ParseException e) {

        }
        return d;
    }

    public String getEndTimeString() {
        return endTime;
    }

    public Date getEndTime() {
        // Mirrors getStartTime for the end time text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = sdf.parse(endTime);
        } catch (ParseException e) {

        }
        return d;
    }

    public int getT() {
        return T;
    }

    public int getTd() {
        return Td;
    }

    public int getRh() {
        return rh;
    }

    public String getWindDir() {
        return windDir;
    }

    public String getWindDirCh() {
        return windDirCh;
    }

    public int getWindSpeed_ms() {
        return windSpeed_ms;
    }

    public String getCI() {
        return CI;
    }

    public int getCIValue() {
        return CIValue;
    }

    public String getWx() {
        return Wx;
    }

    public int getWxValue() {
        return WxValue;
    }

    public int getPoP() {
        return PoP;
    }
}

/*
 * Holds one entry of a week-long town forecast and turns its raw fields into display values. Times
 * are kept as strings and parsed on demand by getStartTime and getEndTime with the pattern
 * yyyy-MM-dd HH:mm:ss, returning null when parsing fails. getStartTimeDayOfWeekFormat compares the
 * start's calendar day with today's. It labels the first three days relatively and otherwise
 * defers to getStartTimeFormatString; both end with an HTML line break and a part-of-day label
 * chosen from the start hour. The wind direction code is first mapped to a number by
 * getWindDirValue, which getWindDirIcon then uses to pick a drawable.
 */
package com.drameto.weatherapiclient.model.forecast.town;

import com.drameto.weatherapiclient.R;
import com.drameto.weatherapiclient.WeatherIcon;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * All fields are primitives or Strings, so default Java serialization covers every one of them.
 */
public class Town1Week_Item implements Serializable {
    /**
     * Raw start time text; getStartTime expects yyyy-MM-dd HH:mm:ss, while the weather icon lookup
     * receives it unparsed.
     */
    String startTime;
    String endTime;
    int T;
    int Td;
    int rh;
    /**
     * Direction code compared case-insensitively by getWindDirValue; null or any code other than
     * the eight listed maps to 0.
     */
    String windDir;
    String windDirCh;
    int windSpeed_ms;
    String Wx;
    int WxValue;
    int PoP;
    int MinT;
    int MaxT;
    int MinCI;


    public Town1Week_Item() {
    }

    public int getWindDirIcon() {
        // Order must match the numbering in getWindDirValue: slot 0 is the plain icon for no or
        // unknown direction, 1 to 4 the cardinal points, 5 to 8 the diagonals, e.g. "SE" gives 5
        // and so icon_wind_es.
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
        // The bounds check guards the array access; -1 is returned instead of a resource id when
        // the index falls outside 0..8.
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
        // Starts at 0 so a null direction or an unmatched code such as "ESE" yields the neutral
        // value rather than an error.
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

    public int getWeatherIconRes() {
        return WeatherIcon.getWeatherIconRes(WxValue, startTime);
    }

    /**
     * Compares midnight of today with midnight of the start day, and for a gap of 0, 1 or 2 days
     * returns 今天, 明天 or 後天 with the weekday in parentheses, then <br>, a newline and the
     * part-of-day label. Any other gap, including past days, or a failed parse falls back to
     * getStartTimeFormatString; an unparsable start returns null.
     */
    public String getStartTimeDayOfWeekFormat() {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so slot 0 is blank and
        // index 1 is 日.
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
        // Rebuilds today's date as year-month-day text and reparses it, which drops the current
        // time of day and leaves d2 at local midnight; if this fails d2 stays null.
        try {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            String startTimeString = String.format("%d-%d-%d", year, month, day);
            d2 = sdf.parse(startTimeString);

        } catch (Exception e) {

        }

        // Same truncation for the start, done after reading the hour and weekday from the full
        // timestamp, so the difference below counts calendar days rather than elapsed hours.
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

        // Example: a start at 18:00 one calendar day after today gives 86400 seconds, diffDay 1,
        // hour 18 and the result 明天 (weekday)<br>\n晚上.
        long diffSeconds = (d1.getTime() - d2.getTime()) / 1000;

        long diffDay = diffSeconds / (24 * 60 * 60 * 1);


        // Hours 0-5 give 凌晨, 6-17 白天, 18-23 晚上; HOUR_OF_DAY is always 0..23, so one branch always
        // sets the label.
        String strAPM = "白天";
        if (hour >= 0 && hour < 6) {
            strAPM = "凌晨";
        } else if (hour >= 6 && hour < 18) {
            strAPM = "白天";
        } else if (hour >= 18) {
            strAPM = "晚上";
        }

        if (diffDay == 0) {
            return String.format("今天 (%s)<br>\n%s", dayOfWeek, strAPM);


        } else if (diffDay == 1) {
            return String.format("明天 (%s)<br>\n%s", dayOfWeek, strAPM);
        } else if (diffDay == 2) {
            return String.format("後天 (%s)<br>\n%s", dayOfWeek, strAPM);
        } else {
            return getStartTimeFormatString();
        }
    }

    /**
     * Absolute label for days outside the relative range: month/day without leading zeros, weekday
     * in parentheses, <br>, newline, part-of-day label; e.g. month 3, day 7, hour 4 reads 3/7
     * (weekday)<br>\n凌晨. Returns null when the start cannot be parsed.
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

            String strAPM = "白天";
            if (hour >= 0 && hour < 6) {
                strAPM = "凌晨";
            } else if (hour >= 6 && hour < 18) {
                strAPM = "白天";
            } else if (hour >= 18) {
                strAPM = "晚上";
            }
            startTimeString = String.format("%d/%d (%s)<br>\n%s", month, day, dayOfWeek, strAPM);


        } catch (Exception e) {

        }
        return startTimeString;

    }


    /*
    *
    * 2016-06-10 18:00:00
    *
    *
    * */

    public Date getStartTime() {
        // A new formatter per call keeps SimpleDateFormat's mutable state unshared; it uses the
        // default time zone, and an unparsable string yields null instead of an exception.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = sdf.parse(startTime);
        } catch (ParseException e) {

        }
        return d;
    }

    /**
     * Same parsing as getStartTime, applied to the end time text.
     */
    public Date getEndTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = sdf.parse(endTime);
        } catch (ParseException e) {

        }
        return d;
    }

    public String getStartTimeString() {
        return startTime;
    }

    public String getEndTimeString() {
        return endTime;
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

    public String getWx() {
        return Wx;
    }

    public int getWxValue() {
        return WxValue;
    }

    public int getPoP() {
        return PoP;
    }

    public int getMinT() {
        return MinT;
    }

    public int getMaxT() {
        return MaxT;
    }

    public int getMinCI() {
        return MinCI;
    }


}

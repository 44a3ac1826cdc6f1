/*
 * One period of a city's weekly forecast. The times are stored as text and parsed into Date
 * objects on every call, and getFormatStartTime builds a short display label from the parsed start
 * time.
 */
package com.drameto.weatherapiclient.model.forecast.city;

import com.drameto.weatherapiclient.WeatherIcon;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OneWeek_CityItem implements Serializable {

    String startTime;
    String endTime;
    int MinT;
    int MaxT;
    String Wx;
    int WxValue=-1;
    public String getFormatStartTime()
    {
        String str=null;

        // Index 0 is empty because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so
        // its value indexes this array directly.
        String[] weekUnicode = {"", "日", "一", "二", "三", "四", "五", "六"};
        Date startTime=getStartTime();

        if( startTime!=null)
        {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            int week = calendar.get(Calendar.DAY_OF_WEEK);

            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Month and day print without padding, and hour and minute pad to two digits; for
            // example, month 12, day 5, hour 6 and minute 0 give 12/5, the weekday character, a
            // newline, then 06:00.
            str = String.format(
                    "%d/%d %s\n%02d:%02d",
                    month,
                    day, weekUnicode[week],
                    hourOfDay, minute);

        }
        // null when the start time cannot be parsed.
        return str;
    }
    public Date getStartTime()
    {
        // A new formatter on each call, using the default time zone. Text whose start does not
        // match yyyy-MM-dd HH:mm:ss is caught, and the method returns null.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(startTime);
        } catch (ParseException e) {
        }

        return date;
    }

    public Date getEndTime()
    {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(endTime);
        } catch (ParseException e) {
        }

        return date;
    }


    public String getStartTimeString()
    {
        return startTime;
    }
    public String getEndTimeString()
    {
        return endTime;
    }

    public int getMinT() {
        return MinT;
    }

    public int getMaxT() {
        return MaxT;
    }

    public String getWx() {
        return Wx;
    }



    public int getWxValue()
    {
        return WxValue;
    }


    public int getWeatherIconRes()
    {
        // The raw start text, not the parsed Date, is passed to WeatherIcon.
        return WeatherIcon.getWeatherIconRes(WxValue, startTime);
    }

}

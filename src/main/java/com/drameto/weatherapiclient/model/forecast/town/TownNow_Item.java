/*
 * Holds the current observation for one town, with a setter for each field, and formats it for
 * display. The observation time dt, sunrise and sunset are strings parsed on demand with
 * yyyy-MM-dd HH:mm:ss and shown as zero-padded HH:mm. Null is returned when a value fails to
 * parse, or when dt is missing. The weather code WxValue and the raw dt string together feed
 * WeatherIcon for the small, big, animated big and indexed icons, so those getters reflect
 * whatever both fields hold at call time. getT_String shows a dash for values at or below -99.
 */
package com.drameto.weatherapiclient.model.forecast.town;

import com.drameto.weatherapiclient.WeatherIcon;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TownNow_Item implements Serializable {
    /**
     * Observation time text; getDateTime parses it, and the icon getters pass it unparsed to
     * WeatherIcon.
     */
    String dt;
    String updateTime;


    String cityId, cityName;
    String townId, townName;

    int T;
    int rh;
    int rain;

    String sunrise;
    String sunset;

    String Wx;
    int WxValue;


    public TownNow_Item() {

    }

    public void setDt(String data) {
        dt = data;
    }


    public int getWeatherIconRes() {
      return WeatherIcon.getWeatherIconRes(WxValue, dt);
    }

    public int getBigWeatherIconRes() {
        return WeatherIcon.getBigWeatherIconRes(WxValue, dt);
    }

    public int getBigGifWeatherIconRes() {
        return WeatherIcon.getBigGifWeatherIconRes(WxValue, dt);
    }

    public int getWeatherIconIndex() {
        return WeatherIcon.getWeatherIconIndex(WxValue, dt);
    }

    public int getWxValue() {
        return WxValue;
    }

    public String getWx() {
        return Wx;
    }

    /**
     * Public mutable flag, false by default; as a non-transient field it is serialized with the
     * rest of the item.
     */
    public boolean isFavorite = false;

    /**
     * Parses dt and returns only its hour and minute zero-padded, e.g. 7:05 becomes 07:05; month
     * and day are read but not used. Null when dt is null or unparsable.
     */
    public String getDtFormatString() {
        Date d1 = getDateTime();
        String startTimeString = null;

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

            startTimeString = String.format("%02d:%02d", hour, minute);

        } catch (Exception e) {

        }
        return startTimeString;
    }

    /**
     * Same HH:mm formatting as getDtFormatString, applied to the sunrise text.
     */
    public String getSunriseFormatString() {

        Date d1 = getSunriseDate();
        String startTimeString = null;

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

            startTimeString = String.format("%02d:%02d", hour, minute);


        } catch (Exception e) {

        }
        return startTimeString;
    }

    /**
     * Sunset counterpart of getSunriseFormatString.
     */
    public String getSunsetFormatString() {

        Date d1 = getSunsetDate();
        String startTimeString = null;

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

            startTimeString = String.format("%02d:%02d", hour, minute);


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

    public Date getDateTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            // The null check returns null for an unset dt instead of handing null to the parser.
            d = dt == null ? null : sdf.parse(dt);
        } catch (ParseException e) {

        }
        return d;
    }

    /**
     * Parses sunrise with the same pattern; a ParseException leaves the result null.
     */
    public Date getSunriseDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = sdf.parse(sunrise);
        } catch (ParseException e) {

        }
        return d;
    }


    public Date getSunsetDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = null;
        try {
            d = sdf.parse(sunset);
        } catch (ParseException e) {

        }
        return d;
    }

    public String getT_String() {
        // Values of -99 or lower are shown as a dash, e.g. -99 gives "-", while 23 gives "23" and
        // -5 gives "-5".
        if (T <= -99) {
            return "-";
        } else {
            return String.format("%d", T);
        }
    }

    public String getDt() {
        return dt;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getTownId() {
        return townId;
    }

    public String getTownName() {
        return townName;
    }


    public int getT() {
        return T;
    }

    public int getRh() {
        return rh;
    }

    public int getRain() {
        return rain;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }


    public void setUpdateTime(String data) {
        updateTime = data;
    }

    public void setCityId(String data) {
        cityId = data;
    }

    public void setCityName(String data) {
        cityName = data;
    }

    public void setTownId(String data) {
        townId = data;
    }

    public void setTownName(String data) {
        townName = data;
    }


    public void setT(int data) {
        T = data;
    }

    public void setRh(int data) {
        rh = data;
    }

    public void setRain(int data) {
        rain = data;
    }


    public void setSunrise(String data) {
        sunrise = data;
    }

    public void setSunset(String data) {
        sunset = data;
    }

    public void setWxValue(int data) {
        WxValue = data;
    }

    public void setWx(String data) {
        Wx = data;
    }


}

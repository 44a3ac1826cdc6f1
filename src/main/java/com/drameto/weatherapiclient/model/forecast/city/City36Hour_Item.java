/*
 * One city's forecast for a single time slice, with string getters for display and an icon that
 * WeatherIcon picks from WxValue and startTime.
 */
package com.drameto.weatherapiclient.model.forecast.city;

import com.drameto.weatherapiclient.WeatherIcon;

import java.io.Serializable;

public class City36Hour_Item implements Serializable{


    public String cityId,cityName;

    public String timeSlice;
    public String startTime;
    public String endTime;

    /**
     * -999 marks a missing value; getMinT, getMaxT and getPoP show it as "-", while a value such
     * as MaxT 28 shows as "28".
     */
    public int MinT=-999,MaxT=-999;
    public String CI;
    public int PoP = -999;
    public String Wx;
    public int WxValue=-1;

    public boolean isLoading=false;
    String title=null;

    public String getTitle()
    {
        // The city name is copied in on the first read while no title is set; after
        // setTitle(null), the next read falls back to the name again.
        if(title==null) title=cityName;

        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }



    public String getTimeSlice() { return timeSlice; }
    public String getCityName()
    {

        return cityName;
    }

    public String getMinT()
    {
        return MinT==-999?"-":""+MinT;
    }

    public String getMaxT()
    {
        return MaxT==-999?"-":""+MaxT;
    }

    public String getCI() { return CI; }
    public String getPoP()
    {
        return PoP==-999?"-":""+PoP;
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
        return WeatherIcon.getWeatherIconRes(WxValue, startTime);
    }

}

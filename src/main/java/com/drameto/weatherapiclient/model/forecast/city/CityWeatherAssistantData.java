/*
 * A city's forecast note: id and name, issue time, the field t and a memo. The fields are
 * package-private and read only through the getters.
 */
package com.drameto.weatherapiclient.model.forecast.city;

import java.io.Serializable;

public class CityWeatherAssistantData implements Serializable{

    String cityId,cityName;
    String issueTime;
    String t;
    String memo;
    public String getCityId(){return cityId;};
    public String getCityName(){return cityName;};
    public String  getIssueTime()
    {
        return issueTime;
    }

    public String getT() { return t; }

    public String getMemo() {
        return memo;
    }
}

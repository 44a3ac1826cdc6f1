/*
 * Gson-mapped text note for one city, holding its id from key "i", its name from key "id", an
 * issue time and a memo. Each field starts as "", so a getter returns "" rather than null when the
 * key is absent.
 */
package com.drameto.weatherapiclient.model.forecast.city;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForecastCityWeatherAssistantItem implements Serializable {

    @SerializedName("i")
    String cityId = "" ;

    @SerializedName("id")
    String cityName = "";

    @SerializedName("t")
    String issueTime = "" ;

    @SerializedName("m")
    String memo = "" ;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getIssueTime() {
        return issueTime;
    }

    public String getMemo() {
        return memo;
    }
}

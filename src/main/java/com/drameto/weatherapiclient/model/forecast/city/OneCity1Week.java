/*
 * A week of forecast periods for one city plus issue metadata; only issueTime and data are public.
 */
package com.drameto.weatherapiclient.model.forecast.city;

import java.io.Serializable;
import java.util.ArrayList;

public class OneCity1Week implements Serializable {

    String updateTime;
    String version;
    String author;
    public String issueTime;

    int cityId;
    String cityName;

    public ArrayList<OneWeek_CityItem> data;
}

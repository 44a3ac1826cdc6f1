/*
 * Describes one rain station as Gson reads it from short JSON keys: id, name, city, attribute,
 * town and a float position, where "x" is longitude and "y" is latitude.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class RainfallSiteItem implements Serializable{

    // Fields that map to API JSON response
    @SerializedName("i")
    public String id;                 // 測站唯一編號

    @SerializedName("n")
    public String name;               // 測站中文名稱

    @SerializedName("cn")
    public String city;               // 縣市名稱

    @SerializedName("a")
    public String attribute;          // 測站屬性

    @SerializedName("tn")
    public String town;               // 鄉鎮名稱

    @SerializedName("x")
    public float Longitude;           // 經度

    @SerializedName("y")
    public float Latigude;            // 緯度

    /**
     * Equality rests on id alone, so two entries that differ only in name or coordinates are
     * equal, and two with null ids are equal too.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof RainfallSiteItem))
            return false;
        if (Objects.equals(((RainfallSiteItem) other).id, id))
            return true;
        if (this == other)
            return true;
        return false;
    }
}

/*
 * Describes a rainfall station for JSON decoding: city and town names, coordinates from "x" and
 * "y", an id, a name and an attribute string.
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RainfallSiteItem implements Serializable {

    @SerializedName("cn")
    public String city;

    @SerializedName("tn")
    public String town;

    @SerializedName("x")
    public float Longitude;

    @SerializedName("y")
    public float Latigude;

    @SerializedName("i")
    public String id;

    @SerializedName("n")
    public String name;

    @SerializedName("a")
    public String attribute;

    /**
     * Two items with equal ids, or with both ids null, are equal whatever their other fields.
     * Otherwise Object.equals decides, which compares identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        else if (!(obj instanceof RainfallSiteItem))
            return false;

        RainfallSiteItem target = (RainfallSiteItem)obj;

        if(id != null ? id.equals(target.id) : target.id == null)
            return true;

        return super.equals(obj);
    }
}

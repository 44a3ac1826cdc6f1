/*
 * Gson model of one monitoring site read from single-letter JSON keys, with getters and setters
 * over its public fields and an equality test based on the id alone.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AirQualitySiteItem implements Serializable {

    @SerializedName(value = "i")
    public String id;

    @SerializedName(value = "n")
    public String SiteName;

    @SerializedName(value = "c")
    public String City;

    @SerializedName(value = "t")
    public String Town;

    /**
     * Key "x" fills Longitude and key "y" fills Latigude; as primitive floats they stay 0 when the
     * key is missing.
     */
    @SerializedName(value = "x")
    public float Longitude;

    @SerializedName(value = "y")
    public float Latigude;


    /**
     * Two items are equal when their ids match by equals or are both null, so two sites without
     * ids compare equal; name, city, town and coordinates are ignored.
     */
    @Override
    public boolean equals(Object anObject) {
        if (anObject == null) {
            return false;
        }

        if (!(anObject instanceof AirQualitySiteItem)) {
            return false;
        }

        AirQualitySiteItem that = (AirQualitySiteItem) anObject;

        // The reference test covers two null ids before the null-guarded equals call.
        if (that.id == this.id || (that.id != null && that.id.equals(this.id))) {
            return true;
        }

        return this == anObject;
    }

    public String getCity() {
        return City;
    }

    public String getId() {
        return id;
    }

    public float getLatigude() {
        return Latigude;
    }

    public float getLongitude() {
        return Longitude;
    }

    public String getSiteName() {
        return SiteName;
    }

    public String getTown() {
        return Town;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatigude(float latigude) {
        Latigude = latigude;
    }

    public void setLongitude(float longitude) {
        Longitude = longitude;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public void setTown(String town) {
        Town = town;
    }


}

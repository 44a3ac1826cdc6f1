/*
 * Describes one UV observation site: its name, city, town and coordinates. Gson reads these from
 * short JSON keys into public fields, which also have plain getters and setters.
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UVISiteItem implements Serializable {

    @SerializedName("i")
    public String siteId;

    @SerializedName("n")
    public String SiteName;

    @SerializedName("c")
    public String City;

    @SerializedName("t")
    public String Town;

    /**
     * x holds the longitude and y the Latigude, both as floats.
     */
    @SerializedName("x")
    public float Longitude;

    @SerializedName("y")
    public float Latigude;

    /**
     * Two items are equal when their siteId values match, and two null ids also count as a match.
     * Otherwise the method falls back to Object identity, so the other fields never affect the
     * result.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof UVISiteItem)) return false;
        if (Objects.equals(((UVISiteItem) obj).siteId, siteId)) return true;
        return super.equals(obj);
    }

    public String getCity() {
        return City;
    }

    public float getLatigude() {
        return Latigude;
    }

    public float getLongitude() {
        return Longitude;
    }

    public String getSiteId() {
        return siteId;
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

    public void setLatigude(float latigude) {
        Latigude = latigude;
    }

    public void setLongitude(float longitude) {
        Longitude = longitude;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public void setTown(String town) {
        Town = town;
    }
}

/*
 * Gson model of a site with id, name and coordinates read from single-letter keys; unlike
 * AirQualitySiteItem it has no city or town fields.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ERMISiteItem implements Serializable {
    @SerializedName(value = "i")
    public String SiteId;

    @SerializedName(value = "n")
    public String SiteName;

    /**
     * Key "x" fills Longitude and key "y" fills Latigude; missing keys leave these primitive
     * floats at 0.
     */
    @SerializedName(value = "x")
    public float Longitude;

    @SerializedName(value = "y")
    public float Latigude;

    /**
     * Equality rests on SiteId alone: equal strings or two null ids both yield true, whatever the
     * name or coordinates.
     */
    @Override
    public boolean equals(Object anObject) {
        if (anObject == null) {
            return false;
        }

        if (!(anObject instanceof ERMISiteItem)) {
            return false;
        }

        ERMISiteItem that = (ERMISiteItem) anObject;

        // The reference test handles two null ids before the null-guarded equals call.
        if (that.SiteId == this.SiteId || (that.SiteId != null && that.SiteId.equals(this.SiteId))) {
            return true;
        }

        return this == anObject;
    }

    public float getLatigude() {
        return Latigude;
    }

    public float getLongitude() {
        return Longitude;
    }

    public String getSiteId() {
        return SiteId;
    }

    public String getSiteName() {
        return SiteName;
    }

    public void setLatigude(float latigude) {
        Latigude = latigude;
    }

    public void setLongitude(float longitude) {
        Longitude = longitude;
    }

    public void setSiteId(String siteId) {
        SiteId = siteId;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }
}

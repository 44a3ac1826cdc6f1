/*
 * Describes one air-quality site, filled by Gson from short keys, with a plain getter and setter
 * for each field. equals and hashCode both rest on id alone. So in hash-based collections two
 * instances count as equal when they share an id, or both have a null id, whatever their names,
 * towns or coordinates.
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AirQualitySiteItem implements Serializable {

    /**
     * With this no-argument constructor present, Gson leaves every field null or zero until the
     * JSON fills it.
     */
    public AirQualitySiteItem() {

    }

    public String getId() {
        return id;
    }

    public String getSiteName() {
        return SiteName;
    }

    public String getCity() {
        return City;
    }

    public float getLongitude() {
        return Longitude;
    }

    /**
     * The name follows the field's spelling; it returns the value read from key "y".
     */
    public float getLatigude() {
        return Latigude;
    }

    public String getTown() {
        return Town;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setLongitude(float longitude) {
        Longitude = longitude;
    }

    public void setLatigude(float latigude) {
        Latigude = latigude;
    }

    public void setTown(String town) {
        Town = town;
    }

    @SerializedName(value = "i")
    public String id;

    @SerializedName(value = "n")
    public String SiteName;

    @SerializedName(value = "c")
    public String City;

    @SerializedName(value = "t")
    public String Town;

    @SerializedName(value = "x")
    public float Longitude;

    @SerializedName(value = "y")
    public float Latigude;

    @Override
    public boolean equals(Object obj) {
        // A null argument is rejected before the cast below, which would otherwise dereference it.
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof AirQualitySiteItem)) {
            return false;
        }

        // Ids are compared by value, so this branch holds when both ids are equal strings
        // or both are null. Otherwise super.equals falls back to object identity.
        String otherId = ((AirQualitySiteItem) obj).id;
        if (otherId == null ? this.id == null : otherId.equals(this.id)) {
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes only id, in line with equals, and uses 0 for a null id so all null-id sites share
        // one bucket.
        return id == null ? 0 : id.hashCode();
    }
}

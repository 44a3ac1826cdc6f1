/*
 * Describes one UV station that Gson reads from short JSON keys, with getters and setters over the
 * same public fields. "y" fills Latigude and "x" fills Longitude; both are floats that stay 0 when
 * their key is absent.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class UVISiteItem implements Serializable {

    // Fields that map to API JSON response
    @SerializedName("i")
    public String siteId;             // 紫外線測站代號

    @SerializedName("n")
    public String SiteName;           // 紫外線測站名稱

    @SerializedName("c")
    public String City;               // 縣市名稱

    @SerializedName("t")
    public String Town;               // 鄉鎮名稱

    @SerializedName("y")
    public float Latigude;            // 緯度

    @SerializedName("x")
    public float Longitude;           // 經度

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof UVISiteItem)) {
            return false;
        }
        // Two items are equal whenever their siteIds match, ignoring name, city, town and
        // coordinates, and two items whose siteId is null also compare equal. The instanceof test
        // above lets a subclass instance match too.
        return Objects.equals(((UVISiteItem) other).siteId, siteId) || this == other;
    }

    // Getters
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

    // Setters
    public void setCity(String city) {
        City = city;
    }

    /**
     * Setters write the public fields directly with no checks, so a null or out-of-range value is
     * stored as given.
     */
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

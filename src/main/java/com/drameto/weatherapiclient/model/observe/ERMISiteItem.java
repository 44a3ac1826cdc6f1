/*
 * Describes one ERMI site, filled by Gson from keys "i", "n", "x" and "y", with plain getters and
 * setters. Equality and hashing rest on SiteId alone, so instances sharing a SiteId match in maps
 * and sets whatever their names or coordinates.
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ERMISiteItem implements Serializable {

    public ERMISiteItem() {

    }

    @SerializedName(value = "i")
    public String SiteId;

    @SerializedName(value = "n")
    public String SiteName;

    @SerializedName(value = "x")
    public float Longitude;

    @SerializedName(value = "y")
    public float Latigude;

    public String getSiteId() {
        return SiteId;
    }

    public String getSiteName() {
        return SiteName;
    }


    public float getLongitude() {
        return Longitude;
    }

    public float getLatigude() {
        return Latigude;
    }


    public void setSiteId(String siteId) {
        SiteId = siteId;
    }

    public void setSiteName(String siteName) {
        SiteName = siteName;
    }

    public void setLongitude(float longitude) {
        Longitude = longitude;
    }

    public void setLatigude(float latigude) {
        Latigude = latigude;
    }


    @Override
    public boolean equals(Object obj) {
        // A null argument is rejected first, so the cast and field read below never meet null.
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof ERMISiteItem)) {
            return false;
        }

        // SiteId is compared by value, so this branch holds for equal ids or both
        // null. Otherwise super.equals falls back to object identity.
        String otherId = ((ERMISiteItem) obj).SiteId;
        // The == test handles two null ids, or the same String instance, before the value
        // comparison runs.
        if (otherId == this.SiteId || (otherId != null && otherId.equals(this.SiteId))) {
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Uses only SiteId, in line with equals; a null SiteId hashes to 0.
        return SiteId == null ? 0 : SiteId.hashCode();
    }
}

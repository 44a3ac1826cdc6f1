/*
 * Earthquake entry holding position, depth, magnitude, pgaAdj and time strings; it is filled by
 * Gson or through the setters and implements Serializable. Its type starts as EEW. getIconStyle
 * turns the magnitude into one of five fixed codes.
 */
package com.drameto.weatherapiclient.model.earthquake;

import com.google.gson.annotations.SerializedName;

import com.drameto.weatherapiclient.model.observe.ObserveBaseItem;

import java.io.Serializable;

public class EarthquakeEewItem extends ObserveBaseItem implements Serializable
{
    /**
     * Fields without an annotation are read by Gson from keys equal to their names.
     */
    float depth;
    @SerializedName("identifier")
    String identifier;
    float latitude;
    float longitude;
    float magnitude;
    float pgaAdj;
    String sent;
    String time;
    EarthquakeEEWItemType type;

    /**
     * Gson runs this no-argument constructor, so type stays EEW unless the JSON carries a type
     * key.
     */
    public EarthquakeEewItem() {
        this.type = EarthquakeEEWItemType.EEW;
    }

    public float getDepth() {
        return depth;
    }

    /**
     * Half-open bands pick the code: below 3 gives 20, [3,4) gives 40, [4,5) gives 70, [5,6) gives
     * 30, and 6 and up gives 50. For example, magnitude 4.5 returns 70. The starting value 1
     * survives only for NaN, which fails every comparison.
     */
    public int getIconStyle() {
        int resource = 1;
        if (magnitude < 3F) {
            resource = 20;
        } else if (magnitude >= 3F && magnitude < 4F) {
            resource = 40;
        } else if (magnitude >= 4F && magnitude < 5F) {
            resource = 70;
        } else if (magnitude >= 5F && magnitude < 6F) {
            resource = 30;
        } else if (magnitude >= 6F) {
            resource = 50;
        }
        return resource;
    }

    public String getIdentifier() {
        return identifier;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public float getMagnitude() {
        return magnitude;
    }

    public float getPgaAdj() {
        return pgaAdj;
    }

    public String getSent() {
        return sent;
    }

    public String getTime() {
        return time;
    }

    public EarthquakeEEWItemType getType() {
        return type;
    }

    public void setDepth(float depth) {
        this.depth = depth;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setMagnitude(float magnitude) {
        this.magnitude = magnitude;
    }

    public void setPgaAdj(float pgaAdj) {
        this.pgaAdj = pgaAdj;
    }

    public void setSent(String sent) {
        this.sent = sent;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(EarthquakeEEWItemType type) {
        this.type = type;
    }
}

/*
 * Holds one earthquake report parsed by Gson, mostly under short or upper-case keys, plus a type
 * and status set in code. Getters expose the double fields as float. toQuakeReport copies the
 * values into a new QuakeReports.Report, nests the epicenter, and adds the city and town location
 * when either is present.
 */
package com.drameto.TaiwanWeatherInformation.fcm.model;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;
import com.drameto.TaiwanWeatherInformation.common.model.itemtype.EarthquakeReportItemType;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ObserveBaseItem;

import java.io.Serializable;
import java.util.List;

public class EarthquakeReportItem extends ObserveBaseItem implements Serializable {
    /**
     * The short JSON keys map onto readable fields: tn is town, cn city, sb sublocality, rt route
     * and fs fileString.
     */
    @SerializedName("tn")
    String town;
    @SerializedName("cn")
    String city;
    @SerializedName("sb")
    String sublocality;
    @SerializedName("rt")
    String route;

    @SerializedName("fs")
    String fileString;

    /**
     * Starts as REPORT and is changed through setType; with no SerializedName, Gson would bind it
     * under the plain key type.
     */
    EarthquakeReportItemType type = EarthquakeReportItemType.REPORT;

    @SerializedName("EarthquakeNo")
    int EarthquakeNo;
    @SerializedName("EarthquakeId")
    String EarthquakeId;
    @SerializedName("EpicenterLatitude")
    double EpicenterLatitude;
    @SerializedName("EpicenterLocation")
    String EpicenterLocation;
    @SerializedName("EpicenterLongitude")
    double EpicenterLongitude;
    @SerializedName("FocalDepth")
    double FocalDepth;
    /**
     * Read from the key loin and returned as is, with no check on the lengths or contents of the
     * inner lists.
     */
    @SerializedName("loin")
    List<List<String>> LocationIntensityList;
    @SerializedName("MagnitudeValue")
    double MagnitudeValue;
    /**
     * Stays 0 when the JSON gives no value, and like the other doubles it is narrowed to float by
     * its getter.
     */
    @SerializedName("MaxIntensity")
    double maxIntensity = 0;
    @SerializedName("OriginTime")
    String OriginTime;
    @SerializedName("ReportImageURI")
    String ReportImageURI;
    @SerializedName("Web")
    String Web;
    @SerializedName("timestamp")
    long timestamp;
    /**
     * Has no SerializedName, so Gson uses the field name status; code sets it through setStatus.
     */
    String status;

    public String getCity() {
        return city;
    }

    public String getEarthquakeId() {
        return EarthquakeId;
    }

    public int getEarthquakeNo() {
        return EarthquakeNo;
    }

    /**
     * Narrows to float, which keeps about seven significant digits, so 121.123456789 comes back as
     * roughly 121.12346.
     */
    public float getEpicenterLatitude() {
        return (float) EpicenterLatitude;
    }

    public String getEpicenterLocation() {
        return EpicenterLocation;
    }

    public float getEpicenterLongitude() {
        return (float) EpicenterLongitude;
    }

    public String getFileString() {
        return fileString;
    }

    public float getFocalDepth() {
        return (float) FocalDepth;
    }

    public List<List<String>> getLocationIntensityList() {
        return LocationIntensityList;
    }

    public float getMagnitudeValue() {
        return (float) MagnitudeValue;
    }

    public float getMaxIntensity() {
        return (float) maxIntensity;
    }

    public String getOriginTime() {
        return OriginTime;
    }

    public String getReportImageURI() {
        return ReportImageURI;
    }

    public String getRoute() {
        return route;
    }

    public String getStatus() {
        return status;
    }

    public String getSublocality() {
        return sublocality;
    }

    public String getTown() {
        return town;
    }

    public EarthquakeReportItemType getType() {
        return type;
    }

    public String getWebURL() {
        return Web;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(EarthquakeReportItemType type) {
        this.type = type;
    }

    /**
     * Builds a fresh Report on each call, so later changes to it do not reach this item.
     * reportNumber is the decimal text of EarthquakeNo, so 113 gives "113" and a missing number
     * gives "0".
     */
    public QuakeReports.Report toQuakeReport() {
        QuakeReports.Report quakeReport = new QuakeReports.Report();
        quakeReport.id = EarthquakeId;
        quakeReport.reportNumber = String.valueOf(EarthquakeNo);
        quakeReport.originTime = OriginTime;
        quakeReport.magnitude = getMagnitudeValue();
        quakeReport.maxIntensity = getMaxIntensity();
        quakeReport.imageUrl = ReportImageURI;
        quakeReport.detailUrl = Web;
        QuakeReports.Epicenter epicenter = new QuakeReports.Epicenter();
        // Coordinates and depth pass through the float getters before widening back to double, so
        // they carry float rounding rather than the parsed double value.
        epicenter.lat = (double) getEpicenterLatitude();
        epicenter.lon = (double) getEpicenterLongitude();
        epicenter.depth = (double) getFocalDepth();
        epicenter.description = EpicenterLocation;
        quakeReport.epicenter = epicenter;
        // The location is attached only when city or town is non-null; with both null,
        // maxIntensityLocation is left untouched, and a single null side is copied as null.
        if (city != null || town != null) {
            QuakeReports.Location location = new QuakeReports.Location();
            location.county = city;
            location.town = town;
            quakeReport.maxIntensityLocation = location;
        }

        return quakeReport;
    }
}

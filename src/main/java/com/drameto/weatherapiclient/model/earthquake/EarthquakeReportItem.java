/*
 * Earthquake report read by Gson. It keeps the raw integer encodings from the JSON and decodes
 * them in getters: coordinates are divided by ten million, depth and magnitude by a hundred, and
 * maximum intensity by ten. The color getters resolve AppColors resources through the given
 * Context, and getStyle picks a MyIconStyle; both work by banding the decoded magnitude or
 * intensity. Type starts as REPORT and status starts as null, and setters can change both after
 * parsing.
 */
package com.drameto.weatherapiclient.model.earthquake;

import BriveVo.AppColors;
import com.google.gson.annotations.SerializedName;
import com.drameto.knylibrary.maps.MyIconStyle;

import android.content.Context;

import com.drameto.weatherapiclient.model.ItemType.EarthquakeReportItemType;
import com.drameto.weatherapiclient.model.observe.ObserveBaseItem;
import com.drameto.weatherapiclient.model.observe.ShowDataKind;

import java.io.Serializable;
import java.util.List;

public class EarthquakeReportItem extends ObserveBaseItem implements Serializable
{
    /**
     * The short keys cn, sb, tn and rt fill city, sublocality, town and route; their getters
     * return them unchanged.
     */
    @SerializedName("cn")
    String city;
    @SerializedName("EarthquakeId")
    String EarthquakeId;
    @SerializedName("EarthquakeNo")
    int EarthquakeNo;
    /**
     * Stored as an integer scaled by ten million; getEpicenterLatitude does the division.
     */
    @SerializedName("EpicenterLatitude")
    long EpicenterLatitude;
    @SerializedName("EpicenterLocation")
    String EpicenterLocation;
    @SerializedName("EpicenterLongitude")
    long EpicenterLongitude;
    @SerializedName("fs")
    String fileString;
    @SerializedName("FocalDepth")
    long FocalDepth;
    /**
     * Raw list of string lists read from key loin, handed out as it is by its getter.
     */
    @SerializedName("loin")
    List<List<String>> LocationIntensityList;
    @SerializedName("MagnitudeValue")
    long MagnitudeValue;
    /**
     * Intensity in tenths, for example 55. getMaxIntensity returns 5.5, while getStyle matches the
     * raw code itself.
     */
    @SerializedName("MaxIntensity")
    int maxIntensity;
    @SerializedName("OriginTime")
    String OriginTime;
    @SerializedName("ReportImageURI")
    String ReportImageURI;
    @SerializedName("rt")
    String route;
    @SerializedName("sb")
    String sublocality;
    /**
     * Not annotated, so Gson reads it from key status; callers may also set it.
     */
    String status;
    @SerializedName("timestamp")
    long timestamp;
    @SerializedName("tn")
    String town;
    /**
     * Not annotated either. Gson fills it from a type key when present, otherwise REPORT from the
     * constructor stays.
     */
    EarthquakeReportItemType type;
    @SerializedName("Web")
    String Web;

    public EarthquakeReportItem() {

        // Zero is already the int default. Gson calls this constructor, so both values stand
        // unless the JSON carries MaxIntensity or type.
        this.maxIntensity = 0;
        this.type = EarthquakeReportItemType.REPORT;
    }

    public String getCity() {
        return city;
    }

    public String getEarthquakeId() {
        return EarthquakeId;
    }

    public int getEarthquakeNo() {
        return EarthquakeNo;
    }

    /*緯度(實際上要除以10的7次方)*/
    public float getEpicenterLatitude() {
        // Example: 239876543 becomes about 23.98765. A float keeps roughly seven significant
        // digits, so the last decimals of the scaled value are not exact.
        return (float) EpicenterLatitude / 10000000F;
    }

    public String getEpicenterLocation() {
        return EpicenterLocation;
    }

    /*經度(實際上要除以10的7次方)*/
    public float getEpicenterLongitude() {

        // Same scaling as latitude; for example, 1214567890 gives about 121.45679.
        return (float) EpicenterLongitude / 10000000F;
    }

    public String getFileString() {
        return fileString;
    }

    /*震源深度(實際上要除以100)*/
    public float getFocalDepth() {

        // Example: 1250 gives 12.5.
        return (float) FocalDepth / 100F;
    }

    public List<List<String>> getLocationIntensityList() {
        return LocationIntensityList;
    }

    /**
     * Bands of width one run from below 1 to 6 and above, each with its own scale color; for
     * example, 4.3 gives scale_05_lower. Below 1 already maps to scale_01, so the scale_00 start
     * value is returned only for NaN. Any value of 6 or more, however large, shares scale_07.
     */
    public int getMagnitudeColor(Context context) {
        float magnitudeVal = getMagnitudeValue();
        int color = context.getResources().getColor(AppColors.earthquake_intensity_scale_00);
        if (magnitudeVal < 1F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_01);
        } else if (magnitudeVal >= 1F && magnitudeVal < 2F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_02);
        } else if (magnitudeVal >= 2F && magnitudeVal < 3F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_03);
        } else if (magnitudeVal >= 3F && magnitudeVal < 4F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_04);
        } else if (magnitudeVal >= 4F && magnitudeVal < 5F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_05_lower);
        } else if (magnitudeVal >= 5F && magnitudeVal < 6F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_06_lower);
        } else if (magnitudeVal >= 6F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_07);
        }
        return color;
    }

    /**
     * Uses the same magnitude bands as getMagnitudeColor and picks the text color of the same
     * band. Scale_text_00 is likewise returned only for NaN.
     */
    public int getMagnitudeTextColor(Context context) {
        float magnitudeVal = getMagnitudeValue();
        int color = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_00);
        if (magnitudeVal < 1F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_01);
        } else if (magnitudeVal >= 1F && magnitudeVal < 2F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_02);
        } else if (magnitudeVal >= 2F && magnitudeVal < 3F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_03);
        } else if (magnitudeVal >= 3F && magnitudeVal < 4F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_04);
        } else if (magnitudeVal >= 4F && magnitudeVal < 5F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_05_lower);
        } else if (magnitudeVal >= 5F && magnitudeVal < 6F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_06_lower);
        } else if (magnitudeVal >= 6F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_07);
        }
        return color;
    }

    /*芮氏規模(實際上要除以100)*/
	public float getMagnitudeValue()
    {
        // Example: 645 gives 6.45, which getStyle and both magnitude color getters place in the
        // band of 6 and above.
        return  (float)MagnitudeValue / 100F;
    }

	/**
	 * Example: raw 55 gives 5.5. Both 55 and 65 divide to exact floats, so the 5.5 and 6.5
	 * boundaries in the intensity color getters compare exactly.
	 */
	public float getMaxIntensity() {

        return maxIntensity / 10F;
    }

    public int getMaxIntensityColor(Context context) {
        // Unlike the magnitude bands, values below 1 map to scale_00, and levels 5 and 6 are split
        // at the half into lower and upper. For example, 5.5 gives scale_05_upper while 5.4 gives
        // scale_05_lower, and anything of 7 or more gives scale_07.
        float maxIntensity = getMaxIntensity();
        int color = context.getResources().getColor(AppColors.earthquake_intensity_scale_00);
        if (maxIntensity < 1F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_00);
        } else if (maxIntensity >= 1F && maxIntensity < 2F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_01);
        } else if (maxIntensity >= 2F && maxIntensity < 3F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_02);
        } else if (maxIntensity >= 3F && maxIntensity < 4F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_03);
        } else if (maxIntensity >= 4F && maxIntensity < 5F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_04);
        } else if (maxIntensity >= 5F && maxIntensity < 5.5F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_05_lower);
        } else if (maxIntensity >= 5.5F && maxIntensity < 6F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_05_upper);
        } else if (maxIntensity >= 6F && maxIntensity < 6.5F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_06_lower);
        } else if (maxIntensity >= 6.5F && maxIntensity < 7F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_06_upper);
        } else if (maxIntensity >= 7F) {
            color = context.getResources().getColor(AppColors.earthquake_intensity_scale_07);
        }
        return color;
    }

    /**
     * Uses the same intensity bands as getMaxIntensityColor and picks the text color of each band,
     * with the same half-step split at 5.5 and 6.5.
     */
    public int getMaxIntensityTextColor(Context context) {
        float f = getMaxIntensity();
        int textColor = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_00);
        if (f < 1F) {
            textColor = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_00);
        } else if (f >= 1F && f < 2F) {
            textColor = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_01);
        } else if (f >= 2F && f < 3F) {
            textColor = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_02);
        } else if (f >= 3F && f < 4F) {
            textColor = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_03);
        } else if (f >= 4F && f < 5F) {
            textColor = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_04);
        } else if (f >= 5F && f < 5.5F) {
            textColor = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_05_lower);
        } else if (f >= 5.5F && f < 6F) {
            textColor = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_05_upper);
        } else if (f >= 6F && f < 6.5F) {
            textColor = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_06_lower);
        } else if (f >= 6.5F && f < 7F) {
            textColor = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_06_upper);
        } else if (f >= 7F) {
            textColor = context.getResources().getColor(AppColors.earthquake_intensity_scale_text_07);
        }
        return textColor;
    }

    /*地震發生日期 */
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

    /**
     * Returns a MyIconStyle for the given kind. QUAKE_MAGNITUDE bands the decoded magnitude;
     * QUAKE_INTENSITY matches the raw intensity code.
     */
    public MyIconStyle getStyle(ShowDataKind showDataKind) {
        // The starting value SCALE_00 is what a null or any other showDataKind gets back.
        MyIconStyle earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_00;
        // These magnitude bands are the same as in getMagnitudeColor, so icon and color land in
        // the same band for one report.
        if (showDataKind == ShowDataKind.QUAKE_MAGNITUDE) {
            float magnitudeVal = getMagnitudeValue();
            if (magnitudeVal < 1F) {
                earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_01;
            } else if (magnitudeVal >= 1F && magnitudeVal < 2F) {
                earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_02;
            } else if (magnitudeVal >= 2F && magnitudeVal < 3F) {
                earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_03;
            } else if (magnitudeVal >= 3F && magnitudeVal < 4F) {
                earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_04;
            } else if (magnitudeVal >= 4F && magnitudeVal < 5F) {
                earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_05_lower;
            } else if (magnitudeVal >= 5F && magnitudeVal < 6F) {
                earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_06_lower;
            } else if (magnitudeVal >= 6F) {
                earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_07;
            }
            return earthquakeIntensityScale;
        } else if (showDataKind == ShowDataKind.QUAKE_INTENSITY) {
            // Matches the raw tenfold code exactly rather than banding it. 55 gives
            // SCALE_05_upper, but a value such as 45 matches no case and keeps SCALE_00.
            int codeType = maxIntensity;
            switch (codeType) {
                case 0:
                    earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_00;
                    break;
                case 10:
                    earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_01;
                    break;
                case 20:
                    earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_02;
                    break;
                case 30:
                    earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_03;
                    break;
                case 40:
                    earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_04;
                    break;
                case 50:
                    earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_05_lower;
                    break;
                case 55:
                    earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_05_upper;
                    break;
                case 60:
                    earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_06_lower;
                    break;
                case 65:
                    earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_06_upper;
                    break;
                case 70:
                    earthquakeIntensityScale = MyIconStyle.EARTHQUAKE_INTENSITY_SCALE_07;
                    break;
            }
        }
        // Reached for QUAKE_INTENSITY and for every other kind; the magnitude branch returns
        // earlier.
        return earthquakeIntensityScale;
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

    /**
     * Returns the value read from key Web.
     */
    public String getWebURL() {
        return Web;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(EarthquakeReportItemType type) {
        this.type = type;
    }

}

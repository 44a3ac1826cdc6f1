/*
 * Holds one UV index reading for a site, read by Gson from the short keys t, i and d, plus
 * optional ad fields. The integer UVI drives getStyle, getString and getDescription. The style and
 * description helpers sort it into the same five bands: 0–2, 3–5, 6–7, 8–10 and 11 and up. A
 * negative value means there is no reading.
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;
import com.drameto.knylibrary.maps.MyIconStyle;

import java.io.Serializable;

public class UVIItem extends ObserveBaseItem implements Serializable {

    @SerializedName("t")
    public String time;

    @SerializedName("i")
    public String SiteId = "";

    /**
     * -1 marks a missing reading. With it, getString shows "-", getStyle keeps the level-00 style
     * and getDescription returns an empty string.
     */
    @SerializedName("d")
    public int UVI = -1;

    @SerializedName("adTitle")
    public String adTitle;

    @SerializedName("adText")
    public String adText;

    @SerializedName("adImage")
    public String adImage;

    @SerializedName("adLink")
    public String adLink;

    @SerializedName("adType")
    public String adType;


    /**
     * Builds a placeholder for a site that has no reading yet, so the helpers return their no-data
     * forms.
     */
    public UVIItem(String siteId) {
        SiteId = siteId;
        UVI = -1;
    }

    public UVIItem() {

    }

    @Override
    public MyIconStyle getStyle() {
        // Level 00 stays only for negative values, because they match no band below. For example,
        // UVI 7 gives level 03 and UVI 12 gives level 05.
        MyIconStyle uviStyle = MyIconStyle.UVI_LEVLE_00;

        if (UVI >= 0 && UVI <= 2) {
            uviStyle = MyIconStyle.UVI_LEVLE_01;
        } else if (UVI >= 3 && UVI <= 5) {
            uviStyle = MyIconStyle.UVI_LEVLE_02;
        } else if (UVI >= 6 && UVI <= 7) {
            uviStyle = MyIconStyle.UVI_LEVLE_03;
        } else if (UVI >= 8 && UVI <= 10) {
            uviStyle = MyIconStyle.UVI_LEVLE_04;
        } else if (UVI >= 11) {
            uviStyle = MyIconStyle.UVI_LEVLE_05;
        }

        return uviStyle;
    }

    public String getString() {

        if (UVI < 0) {
            return "-";
        }

        return String.valueOf(UVI);
    }

    /**
     * Returns one fixed sentence per band, using the same bounds as getStyle. Negative values keep
     * the empty string.
     */
    public String getDescription() {
        String description = "";
        if (UVI >= 0 && UVI <= 2) {
            description = "微量級,對於一般人無危險";
        } else if (UVI >= 3 && UVI <= 5) {
            description = "低量級,無保護暴露於陽光中有較輕傷害的風險";
        } else if (UVI >= 6 && UVI <= 7) {
            description = "中量級,無保護暴露於陽光中有很大傷害的風險";
        } else if (UVI >= 8 && UVI <= 10) {
            description = "過量級,暴露於陽光中有極高風險";
        } else if (UVI >= 11) {
            description = "危險級,暴露於陽光中極其危險";
        }

        return description;
    }
}

/*
 * Holds one rain station's rainfall totals for seven windows, from ten minutes up to the current
 * day, as Gson fills them from short JSON keys. getRainFallData picks one window by ShowDataKind.
 * getString, getStyle, getColor and getTextColor all read through it, so the label, icon and
 * colours always describe the same window. Each of them returns a placeholder when the inherited
 * isMissing check flags the reading: "-", level 00 or a default colour. The fixed-window string
 * getters do the same for one set field each.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;
import BriveVo.BriveVoResourceIds;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ObserveBaseItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.io.Serializable;

/**
 * Readings are boxed Doubles, so a key absent from the JSON leaves its field null rather than 0.0.
 */
public class RainfallItem extends ObserveBaseItem implements Serializable{

    // Fields that map to API JSON response
    @SerializedName("i")
    public String id;         // 站號

    @SerializedName("M10")
    public Double M10;        // 十分鐘雨量

    @SerializedName("H1")
    public Double H1;         // 一小時雨量

    @SerializedName("H3")
    public Double H3;         // 三小時雨量

    @SerializedName("H6")
    public Double H6;         // 六小時雨量

    @SerializedName("H12")
    public Double H12;        // 十二小時雨量

    @SerializedName("H24")
    public Double H24;        // 二十四小時雨量

    @SerializedName("DAY")
    public Double DAY;        // 本日累積雨量

    /**
     * Sets only the station id. Every reading stays null until assigned, which is why each reader
     * below passes it through isMissing first.
     */
    public RainfallItem(String id) {
        this.id = id;
    }

    /**
     * Background colour for the reading chosen by showKind. The colour starts as bg_01 and is
     * replaced by the first band, scanned from the top, whose inclusive lower bound the reading
     * reaches. For 45.0 the scan fails 300 through 50 and stops at 40, giving bg_09. Exactly 300.0
     * gives bg_17, and 0.5 gives bg_01. A missing reading also returns bg_01, so its background
     * matches a reading below 1.0.
     */
    public int getColor(Context context, ShowDataKind showKind) {
        int color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_01, null);
        Double rainfallData = getRainFallData(showKind);

        if (isMissing(rainfallData)) {
            return color;
        }

        // Keep this unboxing after the isMissing return, because a null Double reaching it would
        // throw NullPointerException.
        double rainfall = rainfallData;
        // The same seventeen lower bounds are repeated in getStyle and getTextColor, so changing
        // one ladder alone lets the icon and colours disagree for the same reading. The bounds
        // must stay in descending order, since the first true test wins.
        if (rainfall >= 300.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_17, null);
        } else if (rainfall >= 200.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_16, null);
        } else if (rainfall >= 150.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_15, null);
        } else if (rainfall >= 130.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_14, null);
        } else if (rainfall >= 110.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_13, null);
        } else if (rainfall >= 90.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_12, null);
        } else if (rainfall >= 70.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_11, null);
        } else if (rainfall >= 50.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_10, null);
        } else if (rainfall >= 40.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_09, null);
        } else if (rainfall >= 30.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_08, null);
        } else if (rainfall >= 20.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_07, null);
        } else if (rainfall >= 15.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_06, null);
        } else if (rainfall >= 10.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_05, null);
        } else if (rainfall >= 6.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_04, null);
        } else if (rainfall >= 2.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_03, null);
        } else if (rainfall >= 1.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_02, null);
        } else if (rainfall >= 0.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_01, null);
        }
        return color;
    }

    /**
     * This getter and the other fixed-window getters return "-" for a missing reading. Otherwise
     * they give one decimal place in the default locale, so 12.34 becomes "12.3" and 7.0 becomes
     * "7.0". Some locales print a comma instead of a point.
     */
    public String getH12_String() {
        if (isMissing(H12)) {
            return "-";
        } else {
            return String.format("%.1f", H12);
        }
    }

    public String getH1_String() {
        if (isMissing(H1)) {
            return "-";
        } else {
            return String.format("%.1f", H1);
        }
    }

    public String getH24_String() {
        if (isMissing(H24)) {
            return "-";
        } else {
            return String.format("%.1f", H24);
        }
    }

    public String getH3_String() {
        if (isMissing(H3)) {
            return "-";
        } else {
            return String.format("%.1f", H3);
        }
    }

    public String getH6_String() {
        if (isMissing(H6)) {
            return "-";
        } else {
            return String.format("%.1f", H6);
        }
    }

    public String getM10_String() {
        if (isMissing(M10)) {
            return "-";
        } else {
            return String.format("%.1f", M10);
        }
    }

    /**
     * Maps each of the seven rainfall kinds to M10, H1, H3, H6, H12, H24 or DAY. Any other kind
     * returns null, and the callers hand that to isMissing. A null showDataKind throws
     * NullPointerException at the switch.
     */
    public Double getRainFallData(ShowDataKind showDataKind) {
        switch (showDataKind) {
            case RAINFALL_MINUTE_10:
                return M10;
            case RAINFALL_HOUR_1:
                return H1;
            case RAINFALL_HOUR_3:
                return H3;
            case RAINFALL_HOUR_6:
                return H6;
            case RAINFALL_HOUR_12:
                return H12;
            case RAINFALL_HOUR_24:
                return H24;
            case RAINFALL_TODAY:
                return DAY;
            default:
                return null;
        }
    }

    /**
     * Gives the same text as the fixed-window getters, but for the window chosen by showKind. For
     * example, RAINFALL_HOUR_3 with H3 = 2.26 gives "2.3".
     */
    public String getString(ShowDataKind showKind) {
        Double rainfallData = getRainFallData(showKind);
        if (isMissing(rainfallData)) {
            return "-";
        } else {
            return String.format("%.1f", rainfallData);
        }
    }

    /**
     * Icon level for the chosen window, using the same bands as getColor: RAINFALL_LEVEL_01 from
     * 0.0 to under 1.0, up to RAINFALL_LEVEL_17 at 300.0 and above. Unlike getColor, a missing
     * reading gets its own RAINFALL_LEVEL_00, so on icons a missing value stays distinct from a
     * near-zero one. For example, 6.0 fails 300 through 10 and lands on RAINFALL_LEVEL_04.
     */
    public MyIconStyle getStyle(ShowDataKind showKind) {
        MyIconStyle style = MyIconStyle.RAINFALL_LEVEL_00;
        Double rainfallData = getRainFallData(showKind);
        if (isMissing(rainfallData)) {
            return style;
        }

        double rainfall = rainfallData;
        if (rainfall >= 300.0) {
            style = MyIconStyle.RAINFALL_LEVEL_17;
        } else if (rainfall >= 200.0) {
            style = MyIconStyle.RAINFALL_LEVEL_16;
        } else if (rainfall >= 150.0) {
            style = MyIconStyle.RAINFALL_LEVEL_15;
        } else if (rainfall >= 130.0) {
            style = MyIconStyle.RAINFALL_LEVEL_14;
        } else if (rainfall >= 110.0) {
            style = MyIconStyle.RAINFALL_LEVEL_13;
        } else if (rainfall >= 90.0) {
            style = MyIconStyle.RAINFALL_LEVEL_12;
        } else if (rainfall >= 70.0) {
            style = MyIconStyle.RAINFALL_LEVEL_11;
        } else if (rainfall >= 50.0) {
            style = MyIconStyle.RAINFALL_LEVEL_10;
        } else if (rainfall >= 40.0) {
            style = MyIconStyle.RAINFALL_LEVEL_09;
        } else if (rainfall >= 30.0) {
            style = MyIconStyle.RAINFALL_LEVEL_08;
        } else if (rainfall >= 20.0) {
            style = MyIconStyle.RAINFALL_LEVEL_07;
        } else if (rainfall >= 15.0) {
            style = MyIconStyle.RAINFALL_LEVEL_06;
        } else if (rainfall >= 10.0) {
            style = MyIconStyle.RAINFALL_LEVEL_05;
        } else if (rainfall >= 6.0) {
            style = MyIconStyle.RAINFALL_LEVEL_04;
        } else if (rainfall >= 2.0) {
            style = MyIconStyle.RAINFALL_LEVEL_03;
        } else if (rainfall >= 1.0) {
            style = MyIconStyle.RAINFALL_LEVEL_02;
        } else if (rainfall >= 0.0) {
            // Negative readings fall through every test and keep RAINFALL_LEVEL_00, the same as
            // missing ones.
            style = MyIconStyle.RAINFALL_LEVEL_01;
        }
        return style;
    }

    /**
     * Formats DAY, the field that RAINFALL_TODAY selects.
     */
    public String getTODAY_String() {
        if (isMissing(DAY)) {
            return "-";
        } else {
            return String.format("%.1f", DAY);
        }
    }

    /**
     * Text colour for the same bands. Missing readings and readings below 0.0 keep textcolor_00,
     * while 0.0 up to under 1.0 gets textcolor_01, so, as with getStyle, the missing case differs
     * from the lowest band. For example, 150.0 stops at the third test and gives textcolor_15.
     */
    public int getTextColor(Context context, ShowDataKind showKind) {
        int color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_00, null);
        Double rainfallData = getRainFallData(showKind);

        if (isMissing(rainfallData)) {
            return color;
        }

        double rainfall = rainfallData;
        if (rainfall >= 300.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_17, null);
        } else if (rainfall >= 200.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_16, null);
        } else if (rainfall >= 150.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_15, null);
        } else if (rainfall >= 130.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_14, null);
        } else if (rainfall >= 110.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_13, null);
        } else if (rainfall >= 90.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_12, null);
        } else if (rainfall >= 70.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_11, null);
        } else if (rainfall >= 50.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_10, null);
        } else if (rainfall >= 40.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_09, null);
        } else if (rainfall >= 30.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_08, null);
        } else if (rainfall >= 20.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_07, null);
        } else if (rainfall >= 15.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_06, null);
        } else if (rainfall >= 10.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_05, null);
        } else if (rainfall >= 6.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_04, null);
        } else if (rainfall >= 2.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_03, null);
        } else if (rainfall >= 1.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_02, null);
        } else if (rainfall >= 0.0) {
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_01, null);
        }
        return color;
    }
}

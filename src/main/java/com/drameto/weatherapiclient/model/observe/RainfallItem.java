/*
 * Holds one site's rainfall totals over several time windows, decoded by Gson from the annotated
 * keys. Every window starts at -1. getRainFallData turns a ShowDataKind into one of these fields,
 * and getColor, getTextColor, getStyle and getString all go through it. The three styling methods
 * sort the value into the same seventeen lower-bounded bands, from >=0 up to >=300. getString and
 * the per-field getters print whole numbers, or "-" for negatives.
 */
package com.drameto.weatherapiclient.model.observe;

import BriveVo.BriveVoResourceIds;
import com.google.gson.annotations.SerializedName;
import com.drameto.knylibrary.maps.MyIconStyle;

import android.content.Context;

import java.io.Serializable;

public class RainfallItem extends ObserveBaseItem implements Serializable {
    @SerializedName("i")
    public String id;

    /**
     * -1 marks a window with no value: the string getters print "-" for it, and the styling
     * methods fall back to their default.
     */
    @SerializedName("M10")
    public float M10 = -1;

    @SerializedName("H1")
    public float H1 = -1;

    @SerializedName("H3")
    public float H3 = -1;

    @SerializedName("H6")
    public float H6 = -1;

    @SerializedName("H12")
    public float H12 = -1;

    @SerializedName("H24")
    public float H24 = -1;

    @SerializedName("DAY")
    public float DAY = -1;

    /**
     * Sets only the id; every window stays at -1 and so prints as "-".
     */
    public RainfallItem(String id) {
        this.id = id;
    }

    // Used by Gson so the -1 defaults above apply to windows absent from the data.
    private RainfallItem() {
    }

    /**
     * Returns the background color for the chosen window from the app's color resources. For
     * example, 12.6 passes >=10 but fails >=15, giving bg_05. A value below 0 matches no band and
     * keeps bg_01, the color of the 0-to-1 band, so a missing window and a 0.5 reading get the
     * same background.
     */
    public int getColor(Context context,ShowDataKind dataKind)
    {
        int color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_01);

        float value = getRainFallData(dataKind);

        if(value>=300.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_17);
        else if(value>=200.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_16);
        else if(value>=150.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_15);
        else if(value>=130.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_14);
        else if(value>=110.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_13);
        else if(value>=90.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_12);
        else if(value>=70.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_11);
        else if(value>=50.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_10);
        else if(value>=40.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_09);
        else if(value>=30.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_08);
        else if(value>=20.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_07);
        else if(value>=15.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_06);
        else if(value>=10.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_05);
        else if(value>=6.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_04);
        else if(value>=2.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_03);
        else if(value>=1.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_02);
        else if(value>=0.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_bg_01);

        return color;
    }

    /**
     * Uses the same bands as getColor, except that a negative value keeps textcolor_00, a resource
     * that no band selects.
     */
    public int getTextColor(Context context,ShowDataKind dataKind)
    {
        int color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_00);

        float value = getRainFallData(dataKind);

        if(value>=300.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_17);
        else if(value>=200.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_16);
        else if(value>=150.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_15);
        else if(value>=130.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_14);
        else if(value>=110.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_13);
        else if(value>=90.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_12);
        else if(value>=70.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_11);
        else if(value>=50.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_10);
        else if(value>=40.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_09);
        else if(value>=30.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_08);
        else if(value>=20.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_07);
        else if(value>=15.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_06);
        else if(value>=10.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_05);
        else if(value>=6.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_04);
        else if(value>=2.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_03);
        else if(value>=1.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_02);
        else if(value>=0.0f)
            color = context.getResources().getColor(BriveVoResourceIds.index_color_rainfall_textcolor_01);

        return color;
    }

    /**
     * Uses the same bands for the icon: 0.5 fails >=1.0 and passes >=0.0, giving
     * RAINFALL_LEVEL_01, while a negative value keeps RAINFALL_LEVEL_00.
     */
    public MyIconStyle getStyle(ShowDataKind dataKind)
    {
        float value = getRainFallData(dataKind);
        MyIconStyle style = MyIconStyle.RAINFALL_LEVEL_00;

        if(value>=300.0f)
            style = MyIconStyle.RAINFALL_LEVEL_17;
        else if(value>=200.0f)
            style = MyIconStyle.RAINFALL_LEVEL_16;
        else if(value>=150.0f)
            style = MyIconStyle.RAINFALL_LEVEL_15;
        else if(value>=130.0f)
            style = MyIconStyle.RAINFALL_LEVEL_14;
        else if(value>=110.0f)
            style = MyIconStyle.RAINFALL_LEVEL_13;
        else if(value>=90.0f)
            style = MyIconStyle.RAINFALL_LEVEL_12;
        else if(value>=70.0f)
            style = MyIconStyle.RAINFALL_LEVEL_11;
        else if(value>=50.0f)
            style = MyIconStyle.RAINFALL_LEVEL_10;
        else if(value>=40.0f)
            style = MyIconStyle.RAINFALL_LEVEL_09;
        else if(value>=30.0f)
            style = MyIconStyle.RAINFALL_LEVEL_08;
        else if(value>=20.0f)
            style = MyIconStyle.RAINFALL_LEVEL_07;
        else if(value>=15.0f)
            style = MyIconStyle.RAINFALL_LEVEL_06;
        else if(value>=10.0f)
            style = MyIconStyle.RAINFALL_LEVEL_05;
        else if(value>=6.0f)
            style = MyIconStyle.RAINFALL_LEVEL_04;
        else if(value>=2.0f)
            style = MyIconStyle.RAINFALL_LEVEL_03;
        else if(value>=1.0f)
            style = MyIconStyle.RAINFALL_LEVEL_02;
        else if(value>=0.0f)
            style = MyIconStyle.RAINFALL_LEVEL_01;

        return style;
    }

    /**
     * Maps a rainfall kind to its field, so RAINFALL_HOUR_3 returns H3. A kind outside the
     * RAINFALL_ group hits no case and returns -1, which the callers above treat as missing. A
     * null kind throws NullPointerException at the switch.
     */
    public float getRainFallData(ShowDataKind dataKind)
    {
        float value = -1.0f;

        switch (dataKind)
        {
            case RAINFALL_MINUTE_10:value = M10;break;
            case RAINFALL_HOUR_1:value = H1;break;
            case RAINFALL_HOUR_3:value = H3;break;
            case RAINFALL_HOUR_6:value = H6;break;
            case RAINFALL_HOUR_12:value = H12;break;
            case RAINFALL_HOUR_24:value = H24;break;
            case RAINFALL_TODAY:value = DAY;break;
        }

        return value;
    }

    /**
     * Prints a whole number, rounded half up, so 12.6 gives "13" and 0.4 gives "0"; any negative
     * gives "-". Unlike the ObserveWeatherNowItem getters, it adds no unit and no decimal place.
     */
    public String getString(ShowDataKind dataKind)
    {
        float value = getRainFallData(dataKind);

        if(value<0)
            return "-";
        else
            return String.format("%.0f",value);
    }

    /**
     * Each per-field getter gives the same result as getString with the matching kind;
     * getH1_String() equals getString(RAINFALL_HOUR_1), for example.
     */
    public String getM10_String()
    {
        if(M10<0)
            return "-";
        else
            return String.format("%.0f",M10);
    }

    public String getH1_String()
    {
        if(H1<0)
            return "-";
        else
            return String.format("%.0f",H1);
    }

    public String getH3_String()
    {
        if(H3<0)
            return "-";
        else
            return String.format("%.0f",H3);
    }

    public String getH6_String()
    {
        if(H6<0)
            return "-";
        else
            return String.format("%.0f",H6);
    }

    public String getH12_String()
    {
        if(H12<0)
            return "-";
        else
            return String.format("%.0f",H12);
    }

    public String getH24_String()
    {
        if(H24<0)
            return "-";
        else
            return String.format("%.0f",H24);
    }

    /**
     * Reads DAY, the field behind RAINFALL_TODAY.
     */
    public String getTODAY_String()
    {
        if(DAY<0)
            return "-";
        else
            return String.format("%.0f",DAY);
    }

}

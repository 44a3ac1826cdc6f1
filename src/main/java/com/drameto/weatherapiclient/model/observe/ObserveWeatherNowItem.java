/*
 * Holds one weather station's current observation, decoded by Gson from the short JSON keys in the
 * annotations, and turns it into display text and map icon styles. Numeric readings start at -99,
 * and each per-field getter returns "-" instead of a number when the value is below its cutoff: 0,
 * or -90 for TEMP. The *_String getters add a unit, the *_ValueString getters return the bare
 * number, and getData_String chooses a formatter by ShowDataKind. getWDIR_Bitmap turns WDIR into a
 * rotated arrow image, and the getStyle_* methods turn fields into level-based MyIconStyle values.
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;
import com.drameto.knylibrary.maps.MyIconStyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.Serializable;

public class ObserveWeatherNowItem extends ObserveBaseItem implements Serializable {
    @SerializedName("t")
    public String t;

    @SerializedName("cn")
    public String city;

    @SerializedName("tn")
    public String town;

    @SerializedName("n")
    public String name;

    /**
     * Longitude comes from the "x" key and latitude, the next field, from "y".
     */
    @SerializedName("x")
    public float lon;

    @SerializedName("y")
    public float lat;

    /**
     * Gson creates instances through the implicit no-arg constructor, which runs these
     * initializers, so a key missing from the JSON leaves -99 in place; -99 is below every cutoff
     * the getters use, so it shows as "-".
     */
    @SerializedName("ELEV")
    public float ELEV = -99;

    @SerializedName("WDIR")
    public float WDIR = -99;

    @SerializedName("WDSD")
    public float WDSD = -99;

    @SerializedName("TEMP")
    public float TEMP = -99;

    @SerializedName("HUMD")
    public float HUMD = -99;

    @SerializedName("PRES")
    public float PRES = -99;

    @SerializedName("H_24R")
    public float H_24R = -99;

    /**
     * Returns display text for one ShowDataKind. WN_SITE gives the station name as is, possibly
     * null; WN_PRES and WN_RAIN give bare numbers like the *_ValueString getters; the other WN_
     * kinds get unit suffixes. Any non-WN_ kind falls out of the switch to "-", and a null
     * dataKind throws NullPointerException at the switch. String.format uses the default locale,
     * so the decimal separator follows the device settings.
     */
    public String getData_String(ShowDataKind dataKind)
    {
        switch (dataKind)
        {
            case WN_SITE:return name;
            case WN_TEMP:return getTEMP_String();
            case WN_HUMD:return getHUMD_String();

            // Gives the same result as getPRES_ValueString: 1012.6 becomes "1013", with no unit.
            case WN_PRES:
                if(PRES < 0)
                    return "-";
                else
                    return String.format("%.0f",PRES);
            // Gives the same result as getH24R_ValueString, with one decimal place, so 12.34
            // becomes "12.3".
            case WN_RAIN:
                if(H_24R < 0)
                    return "-";
                else
                    return String.format("%.1f",H_24R);
            case WN_WIND:return getWDIR_String();
            case WN_WIND_SPEED:return getWDSD_String();
        }
        return "-";
    }

    /**
     * Rounds to whole degrees, half up, and adds a degree sign, so 247.5 becomes "248°"; the
     * ValueString variant below leaves out the sign.
     */
    public String getWDIR_String()
    {
        if(WDIR<0)
            return "-";
        else
            return String.format("%.0f°",WDIR);
    }

    public String getWDIR_ValueString()
    {
        if(WDIR<0)
            return "-";
        else
            return String.format("%.0f",WDIR);
    }

    /**
     * Keeps one decimal and adds "m/s", so 3.25 becomes "3.3m/s".
     */
    public String getWDSD_String()
    {
        if(WDSD<0)
            return "-";
        else
            return String.format("%.1fm/s",WDSD);
    }

    public String getWDSD_ValueString()
    {
        if(WDSD<0)
            return "-";
        else
            return String.format("%.1f",WDSD);
    }

    /**
     * The cutoff is -90, not 0, so -3.5 prints as "-3.5℃"; only values under -90, such as the -99
     * default, show "-".
     */
    public String getTEMP_String()
    {
        if(TEMP<-90)
            return "-";
        else
            return String.format("%.1f℃",TEMP);
    }

    public String getTEMP_ValueString()
    {
        if(TEMP<-90)
            return "-";
        else
            return String.format("%.1f",TEMP);
    }

    /**
     * HUMD is scaled by 100 for display, so 0.62 becomes "62%"; the percent sign is passed as an
     * argument to %s rather than written into the pattern.
     */
    public String getHUMD_String()
    {
        if(HUMD<0)
            return "-";
        else
            return String.format("%.0f%s",HUMD*100,"%");
    }

    public String getHUMD_ValueString()
    {
        if(HUMD<0)
            return "-";
        else
            return String.format("%.0f",HUMD*100);
    }

    /**
     * Adds " hPa" with a leading space, which the other unit getters do not use.
     */
    public String getPRES_String()
    {
        if(PRES<0)
            return "-";
        else
            return String.format("%.0f hPa",PRES);
    }

    public String getPRES_ValueString()
    {
        if(PRES<0)
            return "-";
        else
            return String.format("%.0f",PRES);
    }

    public String getH24R_String()
    {
        if(H_24R<0)
            return "-";
        else
            return String.format("%.1fmm",H_24R);
    }

    public String getH24R_ValueString()
    {
        if(H_24R<0)
            return "-";
        else
            return String.format("%.1f",H_24R);
    }

    public int getIconStyle()
    {
        return 20;
    }

    /**
     * Builds a wind-direction image: the res drawable rotated by WDIR degrees, or the zero_res
     * drawable when the angle is 0. A negative WDIR, including the -99 default, is clamped to 0
     * first and takes that branch, as does a reading of exactly 0°. Both drawables are decoded
     * with the same options.
     */
    public Bitmap getWDIR_Bitmap(Context context,int res,int zero_res)
    {
        float angle = WDIR;
        if(angle < 0)
            angle = 0;

        BitmapFactory.Options opts = new BitmapFactory.Options();

        opts.inDither = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // A sample size of 2 decodes at half width and half height, so a quarter of the pixels;
        // RGB_565 asks for 2 bytes per pixel.
        opts.inSampleSize = 2;

        Bitmap srcBitmap = BitmapFactory.decodeResource(context.getResources(), res,opts);
        int w = srcBitmap.getWidth();
        int h = srcBitmap.getHeight();
        Matrix matrix = new Matrix();
        // createBitmap with this matrix returns a new bitmap sized to fit the rotated image, so a
        // 40x40 source turned 45° comes out about 57x57.
        matrix.postRotate(angle);
        srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, w, h, matrix, true);
        // Without a wind direction the separate zero-angle image is shown
        if(angle==0)
            return BitmapFactory.decodeResource(context.getResources(), zero_res,opts);

        return srcBitmap;
    }

    /**
     * Uses the same bands as RainfallItem.getStyle, applied to H_24R. Each branch is a lower bound
     * checked from the top down, so 45 first passes value>=40.0f and gives RAINFALL_LEVEL_09. A
     * negative value, including the -99 default, matches no branch and keeps RAINFALL_LEVEL_00.
     */
    public MyIconStyle getStyle_Rainfall()
    {
        MyIconStyle style = MyIconStyle.RAINFALL_LEVEL_00;
        float value = H_24R;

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
     * Works on the percentage HUMD*100 in steps of 10: 0.55 gives 55 and HUMIDITY_LEVEL_06, and 90
     * or more gives HUMIDITY_LEVEL_10. A negative HUMD, such as the -99 default, skips every
     * branch and stays HUMIDITY_LEVEL_00.
     */
    public MyIconStyle getStyle_Humidity()
    {
        float value = HUMD*100;
        MyIconStyle style = MyIconStyle.HUMIDITY_LEVEL_00;

        if(value>=90)
            style = MyIconStyle.HUMIDITY_LEVEL_10;
        else if(value>=80)
            style = MyIconStyle.HUMIDITY_LEVEL_09;
        else if(value>=70)
            style = MyIconStyle.HUMIDITY_LEVEL_08;
        else if(value>=60)
            style = MyIconStyle.HUMIDITY_LEVEL_07;
        else if(value>=50)
            style = MyIconStyle.HUMIDITY_LEVEL_06;
        else if(value>=40)
            style = MyIconStyle.HUMIDITY_LEVEL_05;
        else if(value>=30)
            style = MyIconStyle.HUMIDITY_LEVEL_04;
        else if(value>=20)
            style = MyIconStyle.HUMIDITY_LEVEL_03;
        else if(value>=10)
            style = MyIconStyle.HUMIDITY_LEVEL_02;
        else if(value>=0)
            style = MyIconStyle.HUMIDITY_LEVEL_01;

        return style;
    }

    /**
     * Gives one level per whole degree from 1 to 39: 25.7 first passes value>=25 and gives
     * TEMPERTURE_LEVEL_25, and 39 or more all share LEVEL_39. Values from -50 up to, but not
     * including, 1 share LEVEL_00, and anything lower, including the -99 default, gives
     * TEMPERTURE_LEVEL_NULL.
     */
    public MyIconStyle getStyle_Temperture()
    {
        float value = TEMP;
        // This NULL start value is never returned, because the final else assigns on every path,
        // NaN included, since NaN fails every >= test.
        MyIconStyle style = MyIconStyle.NULL;

        if(value>=39)
            style = MyIconStyle.TEMPERTURE_LEVEL_39;
        else if(value>=38)
            style = MyIconStyle.TEMPERTURE_LEVEL_38;
        else if(value>=37)
            style = MyIconStyle.TEMPERTURE_LEVEL_37;
        else if(value>=36)
            style = MyIconStyle.TEMPERTURE_LEVEL_36;
        else if(value>=35)
            style = MyIconStyle.TEMPERTURE_LEVEL_35;
        else if(value>=34)
            style = MyIconStyle.TEMPERTURE_LEVEL_34;
        else if(value>=33)
            style = MyIconStyle.TEMPERTURE_LEVEL_33;
        else if(value>=32)
            style = MyIconStyle.TEMPERTURE_LEVEL_32;
        else if(value>=31)
            style = MyIconStyle.TEMPERTURE_LEVEL_31;
        else if(value>=30)
            style = MyIconStyle.TEMPERTURE_LEVEL_30;
        else if(value>=29)
            style = MyIconStyle.TEMPERTURE_LEVEL_29;
        else if(value>=28)
            style = MyIconStyle.TEMPERTURE_LEVEL_28;
        else if(value>=27)
            style = MyIconStyle.TEMPERTURE_LEVEL_27;
        else if(value>=26)
            style = MyIconStyle.TEMPERTURE_LEVEL_26;
        else if(value>=25)
            style = MyIconStyle.TEMPERTURE_LEVEL_25;
        else if(value>=24)
            style = MyIconStyle.TEMPERTURE_LEVEL_24;
        else if(value>=23)
            style = MyIconStyle.TEMPERTURE_LEVEL_23;
        else if(value>=22)
            style = MyIconStyle.TEMPERTURE_LEVEL_22;
        else if(value>=21)
            style = MyIconStyle.TEMPERTURE_LEVEL_21;
        else if(value>=20)
            style = MyIconStyle.TEMPERTURE_LEVEL_20;
        else if(value>=19)
            style = MyIconStyle.TEMPERTURE_LEVEL_19;
        else if(value>=18)
            style = MyIconStyle.TEMPERTURE_LEVEL_18;
        else if(value>=17)
            style = MyIconStyle.TEMPERTURE_LEVEL_17;
        else if(value>=16)
            style = MyIconStyle.TEMPERTURE_LEVEL_16;
        else if(value>=15)
            style = MyIconStyle.TEMPERTURE_LEVEL_15;
        else if(value>=14)
            style = MyIconStyle.TEMPERTURE_LEVEL_14;
        else if(value>=13)
            style = MyIconStyle.TEMPERTURE_LEVEL_13;
        else if(value>=12)
            style = MyIconStyle.TEMPERTURE_LEVEL_12;
        else if(value>=11)
            style = MyIconStyle.TEMPERTURE_LEVEL_11;
        else if(value>=10)
            style = MyIconStyle.TEMPERTURE_LEVEL_10;
        else if(value>=9)
            style = MyIconStyle.TEMPERTURE_LEVEL_09;
        else if(value>=8)
            style = MyIconStyle.TEMPERTURE_LEVEL_08;
        else if(value>=7)
            style = MyIconStyle.TEMPERTURE_LEVEL_07;
        else if(value>=6)
            style = MyIconStyle.TEMPERTURE_LEVEL_06;
        else if(value>=5)
            style = MyIconStyle.TEMPERTURE_LEVEL_05;
        else if(value>=4)
            style = MyIconStyle.TEMPERTURE_LEVEL_04;
        else if(value>=3)
            style = MyIconStyle.TEMPERTURE_LEVEL_03;
        else if(value>=2)
            style = MyIconStyle.TEMPERTURE_LEVEL_02;
        else if(value>=1)
            style = MyIconStyle.TEMPERTURE_LEVEL_01;
        else if(value>=-50)
            style = MyIconStyle.TEMPERTURE_LEVEL_00;
        else
            style = MyIconStyle.TEMPERTURE_LEVEL_NULL;

        return style;
    }
}

/*
 * Turns a MyIconStyle value into the colour and text appearance of a map marker bubble drawn by
 * the Google Maps utility IconGenerator. setStyle(MyIconStyle) asks getStyleColor for a colour int
 * and getTextStyleAppearance for a text style, then applies both to the bubble. getStyleColor
 * resolves the colour resource chosen by getStyleColorRes through the Context kept at
 * construction. Both lookup tables are static switches over the enum, so they can also be used
 * without an instance. The integer STYLE_ constants are plain values kept beside these lookups.
 */
package com.drameto.knylibrary.maps;

import android.content.Context;
import android.os.Build;

import com.google.maps.android.ui.IconGenerator;
import com.drameto.knylibrary.R;

/**
 * 圖釘樣式的擴充
 * */
public class MyIconGenerator extends IconGenerator {

    /**
     * A static field here hides any same-named static field of IconGenerator, so code that reads
     * MyIconGenerator.STYLE_WHITE or STYLE_RED gets the value written here (2 and 30), whatever
     * the parent defines.
     */
    public static final int STYLE_DEFAULT = 1;
    public static final int STYLE_WHITE = 2;
    /**
     * Derived from STYLE_DEFAULT, so STYLE_BLACK is 1 + 2 = 3.
     */
    public static final int STYLE_BLACK = STYLE_DEFAULT + 2;

    //green
    public static final int STYLE_GREEN = 20;
    /**
     * Each colour family starts at its own multiple of ten (green 20, red 30, yellow 40, purple
     * 50, gray 60, orange 70), and variants count up from that base, so STYLE_GREEN1 is 21.
     */
    public static final int STYLE_GREEN1 = STYLE_GREEN + 1;

    //red
    public static final int STYLE_RED = 30;
    /**
     * Light red variants take 31 to 34, one above the last.
     */
    public static final int STYLE_RED1 = STYLE_RED + 1;
    public static final int STYLE_RED2 = STYLE_RED + 2;
    public static final int STYLE_RED3 = STYLE_RED + 3;
    public static final int STYLE_RED4 = STYLE_RED + 4;

    /**
     * The dark red variants continue the same count, taking 35 to 37, so the whole red family
     * stays between 30 and 37, below yellow's base of 40.
     */
    public static final int STYLE_RED_DARK1 = STYLE_RED + 5;
    public static final int STYLE_RED_DARK2 = STYLE_RED + 6;
    public static final int STYLE_RED_DARK3 = STYLE_RED + 7;

    //yellow
    public static final int STYLE_YELLOW = 40;
    /**
     * STYLE_YELLOW1 is 40 + 1 = 41.
     */
    public static final int STYLE_YELLOW1 = STYLE_YELLOW + 1;

    //purple
    public static final int STYLE_PURPLE = 50;
    /**
     * Purple repeats the red layout: 51 to 54 here.
     */
    public static final int STYLE_PURPLE1 = STYLE_PURPLE + 1;
    public static final int STYLE_PURPLE2 = STYLE_PURPLE + 2;
    public static final int STYLE_PURPLE3 = STYLE_PURPLE + 3;
    public static final int STYLE_PURPLE4 = STYLE_PURPLE + 4;

    /**
     * Dark purple variants take 55 to 57, still inside the block that starts at 50.
     */
    public static final int STYLE_PURPLE_DARK1 = STYLE_PURPLE + 5;
    public static final int STYLE_PURPLE_DARK2 = STYLE_PURPLE + 6;
    public static final int STYLE_PURPLE_DARK3 = STYLE_PURPLE + 7;

    /**
     * Gray and orange have only a base value, 60 and 70, with no numbered variants.
     */
    public static final int STYLE_GRAY = 60;

    public static final int STYLE_ORANGE = 70;


    /**
     * As an ARGB colour int, -1 is 0xFFFFFFFF, every channel at full value, which is opaque white.
     */
    public static final int COLOR_WHITE = -1;

    /**
     * Kept so setStyle and getStyleColor can resolve colour and style resources later; when it is
     * null, both fall back to fixed values instead.
     */
    private Context context;

    /**
     * Hands the context to IconGenerator and also stores it here, since the parent's own copy is
     * not read by this class.
     */
    public MyIconGenerator(Context mContext) {
        super(mContext);
        this.context=mContext;
    }

    /**
     * Overloads, and does not override, the parent's setStyle(int), so callers that pass an int
     * still reach IconGenerator's own styles. With a context, the bubble colour comes from the
     * style's colour resource and the text style from getTextStyleAppearance. A null mStyle makes
     * the switch inside either lookup throw a NullPointerException.
     */
    public void setStyle(MyIconStyle mStyle) {
        if(context==null){
            // Without a context, no resource can be looked up, so the bubble falls back to style 2
            // through the parent's int-based setStyle, and mStyle is ignored.
            super.setStyle(STYLE_WHITE);
        }else {
            // Colour and text appearance are chosen independently, so for a new enum value both
            // getStyleColorRes and getTextStyleAppearance need a case, or it gets the gray colour
            // and the dark text style.
            setColor(getStyleColor(mStyle));
            setTextAppearance(context,getTextStyleAppearance(mStyle));
        }
    }

    /**
     * Returns a resource id, not a colour, so the result must still be resolved through a Context,
     * as getStyleColor does. Each group of indexed levels maps one-to-one onto numbered colour
     * resources; for example RAINFALL_LEVEL_03 gives index_color_rainfall_bg_03.
     */
    public static int getStyleColorRes(MyIconStyle mStyle){
        switch (mStyle) {
            case EARTHQUAKE_INTENSITY_SCALE_00:
                return  R.color.earthquake_intensity_scale_00;

            case EARTHQUAKE_INTENSITY_SCALE_01:
                return R.color.earthquake_intensity_scale_01;

            case EARTHQUAKE_INTENSITY_SCALE_02:
                return R.color.earthquake_intensity_scale_02;

            case EARTHQUAKE_INTENSITY_SCALE_03:
                return R.color.earthquake_intensity_scale_03;

            case EARTHQUAKE_INTENSITY_SCALE_04:
                return R.color.earthquake_intensity_scale_04;

            // The lower and upper halves of levels 5 and 6 each get a resource of their own.
            case EARTHQUAKE_INTENSITY_SCALE_05_lower:
                return R.color.earthquake_intensity_scale_05_lower;

            case EARTHQUAKE_INTENSITY_SCALE_05_upper:
                return R.color.earthquake_intensity_scale_05_upper;

            case EARTHQUAKE_INTENSITY_SCALE_06_lower:
                return  R.color.earthquake_intensity_scale_06_lower;

            case EARTHQUAKE_INTENSITY_SCALE_06_upper:
                return R.color.earthquake_intensity_scale_06_upper;

            case EARTHQUAKE_INTENSITY_SCALE_07:
                return  R.color.earthquake_intensity_scale_07;

            case UVI_LEVLE_00:
                return R.color.index_color_uvi_bg_00;

            case UVI_LEVLE_01:
                return R.color.index_color_uvi_bg_01;

            case UVI_LEVLE_02:
                return R.color.index_color_uvi_bg_02;

            case UVI_LEVLE_03:
                return R.color.index_color_uvi_bg_03;

            case UVI_LEVLE_04:
                return R.color.index_color_uvi_bg_04;

            case UVI_LEVLE_05:
                return R.color.index_color_uvi_bg_05;

            case ERMI_LEVLE_00:
                return R.color.index_color_ermi_bg_00;

            case ERMI_LEVLE_01:
                return R.color.index_color_ermi_bg_01;

            case ERMI_LEVLE_02:
                return R.color.index_color_ermi_bg_02;

            case ERMI_LEVLE_03:
                return R.color.index_color_ermi_bg_03;

            // The AQI group has an extra case with no level number, mapped to a resource of its
            // own ahead of levels 00 to 06.
            case AIR_QUALITY_AQI_NO_COLOR_INDEX:
                return R.color.index_color_air_quality_AQI_bg_no_color_index;
            case AIR_QUALITY_AQI_LEVEL_00:
                return R.color.index_color_air_quality_AQI_bg_00;

            case AIR_QUALITY_AQI_LEVEL_01:
                return R.color.index_color_air_quality_AQI_bg_01;

            case AIR_QUALITY_AQI_LEVEL_02:
                return R.color.index_color_air_quality_AQI_bg_02;

            case AIR_QUALITY_AQI_LEVEL_03:
                return R.color.index_color_air_quality_AQI_bg_03;

            case AIR_QUALITY_AQI_LEVEL_04:
                return R.color.index_color_air_quality_AQI_bg_04;

            case AIR_QUALITY_AQI_LEVEL_05:
                return R.color.index_color_air_quality_AQI_bg_05;

            case AIR_QUALITY_AQI_LEVEL_06:
                return R.color.index_color_air_quality_AQI_bg_06;

            // Every PM2.5 level from 00 to 10 maps to a resource whose name ends in _uk.
            case AIR_QUALITY_PM_25_LEVEL_00:
                return R.color.index_color_air_quality_pm2_5_bg_00_uk;

            case AIR_QUALITY_PM_25_LEVEL_01:
                return R.color.index_color_air_quality_pm2_5_bg_01_uk;

            case AIR_QUALITY_PM_25_LEVEL_02:
                return R.color.index_color_air_quality_pm2_5_bg_02_uk;

            case AIR_QUALITY_PM_25_LEVEL_03:
                return R.color.index_color_air_quality_pm2_5_bg_03_uk;

            case AIR_QUALITY_PM_25_LEVEL_04:
                return R.color.index_color_air_quality_pm2_5_bg_04_uk;

            case AIR_QUALITY_PM_25_LEVEL_05:
                return R.color.index_color_air_quality_pm2_5_bg_05_uk;

            case AIR_QUALITY_PM_25_LEVEL_06:
                return R.color.index_color_air_quality_pm2_5_bg_06_uk;

            case AIR_QUALITY_PM_25_LEVEL_07:
                return R.color.index_color_air_quality_pm2_5_bg_07_uk;

            case AIR_QUALITY_PM_25_LEVEL_08:
                return R.color.index_color_air_quality_pm2_5_bg_08_uk;

            case AIR_QUALITY_PM_25_LEVEL_09:
                return R.color.index_color_air_quality_pm2_5_bg_09_uk;

            case AIR_QUALITY_PM_25_LEVEL_10:
                return R.color.index_color_air_quality_pm2_5_bg_10_uk;

            case RAINFALL_LEVEL_00:
                return R.color.index_color_rainfall_bg_00;

            case RAINFALL_LEVEL_01:
                return R.color.index_color_rainfall_bg_01;

            case RAINFALL_LEVEL_02:
                return R.color.index_color_rainfall_bg_02;

            case RAINFALL_LEVEL_03:
                return R.color.index_color_rainfall_bg_03;

            case RAINFALL_LEVEL_04:
                return R.color.index_color_rainfall_bg_04;

            case RAINFALL_LEVEL_05:
                return R.color.index_color_rainfall_bg_05;

            case RAINFALL_LEVEL_06:
                return R.color.index_color_rainfall_bg_06;

            case RAINFALL_LEVEL_07:
                return R.color.index_color_rainfall_bg_07;

            case RAINFALL_LEVEL_08:
                return R.color.index_color_rainfall_bg_08;

            case RAINFALL_LEVEL_09:
                return R.color.index_color_rainfall_bg_09;

            case RAINFALL_LEVEL_10:
                return R.color.index_color_rainfall_bg_10;

            case RAINFALL_LEVEL_11:
                return R.color.index_color_rainfall_bg_11;

            case RAINFALL_LEVEL_12:
                return R.color.index_color_rainfall_bg_12;

            case RAINFALL_LEVEL_13:
                return R.color.index_color_rainfall_bg_13;

            case RAINFALL_LEVEL_14:
                return R.color.index_color_rainfall_bg_14;

            case RAINFALL_LEVEL_15:
                return R.color.index_color_rainfall_bg_15;

            case RAINFALL_LEVEL_16:
                return R.color.index_color_rainfall_bg_16;

            case RAINFALL_LEVEL_17:
                return R.color.index_color_rainfall_bg_17;

            // The temperature group has a NULL level with its own colour, separate from the
            // numbered levels 00 to 39.
            case TEMPERTURE_LEVEL_NULL:
                return R.color.index_color_temperature_bg_null;

            case TEMPERTURE_LEVEL_00:
                return R.color.index_color_temperature_bg_00;

            case TEMPERTURE_LEVEL_01:
                return R.color.index_color_temperature_bg_01;

            case TEMPERTURE_LEVEL_02:
                return R.color.index_color_temperature_bg_02;

            case TEMPERTURE_LEVEL_03:
                return R.color.index_color_temperature_bg_03;

            case TEMPERTURE_LEVEL_04:
                return R.color.index_color_temperature_bg_04;

            case TEMPERTURE_LEVEL_05:
                return R.color.index_color_temperature_bg_05;

            case TEMPERTURE_LEVEL_06:
                return R.color.index_color_temperature_bg_06;

            case TEMPERTURE_LEVEL_07:
                return R.color.index_color_temperature_bg_07;

            case TEMPERTURE_LEVEL_08:
                return R.color.index_color_temperature_bg_08;

            case TEMPERTURE_LEVEL_09:
                return R.color.index_color_temperature_bg_09;

            case TEMPERTURE_LEVEL_10:
                return R.color.index_color_temperature_bg_10;

            case TEMPERTURE_LEVEL_11:
                return R.color.index_color_temperature_bg_11;

            case TEMPERTURE_LEVEL_12:
                return R.color.index_color_temperature_bg_12;

            case TEMPERTURE_LEVEL_13:
                return R.color.index_color_temperature_bg_13;

            case TEMPERTURE_LEVEL_14:
                return R.color.index_color_temperature_bg_14;

            case TEMPERTURE_LEVEL_15:
                return R.color.index_color_temperature_bg_15;

            case TEMPERTURE_LEVEL_16:
                return R.color.index_color_temperature_bg_16;

            case TEMPERTURE_LEVEL_17:
                return R.color.index_color_temperature_bg_17;

            case TEMPERTURE_LEVEL_18:
                return R.color.index_color_temperature_bg_18;

            case TEMPERTURE_LEVEL_19:
                return R.color.index_color_temperature_bg_19;

            case TEMPERTURE_LEVEL_20:
                return R.color.index_color_temperature_bg_20;

            case TEMPERTURE_LEVEL_21:
                return R.color.index_color_temperature_bg_21;

            case TEMPERTURE_LEVEL_22:
                return R.color.index_color_temperature_bg_22;

            case TEMPERTURE_LEVEL_23:
                return R.color.index_color_temperature_bg_23;

            case TEMPERTURE_LEVEL_24:
                return R.color.index_color_temperature_bg_24;

            case TEMPERTURE_LEVEL_25:
                return R.color.index_color_temperature_bg_25;

            case TEMPERTURE_LEVEL_26:
                return R.color.index_color_temperature_bg_26;

            case TEMPERTURE_LEVEL_27:
                return R.color.index_color_temperature_bg_27;

            case TEMPERTURE_LEVEL_28:
                return R.color.index_color_temperature_bg_28;

            case TEMPERTURE_LEVEL_29:
                return R.color.index_color_temperature_bg_29;

            case TEMPERTURE_LEVEL_30:
                return R.color.index_color_temperature_bg_30;

            case TEMPERTURE_LEVEL_31:
                return R.color.index_color_temperature_bg_31;

            case TEMPERTURE_LEVEL_32:
                return R.color.index_color_temperature_bg_32;

            case TEMPERTURE_LEVEL_33:
                return R.color.index_color_temperature_bg_33;

            case TEMPERTURE_LEVEL_34:
                return R.color.index_color_temperature_bg_34;

            case TEMPERTURE_LEVEL_35:
                return R.color.index_color_temperature_bg_35;

            case TEMPERTURE_LEVEL_36:
                return R.color.index_color_temperature_bg_36;

            case TEMPERTURE_LEVEL_37:
                return R.color.index_color_temperature_bg_37;

            case TEMPERTURE_LEVEL_38:
                return R.color.index_color_temperature_bg_38;

            case TEMPERTURE_LEVEL_39:
                return R.color.index_color_temperature_bg_39;

            case HUMIDITY_LEVEL_00:
                return R.color.index_color_humidity_bg_00;

            case HUMIDITY_LEVEL_01:
                return R.color.index_color_humidity_bg_01;

            case HUMIDITY_LEVEL_02:
                return R.color.index_color_humidity_bg_02;

            case HUMIDITY_LEVEL_03:
                return R.color.index_color_humidity_bg_03;

            case HUMIDITY_LEVEL_04:
                return R.color.index_color_humidity_bg_04;

            case HUMIDITY_LEVEL_05:
                return R.color.index_color_humidity_bg_05;

            case HUMIDITY_LEVEL_06:
                return R.color.index_color_humidity_bg_06;

            case HUMIDITY_LEVEL_07:
                return R.color.index_color_humidity_bg_07;

            case HUMIDITY_LEVEL_08:
                return R.color.index_color_humidity_bg_08;

            case HUMIDITY_LEVEL_09:
                return R.color.index_color_humidity_bg_09;

            case HUMIDITY_LEVEL_10:
                return R.color.index_color_humidity_bg_10;

            // Any enum value not listed above, such as AIR_QUALITY_PM_25_LEVEL_11, gets the
            // platform's darker_gray colour rather than failing.
            default:
                return android.R.color.darker_gray;
        }
    }

    /**
     * Returns an ARGB colour int ready for setColor. A null context gives the fixed gray
     * 0xFF777777, whose leading FF byte keeps it fully opaque; otherwise the resource from
     * getStyleColorRes is resolved for the running API level.
     */
    public int getStyleColor(MyIconStyle mStyle){
        if(context==null){
            // opaque gray fallback when no context is available
            return 0xFF777777;
        }else {
            // Context.getColor only exists from API 23, so older devices take the Resources path
            // below; both return the same packed ARGB int for a colour resource.
            if (Build.VERSION.SDK_INT >= 23) {
                return context.getColor(getStyleColorRes(mStyle));
            }else{
                // The single-argument Resources.getColor is deprecated from API 23, and it is
                // reached here only on earlier versions.
                return context.getResources().getColor(getStyleColorRes(mStyle));
            }
        }
    }

    /**
     * Picks the Light text style for the listed levels and Dark for everything else, including
     * every value missing from both lists. So a new enum constant gets the Dark style unless it is
     * added here.
     */
    public static int getTextStyleAppearance(MyIconStyle mStyle){
        switch (mStyle){
            case EARTHQUAKE_INTENSITY_SCALE_01:
            case EARTHQUAKE_INTENSITY_SCALE_02:
            case EARTHQUAKE_INTENSITY_SCALE_05_lower:
            case EARTHQUAKE_INTENSITY_SCALE_05_upper:
            case EARTHQUAKE_INTENSITY_SCALE_06_lower:
            case EARTHQUAKE_INTENSITY_SCALE_06_upper:
            case EARTHQUAKE_INTENSITY_SCALE_07:
            case UVI_LEVLE_00:
            case UVI_LEVLE_01:
            case UVI_LEVLE_03:
            case UVI_LEVLE_04:
            case UVI_LEVLE_05:
            case ERMI_LEVLE_00:
            case ERMI_LEVLE_01:
            case ERMI_LEVLE_03:
            case AIR_QUALITY_AQI_NO_COLOR_INDEX:
            case AIR_QUALITY_AQI_LEVEL_04:
            case AIR_QUALITY_AQI_LEVEL_05:
            case AIR_QUALITY_AQI_LEVEL_06:
            case AIR_QUALITY_PM_25_LEVEL_00:
            case AIR_QUALITY_PM_25_LEVEL_06:
            case AIR_QUALITY_PM_25_LEVEL_07:
            case AIR_QUALITY_PM_25_LEVEL_08:
            case AIR_QUALITY_PM_25_LEVEL_09:
            case AIR_QUALITY_PM_25_LEVEL_10:
            // This level has a Light text case here but no colour case in getStyleColorRes, so its
            // bubble gets the gray default colour with the Light text style.
            case AIR_QUALITY_PM_25_LEVEL_11:
            case RAINFALL_LEVEL_00:
            case RAINFALL_LEVEL_01:
            case RAINFALL_LEVEL_05:
            case RAINFALL_LEVEL_06:
            case RAINFALL_LEVEL_11:
            case RAINFALL_LEVEL_12:
            case RAINFALL_LEVEL_13:
            case RAINFALL_LEVEL_14:
            case RAINFALL_LEVEL_15:
            case RAINFALL_LEVEL_16:
            // For temperature only the coldest levels 00 to 02 and the hottest 30 to 39 take the
            // Light style. Levels 03 to 29 and TEMPERTURE_LEVEL_NULL fall through to Dark.
            case TEMPERTURE_LEVEL_00:
            case TEMPERTURE_LEVEL_01:
            case TEMPERTURE_LEVEL_02:
            case TEMPERTURE_LEVEL_30:
            case TEMPERTURE_LEVEL_31:
            case TEMPERTURE_LEVEL_32:
            case TEMPERTURE_LEVEL_33:
            case TEMPERTURE_LEVEL_34:
            case TEMPERTURE_LEVEL_35:
            case TEMPERTURE_LEVEL_36:
            case TEMPERTURE_LEVEL_37:
            case TEMPERTURE_LEVEL_38:
            case TEMPERTURE_LEVEL_39:
            // Every humidity level, 00 through 10, uses the Light style.
            case HUMIDITY_LEVEL_00:
            case HUMIDITY_LEVEL_01:
            case HUMIDITY_LEVEL_02:
            case HUMIDITY_LEVEL_03:
            case HUMIDITY_LEVEL_04:
            case HUMIDITY_LEVEL_05:
            case HUMIDITY_LEVEL_06:
            case HUMIDITY_LEVEL_07:
            case HUMIDITY_LEVEL_08:
            case HUMIDITY_LEVEL_09:
            case HUMIDITY_LEVEL_10:
                return R.style.kny_Bubble_TextAppearance_Light;

            // The rest of each group lands here: for example UVI_LEVLE_02, ERMI_LEVLE_02, AQI
            // levels 00 to 03 and PM2.5 levels 01 to 05 all get the Dark text style.
            default:
                return R.style.kny_Bubble_TextAppearance_Dark;
        }
    }
}

/*
 * Holds one station's current observation, filled by Gson from short JSON keys, and turns its
 * readings into display text and icon-style levels. Each formatter first asks the inherited
 * isMissing whether the reading is missing and returns "-" if so. getData_String sends a
 * ShowDataKind to the matching formatter. The "t" timestamp is read by a per-thread ISO-8601
 * parser. The time getters go through getObservationTime and then getFormattedObservationTime, and
 * they render in the Asia/Taipei zone.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ObserveBaseItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ObserveWeatherNowItem extends ObserveBaseItem implements Serializable {
    /**
     * Fixed zone used both to parse and to format observation times, so the text shown does not
     * depend on the device's default zone.
     */
    private static final TimeZone DEFAULT_TIMEZONE = TimeZone.getTimeZone("Asia/Taipei");

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own parser. The XXX pattern
     * reads an ISO-8601 offset such as +08:00 or Z, and Locale.US keeps parsing independent of the
     * device locale.
     */
    private static final ThreadLocal<SimpleDateFormat> ISO_DATE_FORMAT =
            new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US);
                    f.setTimeZone(getDefaultTimeZone());
                    return f;
                }
            };

    /**
     * Exposes the shared zone so callers can format or compare times in the same zone these items
     * use.
     */
    public static TimeZone getDefaultTimeZone() {
        return DEFAULT_TIMEZONE;
    }

    @SerializedName("n")
    public String name;

    @SerializedName("tn")
    public String town;

    @SerializedName("cn")
    public String city;

    /**
     * Coordinates are primitive floats, so Gson leaves them at 0 when the key is absent; the boxed
     * readings below stay null instead.
     */
    @SerializedName("x")
    public float lon;

    @SerializedName("y")
    public float lat;

    @SerializedName("beaufort")
    public Integer beaufort;

    /**
     * Has no annotation, so under Gson's default naming policy it is matched by its own field
     * name. It feeds the WN_RAIN text, both H24R formatters and the rainfall style.
     */
    public Double rainfallToday;

    @SerializedName("TEMP")
    public Double TEMP;

    @SerializedName("ELEV")
    public Double ELEV;

    @SerializedName("HUMD")
    public Double HUMD;

    @SerializedName("PRES")
    public Double PRES;

    @SerializedName("WDIR")
    public Double WDIR;

    @SerializedName("WDSD")
    public Double WDSD;

    /**
     * Raw observation-time text; getObservationTime parses it again on every call.
     */
    @SerializedName("t")
    public String t;

    /**
     * Chooses the text for a ShowDataKind: the site name, or a reading from its formatter.
     * Pressure and rainfall are formatted here without units, like the ValueString variants, while
     * temperature, humidity and wind keep their units. Any kind not listed gives "-".
     */
    public String getData_String(ShowDataKind dataKind) {
        switch (dataKind) {
            case WN_SITE:
                return name;
            case WN_TEMP:
                return getTEMP_String();
            case WN_HUMD:
                return getHUMD_String();
            case WN_PRES: {
                if (isMissing(PRES)) return "-";
                return String.format("%.0f", PRES);
            }
            case WN_RAIN: {
                if (isMissing(rainfallToday)) return "-";
                return String.format("%.1f", rainfallToday);
            }
            case WN_WIND:
                return getWDIR_String();
            case WN_WIND_SPEED:
                return getWDSD_String();
            default:
                return "-";
        }
    }

    /**
     * Maps temperature to a style using whole-degree buckets tested from high to low, so the first
     * threshold met wins. For example, 25.7 gives LEVEL_25, 39 and above give LEVEL_39, 0.5 gives
     * LEVEL_00, and a missing value or one below -50 gives LEVEL_NULL.
     */
    public MyIconStyle getStyle_Temperture() {
        MyIconStyle iconStyle = MyIconStyle.TEMPERTURE_LEVEL_NULL;
        if (isMissing(TEMP)) return iconStyle;

        double value = TEMP;
        if (value >= 39) return MyIconStyle.TEMPERTURE_LEVEL_39;
        if (value >= 38) return MyIconStyle.TEMPERTURE_LEVEL_38;
        if (value >= 37) return MyIconStyle.TEMPERTURE_LEVEL_37;
        if (value >= 36) return MyIconStyle.TEMPERTURE_LEVEL_36;
        if (value >= 35) return MyIconStyle.TEMPERTURE_LEVEL_35;
        if (value >= 34) return MyIconStyle.TEMPERTURE_LEVEL_34;
        if (value >= 33) return MyIconStyle.TEMPERTURE_LEVEL_33;
        if (value >= 32) return MyIconStyle.TEMPERTURE_LEVEL_32;
        if (value >= 31) return MyIconStyle.TEMPERTURE_LEVEL_31;
        if (value >= 30) return MyIconStyle.TEMPERTURE_LEVEL_30;
        if (value >= 29) return MyIconStyle.TEMPERTURE_LEVEL_29;
        if (value >= 28) return MyIconStyle.TEMPERTURE_LEVEL_28;
        if (value >= 27) return MyIconStyle.TEMPERTURE_LEVEL_27;
        if (value >= 26) return MyIconStyle.TEMPERTURE_LEVEL_26;
        if (value >= 25) return MyIconStyle.TEMPERTURE_LEVEL_25;
        if (value >= 24) return MyIconStyle.TEMPERTURE_LEVEL_24;
        if (value >= 23) return MyIconStyle.TEMPERTURE_LEVEL_23;
        if (value >= 22) return MyIconStyle.TEMPERTURE_LEVEL_22;
        if (value >= 21) return MyIconStyle.TEMPERTURE_LEVEL_21;
        if (value >= 20) return MyIconStyle.TEMPERTURE_LEVEL_20;
        if (value >= 19) return MyIconStyle.TEMPERTURE_LEVEL_19;
        if (value >= 18) return MyIconStyle.TEMPERTURE_LEVEL_18;
        if (value >= 17) return MyIconStyle.TEMPERTURE_LEVEL_17;
        if (value >= 16) return MyIconStyle.TEMPERTURE_LEVEL_16;
        if (value >= 15) return MyIconStyle.TEMPERTURE_LEVEL_15;
        if (value >= 14) return MyIconStyle.TEMPERTURE_LEVEL_14;
        if (value >= 13) return MyIconStyle.TEMPERTURE_LEVEL_13;
        if (value >= 12) return MyIconStyle.TEMPERTURE_LEVEL_12;
        if (value >= 11) return MyIconStyle.TEMPERTURE_LEVEL_11;
        if (value >= 10) return MyIconStyle.TEMPERTURE_LEVEL_10;
        if (value >= 9) return MyIconStyle.TEMPERTURE_LEVEL_09;
        if (value >= 8) return MyIconStyle.TEMPERTURE_LEVEL_08;
        if (value >= 7) return MyIconStyle.TEMPERTURE_LEVEL_07;
        if (value >= 6) return MyIconStyle.TEMPERTURE_LEVEL_06;
        if (value >= 5) return MyIconStyle.TEMPERTURE_LEVEL_05;
        if (value >= 4) return MyIconStyle.TEMPERTURE_LEVEL_04;
        if (value >= 3) return MyIconStyle.TEMPERTURE_LEVEL_03;
        if (value >= 2) return MyIconStyle.TEMPERTURE_LEVEL_02;
        if (value >= 1) return MyIconStyle.TEMPERTURE_LEVEL_01;
        // Every value from -50 up to just under 1 shares this lowest level.
        if (value >= -50) return MyIconStyle.TEMPERTURE_LEVEL_00;
        return iconStyle;
    }

    /**
     * Maps rainfall to a style in uneven steps, again taking the first match from the top. For
     * example, 12.3 passes 10.0 and gives LEVEL_05, and 0 gives LEVEL_01; a missing or negative
     * value gives LEVEL_00.
     */
    public MyIconStyle getStyle_Rainfall() {
        if (isMissing(rainfallToday)) return MyIconStyle.RAINFALL_LEVEL_00;

        double value = rainfallToday;
        if (value >= 300.0) return MyIconStyle.RAINFALL_LEVEL_17;
        if (value >= 200.0) return MyIconStyle.RAINFALL_LEVEL_16;
        if (value >= 150.0) return MyIconStyle.RAINFALL_LEVEL_15;
        if (value >= 130.0) return MyIconStyle.RAINFALL_LEVEL_14;
        if (value >= 110.0) return MyIconStyle.RAINFALL_LEVEL_13;
        if (value >= 90.0) return MyIconStyle.RAINFALL_LEVEL_12;
        if (value >= 70.0) return MyIconStyle.RAINFALL_LEVEL_11;
        if (value >= 50.0) return MyIconStyle.RAINFALL_LEVEL_10;
        if (value >= 40.0) return MyIconStyle.RAINFALL_LEVEL_09;
        if (value >= 30.0) return MyIconStyle.RAINFALL_LEVEL_08;
        if (value >= 20.0) return MyIconStyle.RAINFALL_LEVEL_07;
        if (value >= 15.0) return MyIconStyle.RAINFALL_LEVEL_06;
        if (value >= 10.0) return MyIconStyle.RAINFALL_LEVEL_05;
        if (value >= 6.0) return MyIconStyle.RAINFALL_LEVEL_04;
        if (value >= 2.0) return MyIconStyle.RAINFALL_LEVEL_03;
        if (value >= 1.0) return MyIconStyle.RAINFALL_LEVEL_02;
        if (value >= 0) return MyIconStyle.RAINFALL_LEVEL_01;
        return MyIconStyle.RAINFALL_LEVEL_00;
    }

    /**
     * Maps humidity to a style in 10-point bands, first match from the top. For example, 85 gives
     * LEVEL_09 and 90 or more gives LEVEL_10; a missing or negative value gives LEVEL_00.
     */
    public MyIconStyle getStyle_Humidity() {
        if (isMissing(HUMD)) return MyIconStyle.HUMIDITY_LEVEL_00;

        double value = HUMD;
        if (value >= 90) return MyIconStyle.HUMIDITY_LEVEL_10;
        if (value >= 80) return MyIconStyle.HUMIDITY_LEVEL_09;
        if (value >= 70) return MyIconStyle.HUMIDITY_LEVEL_08;
        if (value >= 60) return MyIconStyle.HUMIDITY_LEVEL_07;
        if (value >= 50) return MyIconStyle.HUMIDITY_LEVEL_06;
        if (value >= 40) return MyIconStyle.HUMIDITY_LEVEL_05;
        if (value >= 30) return MyIconStyle.HUMIDITY_LEVEL_04;
        if (value >= 20) return MyIconStyle.HUMIDITY_LEVEL_03;
        if (value >= 10) return MyIconStyle.HUMIDITY_LEVEL_02;
        if (value >= 0) return MyIconStyle.HUMIDITY_LEVEL_01;
        return MyIconStyle.HUMIDITY_LEVEL_00;
    }

    /**
     * Returns the constant 20 for every item, whatever the readings are.
     */
    public int getIconStyle() {
        return 20;
    }

    /**
     * %.1f rounds to one decimal and uses the default locale, so 23.46 gives 23.5℃ and the decimal
     * separator follows the locale.
     */
    public String getTEMP_String() {
        if (isMissing(TEMP)) return "-";
        return String.format("%.1f℃", TEMP);
    }

    public String getTEMP_ValueString() {
        if (isMissing(TEMP)) return "-";
        return String.format("%.1f", TEMP);
    }

    public String getHUMD_String() {
        if (isMissing(HUMD)) return "-";
        // The percent sign is passed as an argument so it is not read as a format specifier; 67.5
        // gives 68%.
        return String.format("%.0f%s", HUMD, "%");
    }

    public String getHUMD_ValueString() {
        if (isMissing(HUMD)) return "-";
        return String.format("%.0f", HUMD);
    }

    /**
     * Produces the same text as getPRES_ValueString, since no unit is appended to pressure.
     */
    public String getPRES_String() {
        if (isMissing(PRES)) return "-";
        return String.format("%.0f", PRES);
    }

    public String getPRES_ValueString() {
        if (isMissing(PRES)) return "-";
        return String.format("%.0f", PRES);
    }

    /**
     * Reads rainfallToday and appends mm, so 12.34 gives 12.3mm.
     */
    public String getH24R_String() {
        if (isMissing(rainfallToday)) return "-";
        return String.format("%.1fmm", rainfallToday);
    }

    public String getH24R_ValueString() {
        if (isMissing(rainfallToday)) return "-";
        return String.format("%.1f", rainfallToday);
    }

    /**
     * Rounds direction to whole degrees and adds a degree sign, so 247.6 gives 248°.
     */
    public String getWDIR_String() {
        if (isMissing(WDIR)) return "-";
        return String.format("%.0f°", WDIR);
    }

    public String getWDIR_ValueString() {
        if (isMissing(WDIR)) return "-";
        return String.format("%.0f", WDIR);
    }

    /**
     * Formats speed with one decimal and an m/s unit, so 3.44 gives 3.4m/s.
     */
    public String getWDSD_String() {
        if (isMissing(WDSD)) return "-";
        return String.format("%.1fm/s", WDSD);
    }

    public String getWDSD_ValueString() {
        if (isMissing(WDSD)) return "-";
        return String.format("%.1f", WDSD);
    }

    /**
     * Get observation time from API "t" field.
     */
    public Date getObservationTime() {
        // Null or empty text gives null rather than an exception.
        if (t == null || t.isEmpty()) return null;
        try {
            // Uses this thread's parser. Text that does not fit the pattern throws a
            // ParseException, which is caught below, so callers only ever see null.
            return ISO_DATE_FORMAT.get().parse(t);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Format observation time with the given pattern.
     */
    public String getFormattedObservationTime(String pattern) {
        // Reuses the parse path, so a time that cannot be parsed becomes "--".
        Date date = getObservationTime();
        if (date == null) return "--";
        try {
            // Builds a new formatter on each call because the pattern varies. An invalid pattern
            // throws IllegalArgumentException, and the catch turns it into "--".
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            // Rendering in Asia/Taipei means an input of 04:00Z shows as 12:00 in the HH:mm form.
            sdf.setTimeZone(DEFAULT_TIMEZONE);
            return sdf.format(date);
        } catch (Exception e) {
            return "--";
        }
    }

    /**
     * Get the observation time as HH:mm.
     */
    public String getObservationTimeHHMM() {
        return getFormattedObservationTime("HH:mm");
    }

    /**
     * Get the observation time as yyyy-MM-dd HH:mm:ss.
     */
    public String getObservationTimeFull() {
        return getFormattedObservationTime("yyyy-MM-dd HH:mm:ss");
    }
}

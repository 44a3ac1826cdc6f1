/*
 * Holds one site's air-quality reading and turns it into display text and map-icon styling. Every
 * numeric field starts at -1, which the string getters show as "-" and getStyle treats as level
 * 00. Because the class has a no-argument constructor, Gson keeps that -1 for any key missing from
 * the JSON. getDataString and getStyle both choose their work from a ShowDataKind. getColor,
 * getTextStyleRes and getTextColor go through getStyle into MyIconGenerator to pick the colour and
 * text appearance for the chosen kind.
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;
import com.drameto.knylibrary.maps.MyIconGenerator;
import com.drameto.knylibrary.maps.MyIconStyle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import java.io.Serializable;

/**
 * getStyle here takes a ShowDataKind, so it overloads rather than overrides the base no-argument
 * getStyle. The inherited getColor(Context), getTextStyleRes() and getTextColor(Context) therefore
 * still resolve MyIconStyle.NULL, so callers need the ShowDataKind variants for graded colours.
 */
public class AirQualityItem extends ObserveBaseItem implements Serializable {
    public enum CONCENTRATION_UNIT {
        ppm, ppb, ppt
    }

    @SerializedName(value = "i")
    public String siteId;

    /**
     * This is an int, so getAQI_String prints it without decimals and getStyle widens it to float
     * before comparing; -1 means no value.
     */
    @SerializedName(value = "AQI")
    public int AQI = -1;

    @SerializedName(value = "POL")
    public String Pollutant;

    /**
     * For the string getters and getStyle, any value below zero counts as missing, including the
     * -1 default. A real 0 is shown as a number and graded as level 01.
     */
    @SerializedName(value = "SO2")
    public float SO2 = -1;

    @SerializedName(value = "CO")
    public float CO = -1;

    @SerializedName(value = "CO_8h")
    public float CO_8h = -1;

    @SerializedName(value = "O3")
    public float O3 = -1;

    @SerializedName(value = "O3_8h")
    public float O3_8h = -1;

    @SerializedName(value = "PM10")
    public float PM10 = -1;

    @SerializedName(value = "PM10_a")
    public float PM10_avg = -1;

    @SerializedName(value = "PM2_5")
    public float PM2_5 = -1;

    @SerializedName(value = "PM2_5_a")
    public float PM2_5_avg = -1;

    @SerializedName(value = "NO2")
    public float NO2 = -1;

    @SerializedName(value = "NO")
    public float NO = -1;

    @SerializedName(value = "NOx")
    public float NOx = -1;

    /**
     * Only getWindSpeed_String reads this; getDataString and getStyle have no case for wind.
     */
    @SerializedName(value = "WS")
    public float WindSpeed = -1;

    @SerializedName(value = "WD")
    public float WindDir = -1;

    @SerializedName(value = "STA")
    public String Status;

    @SerializedName(value = "t")
    public String PublishTime;

    /**
     * Leaves siteId null, and every measurement stays at -1 until set.
     */
    public AirQualityItem() {
    }

    /**
     * Builds a placeholder for one site: only siteId is set and every reading stays -1, so each
     * string getter returns "-" and getStyle gives level 00 or NULL.
     */
    public AirQualityItem(String siteId) {
        this.siteId = siteId;
    }

    /**
     * Any negative AQI returns "-"; otherwise the plain integer is returned, e.g. 57 gives "57".
     */
    public String getAQI_String() {
        if (AQI < 0) {
            return "-";
        }
        return String.valueOf(AQI);
    }

    public String getSO2_String() {
        if (SO2 < 0) {
            return "-";
        }
        // String.format without a Locale uses the default locale, so the decimal mark can be a
        // comma. Under a dot locale, 2.36 gives "2.4".
        return String.format("%.1f", SO2);
    }

    public String getCO_String() {
        if (CO < 0) {
            return "-";
        }
        return String.format("%.1f", CO);
    }

    public String getCO_8h_String() {
        if (CO_8h < 0) {
            return "-";
        }
        return String.format("%.1f", CO_8h);
    }

    public String getO3_String() {
        if (O3 < 0) {
            return "-";
        }
        // O3, O3_8h, both PM fields and WindDir are rounded to whole numbers, e.g. 41.6 gives
        // "42". SO2, CO, CO_8h, NO2, NO and NOx keep one decimal.
        return String.format("%.0f", O3);
    }

    public String getO3_8h_String() {
        if (O3_8h < 0) {
            return "-";
        }
        return String.format("%.0f", O3_8h);
    }

    public String getPM10_String() {
        if (PM10 < 0) {
            return "-";
        }
        return String.format("%.0f", PM10);
    }

    public String getPM10_AVG_String() {
        if (PM10_avg < 0) {
            return "-";
        }
        return String.format("%.0f", PM10_avg);
    }

    public String getPM25_String() {
        if (PM2_5 < 0) {
            return "-";
        }
        return String.format("%.0f", PM2_5);
    }

    public String getPM25_AVG_String() {
        if (PM2_5_avg < 0) {
            return "-";
        }
        return String.format("%.0f", PM2_5_avg);
    }

    public String getNO2_String() {
        if (NO2 < 0) {
            return "-";
        }
        return String.format("%.1f", NO2);
    }

    public String getNO_String() {
        if (NO < 0) {
            return "-";
        }
        return String.format("%.1f", NO);
    }

    public String getNOx_String() {
        if (NOx < 0) {
            return "-";
        }
        return String.format("%.1f", NOx);
    }

    public String getWindSpeed_String() {
        if (WindSpeed < 0) {
            return "-";
        }
        // Unlike the other getters this uses String.valueOf, so the float's own text comes back
        // whatever the locale, e.g. 3.0 gives "3.0" and 2.5 gives "2.5".
        return String.valueOf(WindSpeed);
    }

    public String getWindDir_String() {
        if (WindDir < 0) {
            return "-";
        }
        return String.format("%.0f", WindDir);
    }

    /**
     * Hands off to the matching string getter. A ShowDataKind constant without a case falls
     * through to "-", and a null dataKind makes the enum switch throw NullPointerException.
     */
    public String getDataString(ShowDataKind dataKind) {
        switch (dataKind) {
            case AQ_AQI:
                return getAQI_String();

            case AQ_SO2:
                return getSO2_String();

            case AQ_CO:
                return getCO_String();

            case AQ_CO_8h:
                return getCO_8h_String();

            case AQ_O3:
                return getO3_String();

            case AQ_O3_8h:
                return getO3_8h_String();

            case AQ_PM10:
                return getPM10_String();

            case AQ_PM10_AVG:
                return getPM10_AVG_String();

            case AQ_PM2_5:
                return getPM25_String();

            case AQ_NO2:
                return getNO2_String();

            case AQ_NO:
                return getNO_String();

            case AQ_NOx:
                return getNOx_String();

            case AQ_PM2_5_AVG:
                return getPM25_AVG_String();
        }
        // Reached for any kind the switch does not list, such as a wind kind.
        return "-";
    }

    // Maps the selected value onto a level; negative (missing) values keep level 00.
    public MyIconStyle getStyle(ShowDataKind dataKind) {
        // Each branch starts at level 00 and tests its bounds from highest down, so the first
        // bound met wins. For example, AQI 120 fails 301, 201 and 151, then meets 101 and gives
        // AQI_LEVEL_03.
        if (dataKind == ShowDataKind.AQ_AQI) {
            float value = AQI;
            MyIconStyle result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_00;
            if (value >= 301F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_06;
            } else if (value >= 201F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_05;
            } else if (value >= 151F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_04;
            } else if (value >= 101F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_03;
            } else if (value >= 51F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_02;
            } else if (value >= 0) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_01;
            }
            return result;
        } else if (dataKind == ShowDataKind.AQ_PM2_5) {
            // PM2_5 is the only kind graded on the ten-level PM_25 style set. For example, 30
            // fails every bound from 71 down to 36, meets 24 and gives PM_25_LEVEL_03; 0 gives
            // LEVEL_01.
            float value = PM2_5;
            MyIconStyle result = MyIconStyle.AIR_QUALITY_PM_25_LEVEL_00;
            if (value >= 71F) {
                result = MyIconStyle.AIR_QUALITY_PM_25_LEVEL_10;
            } else if (value >= 65F) {
                result = MyIconStyle.AIR_QUALITY_PM_25_LEVEL_09;
            } else if (value >= 59F) {
                result = MyIconStyle.AIR_QUALITY_PM_25_LEVEL_08;
            } else if (value >= 54F) {
                result = MyIconStyle.AIR_QUALITY_PM_25_LEVEL_07;
            } else if (value >= 48F) {
                result = MyIconStyle.AIR_QUALITY_PM_25_LEVEL_06;
            } else if (value >= 42F) {
                result = MyIconStyle.AIR_QUALITY_PM_25_LEVEL_05;
            } else if (value >= 36F) {
                result = MyIconStyle.AIR_QUALITY_PM_25_LEVEL_04;
            } else if (value >= 24F) {
                result = MyIconStyle.AIR_QUALITY_PM_25_LEVEL_03;
            } else if (value >= 12F) {
                result = MyIconStyle.AIR_QUALITY_PM_25_LEVEL_02;
            } else if (value >= 0) {
                result = MyIconStyle.AIR_QUALITY_PM_25_LEVEL_01;
            }
            return result;
        } else if (dataKind == ShowDataKind.AQ_PM2_5_AVG) {
            float value = PM2_5_avg;
            MyIconStyle result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_00;
            // The float is widened to double for these half-step bounds. 35.5 meets 35.5D exactly
            // and gives LEVEL_03, while 35.4 only meets 15.5 and gives LEVEL_02.
            if (value >= 250.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_06;
            } else if (value >= 150.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_05;
            } else if (value >= 54.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_04;
            } else if (value >= 35.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_03;
            } else if (value >= 15.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_02;
            } else if (value >= 0) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_01;
            }
            return result;
        } else if (dataKind == ShowDataKind.AQ_PM10) {
            // PM10 and PM10_AVG use identical bounds, as do CO and CO_8h below. Each branch has
            // its own copy, so changing one pair member leaves the other as it was.
            float value = PM10;
            MyIconStyle result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_00;
            if (value >= 425F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_06;
            } else if (value >= 355F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_05;
            } else if (value >= 255F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_04;
            } else if (value >= 126F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_03;
            } else if (value >= 55F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_02;
            } else if (value >= 0) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_01;
            }
            return result;
        } else if (dataKind == ShowDataKind.AQ_PM10_AVG) {
            float value = PM10_avg;
            MyIconStyle result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_00;
            if (value >= 425F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_06;
            } else if (value >= 355F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_05;
            } else if (value >= 255F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_04;
            } else if (value >= 126F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_03;
            } else if (value >= 55F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_02;
            } else if (value >= 0) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_01;
            }
            return result;
        } else if (dataKind == ShowDataKind.AQ_O3) {
            // For example, O3 100 fails 405, 205, 165 and 125, then meets 60 and gives LEVEL_02.
            float value = O3;
            MyIconStyle result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_00;
            if (value >= 405F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_06;
            } else if (value >= 205F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_05;
            } else if (value >= 165F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_04;
            } else if (value >= 125F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_03;
            } else if (value >= 60F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_02;
            } else if (value >= 0) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_01;
            }
            return result;
        } else if (dataKind == ShowDataKind.AQ_O3_8h) {
            // O3_8h uses lower bounds than O3. A value of 100 meets 86 here and gives LEVEL_04,
            // while the same value under O3 gives LEVEL_02.
            float value = O3_8h;
            MyIconStyle result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_00;
            if (value >= 201F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_06;
            } else if (value >= 106F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_05;
            } else if (value >= 86F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_04;
            } else if (value >= 71F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_03;
            } else if (value >= 55F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_02;
            } else if (value >= 0) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_01;
            }
            return result;
        } else if (dataKind == ShowDataKind.AQ_CO) {
            float value = CO;
            MyIconStyle result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_00;
            // For example, CO 10.0 fails 30.5, 15.5 and 12.5, then meets 9.5 and gives LEVEL_03;
            // 4.5 is exact in float and gives LEVEL_02.
            if (value >= 30.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_06;
            } else if (value >= 15.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_05;
            } else if (value >= 12.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_04;
            } else if (value >= 9.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_03;
            } else if (value >= 4.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_02;
            } else if (value >= 0) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_01;
            }
            return result;
        } else if (dataKind == ShowDataKind.AQ_CO_8h) {
            float value = CO_8h;
            MyIconStyle result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_00;
            if (value >= 30.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_06;
            } else if (value >= 15.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_05;
            } else if (value >= 12.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_04;
            } else if (value >= 9.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_03;
            } else if (value >= 4.5D) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_02;
            } else if (value >= 0) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_01;
            }
            return result;
        } else if (dataKind == ShowDataKind.AQ_SO2) {
            // For example, SO2 40 fails every bound down to 76, meets 36 and gives LEVEL_02.
            float value = SO2;
            MyIconStyle result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_00;
            if (value >= 605F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_06;
            } else if (value >= 305F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_05;
            } else if (value >= 186F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_04;
            } else if (value >= 76F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_03;
            } else if (value >= 36F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_02;
            } else if (value >= 0) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_01;
            }
            return result;
        } else if (dataKind == ShowDataKind.AQ_NO2) {
            float value = NO2;
            MyIconStyle result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_00;
            // For example, NO2 80 meets only 54 and 0, so it gives LEVEL_02.
            if (value >= 1250F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_06;
            } else if (value >= 650F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_05;
            } else if (value >= 361F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_04;
            } else if (value >= 101F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_03;
            } else if (value >= 54F) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_02;
            } else if (value >= 0) {
                result = MyIconStyle.AIR_QUALITY_AQI_LEVEL_01;
            }
            return result;
        } else if (dataKind == ShowDataKind.AQ_NOx) {
            // NOx is never graded: it gets AIR_QUALITY_AQI_NO_COLOR_INDEX whatever its value,
            // including -1.
            return MyIconStyle.AIR_QUALITY_AQI_NO_COLOR_INDEX;
        }
        // Kinds with no branch get MyIconStyle.NULL, e.g. AQ_NO, which getDataString formats but
        // this method does not grade. A null dataKind also ends here, because the == tests never
        // dereference it.
        return MyIconStyle.NULL;
    }

    public int getColor(Context context, ShowDataKind dataKind) {
        // Resolves, through the Context, the colour resource that MyIconGenerator pairs with
        // getStyle(dataKind), so the colour follows the same bounds as the icon level.
        return context.getColor(MyIconGenerator.getStyleColorRes(getStyle(dataKind)));
    }

    public int getTextStyleRes(ShowDataKind dataKind) {
        // Returns the style resource id that getTextColor reads its text colour from.
        return MyIconGenerator.getTextStyleAppearance(getStyle(dataKind));
    }

    // Reads android:textColor from the level's text style, gray when it is not set.
    public int getTextColor(Context context, ShowDataKind dataKind) {
        int[] attrs = new int[]{android.R.attr.textColor};
        int index = 0;
        int textColor = Color.GRAY;
        // obtainStyledAttributes reads only the attributes listed in attrs from the style resource
        // for this kind.
        TypedArray ta = context.obtainStyledAttributes(getTextStyleRes(dataKind), attrs);
        if (ta != null) {
            // With a one-entry attrs array the length is at most 1, so this only checks that slot
            // 0 exists before reading it.
            if (ta.length() >= index + 1) {
                textColor = ta.getColor(index, Color.GRAY);
            }
        }
        return textColor;
    }
}

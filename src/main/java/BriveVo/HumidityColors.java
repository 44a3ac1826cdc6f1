/*
 * Maps a relative humidity percentage to one of eleven background and text colour resources.
 * getHumidityLevel turns the value into a level from 0 to 10, and the two getters use that level
 * as an index into the parallel colour arrays. The chosen resource is then resolved through the
 * activity's Resources with no theme.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;
import com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow.WeatherNowActivity;

public abstract class HumidityColors {

    /**
     * Lower bounds of ten-point bands; band i starts at thresholds[i] and maps to level i + 1.
     */
    public static final double[] thresholds = {0.0d, 10.0d, 20.0d, 30.0d, 40.0d, 50.0d, 60.0d, 70.0d, 80.0d, 90.0d};
    /**
     * Eleven entries, one per level; index 0 is the colour for a missing or out-of-range reading.
     */
    public static final int[] bgColors;
    public static final int[] textColors;

    static {
        // Reads of MyIconStyle.NULL, which initialise the enum
        MyIconStyle style = MyIconStyle.NULL;
        MyIconStyle style1 = MyIconStyle.NULL;
        MyIconStyle style2 = MyIconStyle.NULL;
        MyIconStyle style3 = MyIconStyle.NULL;
        MyIconStyle style4 = MyIconStyle.NULL;
        MyIconStyle style5 = MyIconStyle.NULL;
        MyIconStyle style6 = MyIconStyle.NULL;
        MyIconStyle style7 = MyIconStyle.NULL;
        MyIconStyle style8 = MyIconStyle.NULL;
        MyIconStyle style9 = MyIconStyle.NULL;
        MyIconStyle style10 = MyIconStyle.NULL;
        bgColors = new int[]{BriveVoResourceIds.index_color_humidity_bg_00, BriveVoResourceIds.index_color_humidity_bg_01, BriveVoResourceIds.index_color_humidity_bg_02, BriveVoResourceIds.index_color_humidity_bg_03, BriveVoResourceIds.index_color_humidity_bg_04, BriveVoResourceIds.index_color_humidity_bg_05, BriveVoResourceIds.index_color_humidity_bg_06, BriveVoResourceIds.index_color_humidity_bg_07, BriveVoResourceIds.index_color_humidity_bg_08, BriveVoResourceIds.index_color_humidity_bg_09, BriveVoResourceIds.index_color_humidity_bg_10};
        textColors = new int[]{BriveVoResourceIds.index_color_humidity_textcolor_00, BriveVoResourceIds.index_color_humidity_textcolor_01, BriveVoResourceIds.index_color_humidity_textcolor_02, BriveVoResourceIds.index_color_humidity_textcolor_03, BriveVoResourceIds.index_color_humidity_textcolor_04, BriveVoResourceIds.index_color_humidity_textcolor_05, BriveVoResourceIds.index_color_humidity_textcolor_06, BriveVoResourceIds.index_color_humidity_textcolor_07, BriveVoResourceIds.index_color_humidity_textcolor_08, BriveVoResourceIds.index_color_humidity_textcolor_09, BriveVoResourceIds.index_color_humidity_textcolor_10};
    }

    public static int getBackgroundColor(Double d, WeatherNowActivity weatherNowActivity) {
        int humidityLevel = getHumidityLevel(d);
        int[] iArr = bgColors;
        // The bounds check keeps any level outside the array on the level-0 colour instead of
        // throwing.
        return weatherNowActivity.getResources().getColor(humidityLevel >= 0 && humidityLevel < iArr.length ? iArr[humidityLevel] : iArr[0], null);
    }

    public static int getHumidityLevel(Double d) {
        // Null, negative or above-100 readings all give level 0.
        if (d != null && d.doubleValue() >= 0.0d && d.doubleValue() <= 100.0d) {
            // Scanning from the highest bound down returns the first band the value reaches: 45.0
            // stops at 40 (index 4) and gives level 5, 100.0 stops at 90 and gives 10, and 0.0
            // gives 1.
            for (int length = thresholds.length - 1; length >= 0; length--) {
                if (d.doubleValue() >= thresholds[length]) {
                    return length + 1;
                }
            }
            return 1;
        }
        return 0;
    }

    public static int getTextColor(Double d, WeatherNowActivity weatherNowActivity) {
        int humidityLevel = getHumidityLevel(d);
        int[] iArr = textColors;
        // Uses the same level lookup as the background colour, so a reading's text and background
        // colours always come from the same index.
        return weatherNowActivity.getResources().getColor(humidityLevel >= 0 && humidityLevel < iArr.length ? iArr[humidityLevel] : iArr[0], null);
    }
}

package BriveVo;

import android.graphics.Color;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallAllData;

import java.util.Objects;

public abstract class RainfallColors {
    public static final int DEFAULT_VALUE;

    /** Colour resources of the rainfall levels 0 (no value or below 0 mm) to 17 (300 mm and more). */
    public static final int[] backgroundColors = {BriveVoResourceIds.index_color_rainfall_bg_00, BriveVoResourceIds.index_color_rainfall_bg_01, BriveVoResourceIds.index_color_rainfall_bg_02, BriveVoResourceIds.index_color_rainfall_bg_03, BriveVoResourceIds.index_color_rainfall_bg_04, BriveVoResourceIds.index_color_rainfall_bg_05, BriveVoResourceIds.index_color_rainfall_bg_06, BriveVoResourceIds.index_color_rainfall_bg_07, BriveVoResourceIds.index_color_rainfall_bg_08, BriveVoResourceIds.index_color_rainfall_bg_09, BriveVoResourceIds.index_color_rainfall_bg_10, BriveVoResourceIds.index_color_rainfall_bg_11, BriveVoResourceIds.index_color_rainfall_bg_12, BriveVoResourceIds.index_color_rainfall_bg_13, BriveVoResourceIds.index_color_rainfall_bg_14, BriveVoResourceIds.index_color_rainfall_bg_15, BriveVoResourceIds.index_color_rainfall_bg_16, BriveVoResourceIds.index_color_rainfall_bg_17};
    public static final int[] textColors = {BriveVoResourceIds.index_color_rainfall_textcolor_00, BriveVoResourceIds.index_color_rainfall_textcolor_01, BriveVoResourceIds.index_color_rainfall_textcolor_02, BriveVoResourceIds.index_color_rainfall_textcolor_03, BriveVoResourceIds.index_color_rainfall_textcolor_04, BriveVoResourceIds.index_color_rainfall_textcolor_05, BriveVoResourceIds.index_color_rainfall_textcolor_06, BriveVoResourceIds.index_color_rainfall_textcolor_07, BriveVoResourceIds.index_color_rainfall_textcolor_08, BriveVoResourceIds.index_color_rainfall_textcolor_09, BriveVoResourceIds.index_color_rainfall_textcolor_10, BriveVoResourceIds.index_color_rainfall_textcolor_11, BriveVoResourceIds.index_color_rainfall_textcolor_12, BriveVoResourceIds.index_color_rainfall_textcolor_13, BriveVoResourceIds.index_color_rainfall_textcolor_14, BriveVoResourceIds.index_color_rainfall_textcolor_15, BriveVoResourceIds.index_color_rainfall_textcolor_16, BriveVoResourceIds.index_color_rainfall_textcolor_17};
    /** The level colours themselves, for rain amounts shown as coloured text. */
    public static final int[] colors = backgroundColors;

    /** Lower bounds in mm of levels 1 to 17, the same bands as the rainfall map icons. */
    public static final double[] thresholds = {0, 1, 2, 6, 10, 15, 20, 30, 40, 50, 70, 90, 110, 130, 150, 200, 300};

    /**
     * The level of a rainfall amount: 0 for no value or a negative one, else the highest band
     * whose lower bound it reaches (e.g. 0.5 mm is level 1, 12 mm level 5, 300 mm level 17).
     */
    public static int levelIndex(Double mm) {
        if (mm == null || mm < 0) return 0;
        int level = 0;
        for (int i = 0; i < thresholds.length; i++) {
            if (mm >= thresholds[i]) level = i + 1;
        }
        return level;
    }

    /** Same as levelIndex. */
    public static int level(Double mm) {
        return levelIndex(mm);
    }

    public static boolean hasSiteAndData(RainfallAllData rainfallAll) {
        Objects.toString(rainfallAll);
        try {
            return (rainfallAll.getSite() == null || rainfallAll.getSite().isEmpty() || rainfallAll.getData() == null || rainfallAll.getData().isEmpty()) ? false : true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    static {
        DEFAULT_VALUE = 0;
        Color.rgb(255, 255, 255);
        Color.rgb(173, 216, 230);
        Color.rgb(135, 206, 235);
        Color.rgb(0, 191, 255);
        Color.rgb(0, 255, 0);
        Color.rgb(255, 255, 0);
        Color.rgb(255, 165, 0);
        Color.rgb(255, 0, 0);
        Color.rgb(139, 0, 139);
    }
}

package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.IntensityLevel;

/**
 * Texts of an intensity value (0 to 7, 5 and 6 split into 弱/強) through IntensityLevel.fromValue.
 */
public abstract class IntensityText {

    /** The short label drawn in a marker, e.g. 5.5 gives "5強" and 3 gives "3級". */
    public static String shortLabel(float intensity) {
        return IntensityLevel.fromValue(intensity).getShortLabel();
    }

    /** The full label of titles and captions, e.g. 5.5 gives "5強地震". */
    public static String fullLabel(float intensity) {
        return IntensityLevel.fromValue(intensity).getTitle();
    }

    /** The label of an area chip, e.g. 臺北市 with 4 gives "臺北市 4級"; no name gives the level alone. */
    public static String areaLabel(String area, float intensity) {
        return area == null ? shortLabel(intensity) : area + " " + shortLabel(intensity);
    }

    /** The number part of the short label, drawn large in a badge, e.g. 5.5 gives "5". */
    public static String levelText(float intensity) {
        return IntensityLevel.fromValue(intensity).getShortLabel().substring(0, 1);
    }

    /** The rest of the short label, drawn small beside the number, e.g. 5.5 gives "強", 3 gives "級". */
    public static String levelSuffix(float intensity) {
        return IntensityLevel.fromValue(intensity).getShortLabel().substring(1);
    }
}

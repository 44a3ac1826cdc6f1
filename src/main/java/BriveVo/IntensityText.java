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
}

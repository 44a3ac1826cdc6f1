package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.IntensityLevel;

/**
 * Splits an intensity into the number and the suffix shown beside it on the EEW panel, from the
 * level's short label: 5.0 gives "5" and "弱", 5.5 gives "5" and "強", 4.0 gives "4" and "級".
 */
public final class IntensityLabels {

    public static String[] labelsFor(float intensity) {
        String label = IntensityLevel.fromValue(intensity).getShortLabel();
        return new String[]{label.substring(0, 1), label.substring(1)};
    }
}

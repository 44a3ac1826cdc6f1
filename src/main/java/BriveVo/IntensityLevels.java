package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.IntensityLevel;

/**
 * The ten intensity levels of the response guide, weakest first: their names in the guide file,
 * the suffixes of their "eew_guide_" settings and their labels, all indexed alike.
 */
public final class IntensityLevels {
    // Names the guide file uses in "intensity": {"from": .., "to": ..}.
    public static final String[] LEVELS = {"0", "1", "2", "3", "4", "5-", "5+", "6-", "6+", "7"};
    // Suffixes of the per-level guide switches, e.g. "eew_guide_5_5".
    public static final String[] settingKeys = {"0", "1", "2", "3", "4", "5_0", "5_5", "6_0", "6_5", "7"};
    public static final String[] labels = {"0級", "1級", "2級", "3級", "4級", "5弱", "5強", "6弱", "6強", "7級"};
    // The switch read when the intensity is not known yet.
    public static final int fallbackIndex = 0;

    /**
     * The level index of a measured intensity (5.0 is 5弱, 5.5 is 5強), or -1 while it is not
     * known (NaN).
     */
    public static int indexOf(float intensity) {
        if (Float.isNaN(intensity)) {
            return -1;
        }
        return IntensityLevel.fromValue(intensity).ordinal();
    }
}

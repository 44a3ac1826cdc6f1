package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

/**
 * Where the device is for a widget that follows the location. status: 0 town found, 1 no usable
 * town, 2 no permission or no location, 3 auto-locating in progress. label is the age note of an
 * old location (null when recent).
 */
public final class ResolvedLocation {
    public final TownInfo town;
    public final int status;
    public final String label;

    public ResolvedLocation(TownInfo town, int status, String label) {
        this.town = town;
        this.status = status;
        this.label = label;
    }
}

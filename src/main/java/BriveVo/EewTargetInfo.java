package BriveVo;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;

/**
 * The alert's epicentre as the drawn EEW map marks it: its place, and whether it lies outside the
 * map's Taiwan box (lon 119.3..122.05, lat 21.85..25.35), where no wave circles are drawn.
 */
public final class EewTargetInfo {
    public final double lat;
    public final double lon;
    public final boolean offscreen;

    public EewTargetInfo(double lat, double lon, boolean offscreen) {
        this.lat = lat;
        this.lon = lon;
        this.offscreen = offscreen;
    }

    public static EewTargetInfo of(CWAEEW eew) {
        boolean outside = eew.lon < 119.3 || eew.lon > 122.05 || eew.lat < 21.85 || eew.lat > 25.35;
        return new EewTargetInfo(eew.lat, eew.lon, outside);
    }
}

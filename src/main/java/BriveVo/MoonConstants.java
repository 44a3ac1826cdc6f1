package BriveVo;

import java.util.TimeZone;

/**
 * Constants of the lunar position series.
 */
public final class MoonConstants {
    public static final int FLAG = 0;
    // 180 × 3600 / π arcseconds in one radian.
    public static final double ARCSEC_PER_RADIAN = 206264.80624709636;

    /** The zone the sun and moon searches read their instants in: the device's. */
    public static TimeZone defaultSource() {
        return TimeZone.getDefault();
    }
}

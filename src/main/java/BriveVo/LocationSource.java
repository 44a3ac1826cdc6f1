package BriveVo;

/**
 * Where a location came from: a GPS fix in auto mode, a fix taken in the background or while the
 * app was in front, or a town the user picked.
 */
public enum LocationSource {
    AUTO_GPS,
    BACKGROUND_GPS,
    FOREGROUND_GPS,
    MANUAL
}

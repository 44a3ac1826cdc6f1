package BriveVo;

/**
 * State of the current-location entry (drawer row, location sheet, home guide), with the text its
 * button shows. The order is used by the home location guide (HomeLocationFragment switches on
 * the ordinal): 1 no permission, 2 location services off, 3 and 9 still searching, 8 outside
 * Taiwan; GPS_SUCCESS, GPS_STALE and MANUAL show weather instead of a guide.
 */
public enum LocationStatus {
    GPS_SUCCESS("目前位置", false),
    NO_PERMISSION("未授權定位", false),
    LOCATION_DISABLED("定位服務未開啟", false),
    LOCATING("定位中…", true),
    GPS_TIMEOUT("定位逾時", false),
    GPS_FAILURE("定位失敗", false),
    GPS_STALE("目前位置（上次）", false),
    MANUAL("自選地點", false),
    OUTSIDE_TAIWAN("不在台灣區域", false),
    /** Nothing known yet: the first fix is still to come. */
    DEFAULT("目前位置", true),
    LOCATION_UNKNOWN("尚未定位", false);

    /** Text of the current-location button. */
    public final String message;
    /** True while a fix is being looked for: the progress shows instead of the GPS button. */
    public final boolean searching;

    LocationStatus(String message, boolean searching) {
        this.message = message;
        this.searching = searching;
    }

    public boolean isSearching() {
        return searching;
    }
}

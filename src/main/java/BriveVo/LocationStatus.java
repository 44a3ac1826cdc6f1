package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * State of the current-location entry (drawer row, location sheet, home guide), with the text its
 * button shows. The order is used by the home location guide (HomeLocationFragment switches on
 * the ordinal): 1 no permission, 2 location services off, 3 and 9 still searching, 8 outside
 * Taiwan; GPS_SUCCESS, GPS_STALE and MANUAL show weather instead of a guide.
 */
public enum LocationStatus {
    GPS_SUCCESS("目前位置", false, R.drawable.ic_action_location_on, 1),
    NO_PERMISSION("未授權定位", false, R.drawable.ic_action_location_off, 0),
    LOCATION_DISABLED("定位服務未開啟", false, R.drawable.ic_action_location_off, 0),
    LOCATING("定位中…", true, R.drawable.ic_action_location_searching, 0),
    GPS_TIMEOUT("定位逾時", false, R.drawable.ic_action_location_off, 0),
    GPS_FAILURE("定位失敗", false, R.drawable.ic_action_location_off, 0),
    GPS_STALE("目前位置（上次）", false, R.drawable.ic_action_location_on, 0),
    MANUAL("自選地點", false, R.drawable.ic_action_pin_drop, 0),
    OUTSIDE_TAIWAN("不在台灣區域", false, R.drawable.ic_action_location_off, 0),
    /** Nothing known yet: the first fix is still to come. */
    DEFAULT("目前位置", true, R.drawable.ic_action_location_searching, 0),
    LOCATION_UNKNOWN("尚未定位", false, R.drawable.ic_action_location_off, 0);

    /** Text of the current-location button. */
    public final String message;
    /** True while a fix is being looked for: the progress shows instead of the GPS button. */
    public final boolean searching;

    /** Pin icon of the location row. */
    public final int iconRes;
    /** 1: a live fix, the pin is drawn blue; 0: the theme's muted colour. */
    public final int colorType;

    LocationStatus(String message, boolean searching, int iconRes, int colorType) {
        this.message = message;
        this.searching = searching;
        this.iconRes = iconRes;
        this.colorType = colorType;
    }

    public boolean isSearching() {
        return searching;
    }
}

package BriveVo;

import com.drameto.TaiwanWeatherInformation.MainActivity;

/**
 * Holds the main activity for the helpers that must reach it later (favourites panel, location
 * setup, refresh task), and the location source that onResume refreshes.
 */
public final class ActivityHolder {
    public Object activity;
    /** The location manager refreshed when the screen comes back. */
    public Object locationSource;

    /**
     * True when the screen should look for the current location on resume: auto location is on,
     * or no town has been chosen yet.
     */
    public final boolean shouldRefreshLocation() {
        MainActivity host = (MainActivity) activity;
        if (host == null || host.locationManager == null) {
            return false;
        }
        TownPreferences preferences = TownPreferences.getInstance(host);
        return preferences.queryAutoMode() || preferences.getTownId() == null;
    }
}

package BriveVo;

import com.drameto.TaiwanWeatherInformation.MainActivity;

/**
 * Holds the main activity for the helpers that must reach it later (favourites panel, location
 * setup, refresh task), the location source that onResume refreshes and the location onboarding
 * sheet.
 */
public final class ActivityHolder {
    public Object activity;
    /** The location manager refreshed when the screen comes back. */
    public Object locationSource;
    /** The location onboarding sheet; null when the layout has none. */
    public Object delegate;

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

    /**
     * True once the location setup is done: there is no onboarding sheet, or auto location is on
     * or a town is chosen. Until then the notification primer waits.
     */
    public final boolean isAdEligible() {
        if (delegate == null) {
            return true;
        }
        MainActivity host = (MainActivity) activity;
        TownPreferences preferences = TownPreferences.getInstance(host);
        return preferences.queryAutoMode() || preferences.getTownId() != null;
    }

    /**
     * Looks up the location again through the screen's navigation helper, with its tab pager held
     * back meanwhile: the screen keeps the tab its start picked (going to the first page is the
     * drawer GPS button's part of that helper).
     */
    public final void refreshLocation() {
        MainActivity host = (MainActivity) activity;
        if (host != null && host.navigationHelper != null) {
            Object pager = host.navigationHelper.nowHolders;
            host.navigationHelper.nowHolders = null;
            host.navigationHelper.refreshLocation();
            host.navigationHelper.nowHolders = pager;
        }
    }

    /**
     * A town was resolved for the screen (ThreadTask kind 6): in auto mode its name becomes the
     * title, and the town is selected, as RefreshTask.updateTownTitle does for a stored one.
     */
    public final void updateTownInfo(com.drameto.TaiwanWeatherInformation.common.model.TownInfo info) {
        MainActivity host = (MainActivity) activity;
        if (host == null || info == null || info.townId == null || info.townId.isEmpty()) {
            return;
        }
        if (TownPreferences.getInstance(host).queryAutoMode() && info.cityName != null && info.townName != null) {
            host.setTitle(info.cityName + " " + info.townName);
        }
        host.selectTown(info.townId, false);
    }
}

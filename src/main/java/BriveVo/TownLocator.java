package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

/**
 * The process-wide town locator: the town store it answers from and whether it follows the
 * device's location. The app takes single fixes only, so there are no running updates to stop.
 */
public final class TownLocator {
    public static TownLocator instance;

    public final TownStore townStore;
    public volatile boolean updating;

    public TownLocator(Context context) {
        this.townStore = new TownStore(context, 0);
    }

    public static synchronized TownLocator obtain(Context context) {
        if (instance == null) {
            instance = new TownLocator(context);
        }
        return instance;
    }

    public TownInfo currentTown() {
        return townStore.getLastTown();
    }

    /** Marks the current fix request as over. */
    public void stopUpdates() {
        updating = false;
    }

    /** Turns following the device's location on or off in the location settings. */
    public void setEnabled(boolean enabled) {
        TownPreferences.getInstance(townStore.context).setAutoMode(enabled);
    }
}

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

    /** Whether the town follows the device's location (auto mode); without it no device location is followed. */
    public boolean hasLocation() {
        return townStore.isEnabled();
    }

    /**
     * How old the last location fix is, in ms: Long.MAX_VALUE when none was ever taken, 0 when
     * the stored time lies in the future.
     */
    public long lastLocationAge() {
        TownPreferences prefs = TownPreferences.getInstance(townStore.context);
        long lastUpdate = ((TownLocationStore) ((TaggedHelper) prefs.secondary).obj2).loadLongValue();
        if (lastUpdate <= 0L) {
            return Long.MAX_VALUE;
        }
        return Math.max(0L, System.currentTimeMillis() - lastUpdate);
    }

    /** Whether a fix request is running (set by LocationUpdateTask, cleared by stopUpdates). */
    public boolean isAutoLocating() {
        return updating;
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

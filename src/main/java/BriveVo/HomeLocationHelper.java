package BriveVo;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The main (home) location: the town marked with the check on the home pages, or null for the
 * current location. Kept in memory and in the "main_location" store; listeners hear of changes.
 */
public final class HomeLocationHelper {
    public static final CopyOnWriteArrayList<MainLocationListener> listeners = new CopyOnWriteArrayList<>();
    public static volatile String currentTownId;
    /** The town that ForecastManager.showPage asked for; null lets the location result decide. */
    public static volatile String targetTown;

    private HomeLocationHelper() {
    }

    public static String getCurrentTownId() {
        return currentTownId;
    }

    public static void setTargetTown(String townId) {
        targetTown = townId;
    }

    /** Reads the stored main town; the listeners are told only when it differs from memory. */
    public static void openHelper(Context context) {
        String stored = PrefsStore.getInstance(context.getApplicationContext(), "main_location").getString("town_id", "");
        // An empty stored id means no main town.
        String townId = stored == null || stored.isEmpty() ? null : stored;
        if (townId == null ? currentTownId != null : !townId.equals(currentTownId)) {
            currentTownId = townId;
            notifyListeners(townId);
        }
    }

    /** Stores the new main town (null or empty for none) and tells the listeners. */
    public static void onHomeTownChanged(String townId) {
        currentTownId = townId == null || townId.isEmpty() ? null : townId;
        // Before the store is opened (openHelper) only the memory copy changes.
        PrefsStore store = PrefsStore.opened.get("main_location");
        if (store != null) store.putString("town_id", currentTownId != null ? currentTownId : "");
        notifyListeners(currentTownId);
    }

    public static void notifyListeners(String townId) {
        for (MainLocationListener listener : listeners) {
            listener.onMainLocationChanged(townId);
        }
    }
}

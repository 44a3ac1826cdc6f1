package BriveVo;

import androidx.appcompat.app.AppCompatActivity;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.lang.ref.WeakReference;

/**
 * The main screen's location choice: auto (GPS) mode or a chosen town, kept in the town location
 * store. One instance is shared, bound to the activity that created it (MainActivity replaces it
 * for another activity).
 */
public final class FavoriteLocationManager {
    /** Guarded by the class lock in MainActivity.onCreate. */
    public static FavoriteLocationManager instance;

    public final WeakReference activityRef;
    public final int kind;
    /** The town location store (TownPreferences). */
    public final Object store;
    /** The favourites presenter bound to this manager; released with the screen. */
    public Object presenter;

    public FavoriteLocationManager(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activityRef = new WeakReference(activity);
        this.store = TownPreferences.getInstance(activity);
    }

    /** Turns auto (GPS) mode on or off in the store, then applies the resulting town. */
    public final void setAutoMode(boolean enabled) {
        ((TownPreferences) store).setAutoMode(enabled);
        refresh();
    }

    /** The town shown now: the current selection, else the stored town; null when neither. */
    public final String getSelectedTownId() {
        CitySelectionManager selection = CitySelectionManager.instance;
        if (selection != null && selection.value instanceof TownInfo) {
            String townId = ((TownInfo) selection.value).townId;
            if (townId != null && !townId.isEmpty()) {
                return townId;
            }
        }
        return ((TownPreferences) store).getTownId();
    }

    /**
     * Resolves the town again (auto mode, GPS or stored town) and applies it to the bound
     * activity. Nothing happens once the activity is gone.
     */
    public final void refresh() {
        Object activity = activityRef.get();
        if (activity instanceof MainActivity) {
            RefreshTask coordinator = ((MainActivity) activity).startupCoordinator;
            if (coordinator != null) {
                coordinator.updateTownTitle();
            }
        }
    }
}

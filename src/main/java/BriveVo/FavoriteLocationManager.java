package BriveVo;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.drameto.knylibrary.location.DetectHereLocation;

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
    /** True from a refresh that locates until the lookup has answered. */
    public volatile boolean busy;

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

    public final void setBusy(boolean busy) {
        this.busy = busy;
    }

    /**
     * Looks up the current town: a location fix (a new one unless options allow a cached one),
     * then the town containing it or the nearest town. callback hears (townId, null), or
     * (null, message) when there is no fix or no town, on the main thread.
     */
    public final void locate(LocationRequestOptions options, ResultCallback5 callback) {
        Object activity = activityRef.get();
        Handler main = new Handler(Looper.getMainLooper());
        if (!(activity instanceof Context)) {
            busy = false;
            main.post(() -> callback.onResult(null, "無法取得位置資料"));
            return;
        }
        Context context = (Context) activity;
        boolean newFix = options.forceRefresh || !options.allowCached;
        new DetectHereLocation(context).getHereLocation(newFix, new DetectHereLocation.OnLocationListener() {
            @Override
            public void onFail() {
                busy = false;
                main.post(() -> callback.onResult(null, "無法取得位置資料"));
            }

            @Override
            public void onLocation(Location location) {
                // The town lookup reads the boundary database, so it runs off the main thread;
                // longitude goes first, as LocationFinder passes it.
                AppUtil.runOnPrimaryExecutor(new TownInfoFetcher(context, (float) location.getLongitude(),
                        (float) location.getLatitude(), new TownInfoCallback() {
                    @Override
                    public void onTownInfo(String townCode, boolean isManual) {
                        busy = false;
                        main.post(() -> callback.onResult(townCode, null));
                    }

                    @Override
                    public void onFail() {
                        busy = false;
                        main.post(() -> callback.onResult(null, "無法取得行政區域資訊"));
                    }
                }), "FavoriteLocationManager.locate");
            }
        });
    }
}

/*
 * Carries a permission answer back into ForecastManager by casting its fields to the types they
 * hold: lastFetchTimes to the TownListRefresher, repository to the Context and MainActivity, store
 * to the FavoriteLocationManager, and weeklyHolders and loadingFlags to MyFavoriteLocationView. On
 * success, both kinds pick a town from the same ordered sources and hand it to the refresher. On
 * failure, both load the stored townId unless skipRefresh is set, then call finishRefresh. Only
 * the failure path calls finishRefresh.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;

/**
 * Answer of the location-permission request made by ForecastManager's navigation role (kind 0 from
 * refreshLocation, kind 1 from refreshCurrent): granted turns auto (GPS) mode on and loads the
 * located or saved town; refused falls back to the manually chosen town.
 */
public final class RefreshTask2 implements LocationPermissionCallback {
    public final int kind;
    public final boolean skipRefresh;
    public final String townId;
    public final ForecastManager coordinator;

    /**
     * z becomes skipRefresh, str the town loaded on refusal, and i the kind.
     */
    public RefreshTask2(ForecastManager coordinator, boolean z, String str, int i) {
        this.kind = i;
        this.skipRefresh = z;
        this.townId = str;
        this.coordinator = coordinator;
    }

    @Override
    public final void onSuccess() {
        int i = this.kind;
        String str = "";
        ForecastManager owner = this.coordinator;
        // The two kinds differ only in how the locating state is shown: kind 0 chooses by screen
        // width, while the default branch always asks the loadingFlags view to show locating.
        switch (i) {
            case 0: {
                TownListRefresher refresher = (TownListRefresher) owner.lastFetchTimes;
                Context context = (Context) owner.repository;
                FavoriteLocationManager panel = (FavoriteLocationManager) owner.store;
                if (panel != null) {
                    panel.setAutoMode(true);
                }
                // At a smallest width below 600dp, the view held in weeklyHolders resyncs its
                // selection, and only when it has an event listener. At 600dp or more, the
                // loadingFlags view shows that it is locating.
                if (context.getResources().getConfiguration().smallestScreenWidthDp < 600) {
                    MyFavoriteLocationView myFavoriteLocationView = (MyFavoriteLocationView) owner.weeklyHolders;
                    if (myFavoriteLocationView != null) {
                        LocationEventListener listener = myFavoriteLocationView.eventListener;
                        if (listener != null) {
                            myFavoriteLocationView.syncSelection();
                        }
                    }
                } else {
                    MyFavoriteLocationView indicator = (MyFavoriteLocationView) owner.loadingFlags;
                    if (indicator != null) {
                        indicator.showLocating();
                    }
                }
                context.getApplicationContext();
                TownPreferences store = TownPreferences.getInstance(context);
                String cachedTownId;
                // Town choice order: a saved town when auto mode is not in effect; otherwise a
                // background fix within 86400000, then a foreground fix within 3600000 (a limit 24
                // times tighter); otherwise the saved town, even in auto mode.
                if (!store.resolveAutoMode() && (cachedTownId = store.getTownId()) != null) {
                    str = cachedTownId;
                } else {
                    // This source is reached when auto mode is in effect, or when it is not in
                    // effect but no town is saved.
                    LocationData backgroundLocation = store.getBackgroundLocation();
                    if (backgroundLocation != null && !backgroundLocation.isOlderThan(86400000L)) {
                        str = backgroundLocation.town.townId;
                        backgroundLocation.toString();
                    } else {
                        LocationData foregroundLocation = store.getForegroundLocation();
                        if (foregroundLocation != null && !foregroundLocation.isOlderThan(3600000L)) {
                            str = foregroundLocation.town.townId;
                            foregroundLocation.toString();
                        } else {
                            String fallbackTownId = store.getTownId();
                            if (fallbackTownId != null) {
                                str = fallbackTownId;
                            }
                        }
                    }
                }
                if (str != null) {
                    // loadTown runs before updateTown for the chosen town, the same order used in
                    // onFailure and in TownFetchTask.
                    refresher.loadTown(str);
                    refresher.updateTown(str);
                }
                return;
            }
            default: {
                // Same town choice as kind 0. The panel still switches to auto mode first, and a
                // null panel or indicator is simply skipped.
                TownListRefresher refresher = (TownListRefresher) owner.lastFetchTimes;
                FavoriteLocationManager panel = (FavoriteLocationManager) owner.store;
                if (panel != null) {
                    panel.setAutoMode(true);
                }
                MyFavoriteLocationView indicator = (MyFavoriteLocationView) owner.loadingFlags;
                if (indicator != null) {
                    indicator.showLocating();
                }
                Context context = (Context) owner.repository;
                context.getApplicationContext();
                TownPreferences store = TownPreferences.getInstance(context);
                String cachedTownId;
                // Same order of sources as kind 0: saved town, background fix, foreground fix,
                // then saved town again.
                if (!store.resolveAutoMode() && (cachedTownId = store.getTownId()) != null) {
                    str = cachedTownId;
                } else {
                    LocationData backgroundLocation = store.getBackgroundLocation();
                    if (backgroundLocation != null && !backgroundLocation.isOlderThan(86400000L)) {
                        str = backgroundLocation.town.townId;
                        backgroundLocation.toString();
                    } else {
                        LocationData foregroundLocation = store.getForegroundLocation();
                        if (foregroundLocation != null && !foregroundLocation.isOlderThan(3600000L)) {
                            str = foregroundLocation.town.townId;
                            foregroundLocation.toString();
                        } else {
                            String fallbackTownId = store.getTownId();
                            if (fallbackTownId != null) {
                                str = fallbackTownId;
                            }
                        }
                    }
                }
                if (str != null) {
                    refresher.loadTown(str);
                    refresher.updateTown(str);
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure() {
        int i = this.kind;
        boolean skip = this.skipRefresh;
        ForecastManager owner = this.coordinator;
        String str = this.townId;
        switch (i) {
            case 0: {
                TownListRefresher refresher = (TownListRefresher) owner.lastFetchTimes;
                // The fallback needs skipRefresh to be false and a known town. Auto mode is then
                // turned off before the manually chosen town is loaded and updated.
                if (!skip && str != null) {
                    FavoriteLocationManager panel = (FavoriteLocationManager) owner.store;
                    if (panel != null) {
                        panel.setAutoMode(false);
                    }
                    refresher.loadTown(str);
                    refresher.updateTown(str);
                }
                // Runs whether or not a town was loaded, so the busy state and spinner end on
                // every refusal.
                finishRefresh(owner);
                return;
            }
            default: {
                TownListRefresher refresher = (TownListRefresher) owner.lastFetchTimes;
                // Same fallback as kind 0: a refusal never loads a town when skipRefresh is set or
                // townId is null.
                if (!skip && str != null) {
                    FavoriteLocationManager panel = (FavoriteLocationManager) owner.store;
                    if (panel != null) {
                        panel.setAutoMode(false);
                    }
                    refresher.loadTown(str);
                    refresher.updateTown(str);
                }
                finishRefresh(owner);
                return;
            }
        }
    }

    /**
     * Ends a location refresh of the navigation role: the location manager is no longer busy, the
     * GPS spinner stops and the favourites panel shows the current location state.
     */
    public static void finishRefresh(ForecastManager owner) {
        // repository is cast to MainActivity without a check, so this needs that field to hold the
        // activity. A null manager or controller is skipped.
        FavoriteLocationManager manager = (FavoriteLocationManager) owner.store;
        if (manager != null) {
            manager.setBusy(false);
        }
        ReloadButtonController gps = ((MainActivity) owner.repository).gpsDetectionController;
        if (gps != null) {
            gps.setLoading(false);
            gps.showLocationContent();
        }
    }
}

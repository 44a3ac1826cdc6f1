package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;

public final class RefreshTask2 implements RefreshCallback {
    public final int kind;
    public final boolean skipRefresh;
    public final String townId;
    public final ForecastManager coordinator;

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
        switch (i) {
            case 0: {
                TownListRefresher refresher = (TownListRefresher) owner.lastFetchTimes;
                Context context = (Context) owner.repository;
                TownPanel panel = (TownPanel) owner.executor;
                if (panel != null) {
                    panel.setEnabled(true);
                }
                if (!ScreenUtils.isLargeScreen(context)) {
                    MyFavoriteLocationView myFavoriteLocationView = (MyFavoriteLocationView) owner.favoriteView;
                    if (myFavoriteLocationView != null) {
                        FavoriteListener listener = myFavoriteLocationView.eventListener;
                        if (listener != null) {
                            ((FavoriteController) listener).reload();
                        }
                    }
                } else {
                    LoadingIndicator indicator = (LoadingIndicator) owner.loadingFlags;
                    if (indicator != null) {
                        indicator.setLoading(true);
                    }
                }
                context.getApplicationContext();
                TownPreferences store = TownPreferences.getInstance(context);
                String cachedTownId;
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
            default: {
                TownListRefresher refresher = (TownListRefresher) owner.lastFetchTimes;
                TownPanel panel = (TownPanel) owner.executor;
                if (panel != null) {
                    panel.setEnabled(true);
                }
                LoadingIndicator indicator = (LoadingIndicator) owner.loadingFlags;
                if (indicator != null) {
                    indicator.setLoading(true);
                }
                Context context = (Context) owner.repository;
                context.getApplicationContext();
                TownPreferences store = TownPreferences.getInstance(context);
                String cachedTownId;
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
                if (!skip && str != null) {
                    TownPanel panel = (TownPanel) owner.executor;
                    if (panel != null) {
                        panel.setEnabled(false);
                    }
                    refresher.loadTown(str);
                    refresher.updateTown(str);
                }
                refresher.finishRefresh();
                return;
            }
            default: {
                TownListRefresher refresher = (TownListRefresher) owner.lastFetchTimes;
                if (!skip && str != null) {
                    TownPanel panel = (TownPanel) owner.executor;
                    if (panel != null) {
                        panel.setEnabled(false);
                    }
                    refresher.loadTown(str);
                    refresher.updateTown(str);
                }
                refresher.finishRefresh();
                return;
            }
        }
    }
}

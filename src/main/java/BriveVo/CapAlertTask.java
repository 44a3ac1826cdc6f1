/*
 * Packages one of three background jobs as a Runnable. Each constructor fixes kind and stores its
 * arguments in the generic Object fields, and run() casts them back according to kind. Kind 0
 * records an alert fetch, filters the messages by their display window and the current town, and
 * publishes the result. Kind 1 gathers town and location state and posts a favorites update. Kind
 * 2 hands a request to a sync handler. The argument order of each constructor must match the casts
 * in run().
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.cap.CapMessages;

import java.util.ArrayList;
import java.util.List;

public final class CapAlertTask implements Runnable {
    // Selects which of the three tasks run() performs.
    public final int kind;

    /**
     * Kind 0: the AppRepository; kind 1: the FavoriteController; kind 2: the SyncSession.
     */
    public final Object firstArg;

    /**
     * Kind 0: the SyncResult of the fetch; kind 1: the Context; kind 2: the SyncTarget.
     */
    public final Object secondArg;

    /**
     * Kind 0: the fetched message list; kind 1: the favorites list; kind 2: the SyncRequest whose
     * requestId is submitted.
     */
    public final Object thirdArg;

    /**
     * Kind 0: true for cached input, which skips recording and status and leaves an empty result
     * unpublished; kind 1: passed to resolveLocationStatus; kind 2: passed to submit.
     */
    public final boolean useCache;

    /**
     * Builds a kind 0 task; the list is later cast to and iterated as a list of
     * CapMessages.Message.
     */
    public CapAlertTask(AppRepository capAlertParams, boolean useCache, SyncResult fetchOutcome, List list) {
        this.kind = 0;
        this.firstArg = capAlertParams;
        this.useCache = useCache;
        this.secondArg = fetchOutcome;
        this.thirdArg = list;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean useCache = this.useCache;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (kind) {
            case 0:
                AppRepository capAlertParams = (AppRepository) first;
                SyncResult fetchOutcome = (SyncResult) second;
                boolean fetched = fetchOutcome.success;
                List<CapMessages.Message> list = (List) third;
                BooleanHolder booleanHolder = capAlertParams.resultData;
                SettingsStore settingsStore = capAlertParams.preferences;
                // Taken once, so the fetch record, the status text and every show-window check
                // compare against the same instant.
                long currentTimeMillis = System.currentTimeMillis();
                if (!useCache) {
                    // The last fetch time is stored only after a successful fetch, so after a
                    // failure the status text is given the time of the last successful one.
                    if (fetched) {
                        settingsStore.putLong("last_fetch_at", System.currentTimeMillis());
                    }
                    list.size();
                    for (CapMessages.Message message : list) {
                        if (message != null) {
                            Integer pinSlot = message.pinSlot;
                            if (pinSlot != null) {
                                pinSlot.intValue();
                            }
                        }
                    }
                    // Exceptions and Errors from recording are swallowed, so the status, filtering
                    // and publishing steps still run.
                    try {
                        FetchRecorder.recordFetch(capAlertParams.preferences, list, currentTimeMillis);
                    } catch (Exception | Error e) {
                        e.toString();
                    }
                }
                if (!useCache) {
                    capAlertParams.statusData.postValue(NewsFilter.statusText(fetchOutcome.success, fetchOutcome.message, settingsStore.getLong("last_fetch_at", 0L), currentTimeMillis));
                }
                Context context = capAlertParams.context;
                KeyValue weatherDetailWidget;
                // KeyValue key holds the city id and value holds the town id. When there is no
                // context, no current town, or reading preferences throws, both are null and no
                // regional message can match.
                if (context != null) {
                    try {
                        TownInfo currentTown = TownPreferences.getInstance(context).getCurrentTown();
                        weatherDetailWidget = new KeyValue(currentTown != null ? currentTown.cityId : null, currentTown != null ? currentTown.townId : null);
                    } catch (Exception e) {
                        weatherDetailWidget = new KeyValue(null, null);
                    }
                } else {
                    weatherDetailWidget = new KeyValue(null, null);
                }
                ArrayList visible = new ArrayList();
                if (list != null) {
                    for (CapMessages.Message message : list) {
                        if (message != null) {
                            Long showFrom = message.showFrom;
                            // showFrom and showUntil are in seconds while now is in milliseconds.
                            // For example, showFrom 1700 becomes 1,700,000 ms, so at now 1,699,999
                            // the message is skipped. A null bound leaves that side of the window
                            // open.
                            if (showFrom != null && currentTimeMillis < showFrom * 1000L) {
                                continue;
                            }
                            Long showUntil = message.showUntil;
                            if (showUntil != null && currentTimeMillis > showUntil * 1000L) {
                                continue;
                            }
                            // Regional messages are kept only when the current town or county matches.
                            if ("regional".equals(message.geoScope)) {
                                String townCode = weatherDetailWidget.value;
                                List<String> matchTownCodes = message.matchTownCodes;
                                boolean townMatch = townCode != null && matchTownCodes != null && matchTownCodes.contains(townCode);
                                String countyCode = weatherDetailWidget.key;
                                List<String> matchCountyCodes = message.matchCountyCodes;
                                // The county check compares the city id with matchCountyCodes; a
                                // match on either the town or the county is enough to keep the
                                // message.
                                boolean countyMatch = countyCode != null && matchCountyCodes != null && matchCountyCodes.contains(countyCode);
                                if (!townMatch && !countyMatch) {
                                    continue;
                                }
                            }
                            visible.add(message);
                        }
                    }
                }
                // With cached input and nothing visible, nothing is published and cached is left
                // unchanged.
                if (!useCache || !visible.isEmpty()) {
                    // A fresh fetch that failed and left nothing visible publishes ERROR with the
                    // fetch message (empty when null) and the last cached list (null when it is
                    // empty), without replacing cached.
                    if (!useCache && !fetched && visible.isEmpty()) {
                        String errorMessage = fetchOutcome.message;
                        if (errorMessage == null) {
                            errorMessage = "";
                        }
                        ArrayList cachedList = capAlertParams.cached;
                        if (cachedList == null) {
                            cachedList = new ArrayList();
                        }
                        ArrayList previous = null;
                        if (!cachedList.isEmpty()) {
                            previous = cachedList;
                        }
                        booleanHolder.publish(new ForecastResult(ResultStatus.ERROR, previous, errorMessage));
                        return;
                    }
                    // Any other outcome, including a failed fetch that still left visible
                    // messages, replaces cached with the new list before publishing.
                    capAlertParams.cached = visible;
                    if (visible.isEmpty()) {
                        // When the filtered list is empty, the fixed Chinese text saying there are
                        // no disaster messages is published as an error.
                        booleanHolder.publish(ForecastResult.error("目前沒有災害訊息"));
                        return;
                    } else {
                        booleanHolder.publish(ForecastResult.success(visible));
                        return;
                    }
                }
                return;
            case 1:
                FavoriteController favoriteController = (FavoriteController) first;
                Context context2 = (Context) second;
                ArrayList favorites = (ArrayList) third;
                // Kind 1 reads the auto mode, town id, current town and location status before
                // building the town label.
                TownPreferences townPreferences = TownPreferences.getInstance(context2);
                boolean autoMode = townPreferences.resolveAutoMode();
                String townId = townPreferences.getTownId();
                TownInfo currentTown2 = townPreferences.getCurrentTown();
                LocationStatus locationStatus = FavoriteController.resolveLocationStatus(context2, useCache);
                String townLabel = "";
                if (currentTown2 != null && currentTown2.townName != null) {
                    // The label is "city town" when both names exist; for example, city A and town
                    // B give "A B". It is the town name alone when the city is null, and empty
                    // when the town or its name is null.
                    townLabel = new StringBuilder(currentTown2.cityName != null
                            ? currentTown2.cityName + " " : "")
                            .append(currentTown2.townName).toString();
                }
                // The update is posted only while the controller has a presenter; otherwise the
                // gathered values are dropped.
                if (favoriteController.getPresenter() != null) {
                    Dispatcher2.post(new UpdateFavoritesTask(favoriteController, favorites, autoMode, townId, locationStatus, townLabel));
                    return;
                }
                return;
            default:
                // Reached by kind 2 and by any other kind value; it passes the target, the request
                // id and useCache to the session's handler.
                SyncSession purchaseSyncTask = (SyncSession) first;
                SyncTarget syncTarget = (SyncTarget) second;
                ((SyncHandler) purchaseSyncTask.handler).submit(syncTarget, ((SyncRequest) third).requestId, useCache);
                return;
        }
    }

    /**
     * Builds a kind 2 task, which run() handles in its default branch.
     */
    public CapAlertTask(SyncSession purchaseSyncTask, SyncTarget syncTarget, SyncRequest syncRequest, boolean useCache) {
        this.kind = 2;
        this.firstArg = purchaseSyncTask;
        this.secondArg = syncTarget;
        this.thirdArg = syncRequest;
        this.useCache = useCache;
    }

    /**
     * Builds a kind 1 task; unlike the kind 0 constructor, useCache comes before the list.
     */
    public CapAlertTask(FavoriteController favoriteController, Context context, boolean useCache, ArrayList favorites) {
        this.kind = 1;
        this.firstArg = favoriteController;
        this.secondArg = context;
        this.useCache = useCache;
        this.thirdArg = favorites;
    }
}

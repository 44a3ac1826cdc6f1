package com.drameto.TaiwanWeatherInformation.widget;

import BriveVo.CacheEntry;
import BriveVo.FetchCallback;
import BriveVo.FetchResult;
import BriveVo.LocationAgeLabel;
import BriveVo.PrefsStore;
import BriveVo.ResolvedLocation;
import BriveVo.TimeParser;
import BriveVo.ForecastManager;
import BriveVo.TownInfoRepository;
import BriveVo.TownStore;
import BriveVo.TownLocator;
import BriveVo.WidgetKeys;
import BriveVo.WidgetManager;
import BriveVo.WidgetViews;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.content.PermissionChecker;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.WeatherDayNight;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Refreshes every weather widget on the home screen from the same data in one pass, usable both as
 * a WorkManager worker and as a plain static call.
 */
public class WeatherWidgetWorker extends Worker {

    public WeatherWidgetWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Always reports success; failed or stale fetches are retried through the separate unique work
     * enqueued in updateWidgets rather than by WorkManager's own retry.
     */
    @Override
    public final Result doWork() {
        updateWidgets(getApplicationContext(), this::isStopped);
        return Result.success();
    }

    /**
     * Reads each widget's saved town id, resolves the device location once if any widget has none,
     * fetches each distinct town in parallel and waits up to 25 seconds, then draws each widget
     * from the fresh item or a stale cached one. stopped is checked only after fetching, so a
     * stopped run skips drawing. Any stale or missing result enqueues one retry that needs a
     * network connection.
     */
    public static void updateWidgets(Context context, BooleanSupplier stopped) {
        int[] ids = WidgetManager.widgetIds(context);
        if (ids.length == 0) {
            // With no widgets left, scheduled work is cancelled and nothing is fetched.
            WidgetManager.cancelAll(context);
            return;
        }
        HashMap<Integer, String> selected = new HashMap();
        String prefsName = "weather_widget";
        boolean locating = false;
        int idCount = ids.length;
        int index = 0;
        while (index < idCount) {
            int id = ids[index];
            Context applicationContext = context.getApplicationContext();
            String keyFor = WidgetKeys.keyFor(id);
            String townId2 = null;
            String stored = PrefsStore.getInstance(applicationContext, prefsName).getString(keyFor, null);
            // An empty stored string is treated the same as no key, so the widget follows the
            // current location.
            if (stored != null && !stored.isEmpty()) {
                townId2 = stored;
            }
            selected.put(id, townId2);
            if (townId2 == null) {
                locating = true;
            }
            index++;
        }
        // Widgets without a chosen town follow the device's current location
        ResolvedLocation locationResult = locating ? resolveCurrentLocation(context) : null;
        // A LinkedHashSet keeps each town once in first-seen order, so three widgets showing two
        // towns cause two fetches.
        Set<String> townIds = new LinkedHashSet();
        for (int id2 : ids) {
            String townId2 = (String) selected.get(id2);
            // A location-following widget adds a town only when resolution gave status 0; other
            // statuses add nothing here.
            if (townId2 == null && locationResult != null && locationResult.status == 0 && locationResult.town != null) {
                townId2 = locationResult.town.townId;
            }
            if (townId2 != null) {
                townIds.add(townId2);
            }
        }
        HashMap<String, FetchResult> townResults = new HashMap();
        if (!townIds.isEmpty()) {
            ForecastManager repo = ForecastManager.getInstance(context);
            ConcurrentHashMap<String, TownNowItem> fetched = new ConcurrentHashMap();
            // One count per distinct town, so the latch opens once every town has finished or
            // failed, or when the wait times out.
            CountDownLatch done = new CountDownLatch(townIds.size());
            for (String townId3 : townIds) {
                // The flag is handed to the callback as well; the catch counts the latch down only
                // if it can still flip the flag from false to true, so a town is not counted
                // twice.
                AtomicBoolean finished = new AtomicBoolean(false);
                try {
                    repo.fetch(townId3, new FetchCallback(finished, fetched, townId3, done));
                } catch (Exception | Error e2) {
                    if (finished.compareAndSet(false, true)) {
                        done.countDown();
                    }
                }
            }
            try {
                // After a timeout the loop below still runs, and towns not yet in fetched take the
                // cache path.
                done.await(25, TimeUnit.SECONDS);
            } catch (InterruptedException e3) {
                // The interrupt flag is restored so the thread still reports the interruption
                // after this wait.
                Thread.currentThread().interrupt();
            }
            for (String townId4 : townIds) {
                TownNowItem fresh = (TownNowItem) fetched.get(townId4);
                if (fresh != null) {
                    townResults.put(townId4, new FetchResult(fresh, repo.ageMillis(townId4), false));
                } else {
                    // Fall back to the cached item, marked as stale
                    CacheEntry entry = (CacheEntry) ((ConcurrentHashMap) repo.responseCache).get(ForecastManager.cacheKey(1, townId4));
                    TownNowItem stale = entry != null ? (TownNowItem) entry.value : null;
                    long age = 0;
                    if (stale != null) {
                        age = repo.ageMillis(townId4);
                    }
                    townResults.put(townId4, new FetchResult(stale, age, true));
                }
            }
        }
        // Checked after the fetches and before any widget is redrawn.
        if (stopped.getAsBoolean()) {
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        long now = System.currentTimeMillis();
        boolean retryNeeded = false;
        int widgetCount = ids.length;
        int widgetIndex = 0;
        while (widgetIndex < widgetCount) {
            int id3 = ids[widgetIndex];
            try {
                String townId5 = (String) selected.get(id3);
                // A widget with no town and status 3 shows the locating view; with status 1 or 2
                // it falls to the message branch; otherwise it is drawn for its chosen town or the
                // located town.
                if (townId5 == null && locationResult != null && locationResult.status == 3) {
                    manager.updateAppWidget(id3, WidgetViews.buildLocatingView(context, id3));
                } else if (townId5 != null || locationResult == null || locationResult.status == 0) {
                    String namedTownId;
                    if (townId5 == null) {
                        namedTownId = locationResult.town.townId;
                    } else {
                        namedTownId = townId5;
                    }
                    FetchResult result = (FetchResult) townResults.get(namedTownId);
                    // A location-following widget uses the located TownInfo; a widget with a
                    // chosen town looks it up in TownInfoRepository.
                    TownInfo named = (townId5 != null || locationResult == null || locationResult.town == null) ? TownInfoRepository.getInstance(context).getTownInfo(namedTownId) : locationResult.town;
                    // Names from the fetched item come first, then the stored town info
                    String townName = (result != null && result.item != null) ? result.item.getTownName() : null;
                    String cityNameFromServer = (result != null && result.item != null) ? result.item.getCityName() : null;
                    String townName2 = named != null ? named.townName : null;
                    // A missing town name falls back to the stored one and then to "", while a
                    // missing city name falls back to the stored county name and then to null.
                    if (townName == null || townName.isEmpty()) {
                        townName = (townName2 == null || townName2.isEmpty()) ? "" : townName2;
                    }
                    String cityName = cityNameFromServer;
                    String countyName = named != null ? named.cityName : null;
                    if (cityName == null || cityName.isEmpty()) {
                        cityName = (countyName == null || countyName.isEmpty()) ? null : countyName;
                    }
                    // Only location-following widgets get the location age label, and then only
                    // when resolveCurrentLocation set one.
                    boolean isMyLocationSlot = townId5 == null;
                    if (result != null && result.item != null) {
                        boolean day = WeatherDayNight.isDay(context, now, result.item);
                        RemoteViews rv = WidgetViews.buildDetailedView(context, id3, result.item, namedTownId, townName, cityName,
                                isMyLocationSlot, result.ageMillis, result.stale, isMyLocationSlot ? locationResult.label : null, day, now);
                        if (result.stale) {
                            retryNeeded = true;
                        }
                        manager.updateAppWidget(id3, rv);
                    } else {
                        // With no item at all, only the town names are drawn and a retry is
                        // requested.
                        retryNeeded = true;
                        manager.updateAppWidget(id3, WidgetViews.buildTownView(context, id3, namedTownId, townName, cityName, isMyLocationSlot));
                    }
                } else {
                    String msg;
                    // Status 2 (no location permission or no known location) gets a different
                    // prompt from status 1; both open the configuration intent for that widget.
                    boolean denied = locationResult.status == 2;
                    if (denied) {
                        msg = "點一下打開 App 開啟自動定位";
                    } else {
                        msg = "點一下打開 App 定位";
                    }
                    manager.updateAppWidget(id3, WidgetViews.buildMessageView(context, "還沒有定位", msg,
                            WidgetViews.buildConfigIntent(context, id3)));
                }
            } catch (Exception | Error ignored) {
            }
            widgetIndex++;
        }
        try {
            String prefsName2 = "weather_widget";
            Context applicationContext2 = context.getApplicationContext();
            // Saves the time used for this drawing pass, even when some widgets failed.
            PrefsStore.getInstance(applicationContext2, prefsName2).putLong(now, "lastDrawnAt");
        } catch (Exception | Error ignored) {
        }
        if (retryNeeded) {
            // Redraw once the device is online again
            try {
                OneTimeWorkRequest.Builder retryRequestBuilder = new OneTimeWorkRequest.Builder(WeatherWidgetWorker.class);
                Constraints connectedConstraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
                retryRequestBuilder.setConstraints(connectedConstraints);
                // KEEP leaves an already pending retry in place, so repeated failing runs keep one
                // queued request under this name.
                WorkManager.getInstance(context).enqueueUniqueWork("weather_widget_retry_online", ExistingWorkPolicy.KEEP, retryRequestBuilder.build());
            } catch (Exception | Error ignored) {
            }
        }
        townIds.size();
    }

    /**
     * Maps the location state to a ResolvedLocation status: 2 when neither coarse nor fine
     * permission is granted or there is no location, 1 when no usable last town, an unknown age
     * (Long.MAX_VALUE) or any exception, 3 while auto-locating, and 0 with the last town
     * otherwise.
     */
    private static ResolvedLocation resolveCurrentLocation(Context context) {
        ResolvedLocation resolvedLocation;
        try {
            // Returns 2 only when both permissions are refused; either one alone is enough to go
            // on.
            if (PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0
                    && PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                resolvedLocation = new ResolvedLocation(null, 2, null);
            } else {
                TownLocator location = TownLocator.obtain(context);
                if (!location.hasLocation()) {
                    resolvedLocation = new ResolvedLocation(null, 2, null);
                } else {
                    long millis = location.lastLocationAge();
                    TownInfo town = ((TownStore) location.townStore).getLastTown();
                    if (town == null || town.townId == null || town.townId.isEmpty() || millis == Long.MAX_VALUE) {
                        resolvedLocation = new ResolvedLocation(null, 1, null);
                    } else if (location.isAutoLocating()) {
                        resolvedLocation = new ResolvedLocation(null, 3, null);
                    } else {
                        TimeZone timeZone = TimeParser.DEFAULT_TIME_ZONE;
                        // The age text is attached only once the location is at least 24 hours
                        // old; a 30-hour-old fix gets a label, a 2-hour-old one gets null.
                        String label = millis != Long.MAX_VALUE && millis >= 86400000L
                                ? LocationAgeLabel.buildLabel(millis, true).ageText : null;
                        resolvedLocation = new ResolvedLocation(town, 0, label);
                    }
                }
            }
        } catch (Exception | Error exception) {
            resolvedLocation = new ResolvedLocation(null, 1, null);
        }
        return resolvedLocation;
    }

}

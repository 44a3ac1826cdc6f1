/*
 * Receives the outcome of one weather load and routes it by mode. The first constructor serves
 * ForecastManager for current conditions, the 2-day forecast and the weekly forecast; the second
 * serves the notification worker. Only the first outcome that sets the AtomicBoolean is handled,
 * and later successes or errors are dropped. On success in modes 0-2, the fetch time is recorded,
 * the loading flag is cleared and the result goes to the in-memory cache, the BooleanHolder and
 * the WeatherDataCache. Errors clear the flag and hand over to deliverCachedOrError. In worker
 * mode, sunrise and sunset are added on the calling thread, and delivery is then posted to the
 * main looper, which releases the latch.
 */
package BriveVo;

import android.os.Handler;
import android.os.Looper;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1Week;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town1WeekItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town2Day;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.Town3HourItem;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;
import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;
import com.drameto.TaiwanWeatherInformation.notification.WeatherNotificationWorker;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WeatherFetchCallback implements ApiCallback, TownNowCallback {
    // 0: current conditions, 1: 2-day forecast, 2: weekly forecast, 3: notification worker
    public final int mode;
    public final String key;
    // Guards against handling more than one result or error
    public final AtomicBoolean done;
    // BooleanHolder for modes 0-2, CountDownLatch for mode 3
    public final Object target;
    // Town id string for modes 0-2, TownInfo for mode 3
    public final Serializable town;
    // ForecastManager for modes 0-2, WeatherNotificationWorker for mode 3
    public final Object owner;

    /**
     * Constructor for modes 0-2. Mode must be 0, 1 or 2: any other value sends successes and
     * errors down the worker branch, whose casts of owner, town and target need the mode-3
     * objects.
     */
    public WeatherFetchCallback(ForecastManager forecastManager, String key, AtomicBoolean atomicBoolean, BooleanHolder booleanHolder, String townId, int mode) {
        this.mode = mode;
        this.key = key;
        this.done = atomicBoolean;
        this.target = booleanHolder;
        this.town = townId;
        this.owner = forecastManager;
    }

    /**
     * Mode is fixed at 3 here. str becomes key, the town id later handed to useCachedTown when no
     * fresh item can be delivered.
     */
    public WeatherFetchCallback(WeatherNotificationWorker weatherNotificationWorker, AtomicBoolean atomicBoolean, TownInfo townInfo, CountDownLatch countDownLatch, String str) {
        this.mode = 3;
        this.done = atomicBoolean;
        this.town = townInfo;
        this.target = countDownLatch;
        this.key = str;
        this.owner = weatherNotificationWorker;
    }

    @Override
    public final void onSuccess(Object obj) {
        // obj must be of the mode's type, or the cast throws ClassCastException; for example, a
        // Town2Day arriving in mode 0 fails.
        int i = this.mode;
        switch (i) {
            case 0:
                handleNowItem((TownNowItem) obj);
                return;
            case 1:
                handleDayForecast((Town2Day) obj);
                return;
            case 2:
                handleWeekForecast((Town1Week) obj);
                return;
            default:
                handleWorkerNowItem((TownNowItem) obj);
                return;
        }
    }

    /** ForecastManager's waiting callbacks get the town's current conditions here. */
    @Override
    public final void onSuccess(TownNowItem item) {
        // The cast to Object selects the general overload; without it, this call would resolve to
        // this same method and recurse.
        onSuccess((Object) item);
    }

    /**
     * Worker mode: the item goes out as the status-bar notification (without one, the cached
     * conditions are used), then the worker waiting on the latch is released.
     */
    public void deliverToWorker(TownNowItem townNowItem, CountDownLatch latch) {
        WeatherNotificationWorker worker = (WeatherNotificationWorker) this.owner;
        // The finally counts the latch down even if posting the notification or the cache fallback
        // throws, so the worker waiting on it is not left blocked.
        try {
            if (townNowItem != null) {
                worker.postNotification(townNowItem);
            } else {
                worker.useCachedTown(this.key);
            }
        } finally {
            latch.countDown();
        }
    }

    /** Worker mode after a failed load: the cached conditions of the town, then the latch. */
    public void deliverWorkerError(String townId, CountDownLatch latch) {
        // Uses the same finally pattern as deliverToWorker, so the latch is released whatever
        // useCachedTown does.
        try {
            ((WeatherNotificationWorker) this.owner).useCachedTown(townId);
        } finally {
            latch.countDown();
        }
    }

    public void handleWorkerNowItem(TownNowItem townNowItem) {
        // The first outcome wins; an error reaching onError afterwards fails this same test and
        // posts nothing.
        if (this.done.compareAndSet(false, true)) {
            Objects.toString(townNowItem);
            if (townNowItem != null) {
                TownInfo townInfo = (TownInfo) this.town;
                // The skip needs both values to be exactly 0.0, so a town with only one zero
                // coordinate still gets sun times.
                double d = townInfo.y;
                double d2 = townInfo.x;
                // Sunrise and sunset are only computed when the town has coordinates
                if (!(d == 0.0d && d2 == 0.0d)) {
                    // Any failure while computing or formatting sun times is swallowed, so the
                    // item is still delivered, just without them.
                    try {
                        Refreshable sunTimes = Refreshable.createDateRange(d, d2, new Date(), TimeZone.getDefault());
                        // The date in view is written as sunrise and the date in loader as sunset;
                        // if either is null, neither field is set.
                        Date date = (Date) sunTimes.view;
                        Date date2 = (Date) sunTimes.loader;
                        if (!(date == null || date2 == null)) {
                            // Gives 24-hour time to the second in the default time zone, the same
                            // zone passed to createDateRange.
                            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String format = simpleDateFormat.format(date);
                            String format2 = simpleDateFormat.format(date2);
                            townNowItem.setSunRise(format);
                            townNowItem.setSunSet(format2);
                        }
                    } catch (Exception unused) {
                    }
                }
            }
            // Posted even when the item is null, in which case deliverToWorker falls back to the
            // cached town; the worker stays blocked on the latch until this task runs on the main
            // thread.
            new Handler(Looper.getMainLooper()).post(() -> deliverToWorker(townNowItem, (CountDownLatch) this.target));
        }
    }

    public void onHourlyError(String str) {
        ForecastManager forecastManager = (ForecastManager) this.owner;
        // Clears the key's loading flag first, then leaves the choice between cached data and the
        // error message to deliverCachedOrError.
        if (this.done.compareAndSet(false, true)) {
            ((ConcurrentHashMap) forecastManager.loadingFlags).remove(this.key);
            forecastManager.deliverCachedOrError(this.key, (BooleanHolder) this.target, str);
        }
    }

    public void onNowError(String str) {
        ForecastManager forecastManager = (ForecastManager) this.owner;
        if (this.done.compareAndSet(false, true)) {
            ((ConcurrentHashMap) forecastManager.loadingFlags).remove(this.key);
            String str2 = this.key;
            forecastManager.deliverCachedOrError(str2, (BooleanHolder) this.target, str);
            // Unlike the forecast error paths, a current-conditions failure also reaches the
            // town's waiting callbacks, with a null item and the message.
            forecastManager.notifyCallbacks((String) this.town, null, str);
        }
    }

    @Override
    public final void onError(String str) {
        int i = this.mode;
        // Read into a local so the lambda below captures it.
        Object obj = this.target;
        switch (i) {
            case 0:
                onNowError(str);
                return;
            case 1:
                onHourlyError(str);
                return;
            case 2:
                onWeeklyError(str);
                return;
            default:
                // Only the first outcome posts the error delivery, so this path counts the latch
                // down once.
                if (this.done.compareAndSet(false, true)) {
                    new Handler(Looper.getMainLooper()).post(() -> deliverWorkerError(this.key, (CountDownLatch) obj));
                    return;
                }
                return;
        }
    }

    public void handleNowItem(TownNowItem townNowItem) {
        BooleanHolder booleanHolder = (BooleanHolder) this.target;
        ForecastManager forecastManager = (ForecastManager) this.owner;
        String str = this.key;
        // isInvalidData is checked before done, so invalid data arriving after another outcome
        // reaches onNowError and is dropped by that method's own done test.
        if (ForecastManager.isInvalidData(str, townNowItem)) {
            onNowError("資料不完整");
        } else if (this.done.compareAndSet(false, true)) {
            // One timestamp goes to both lastFetchTimes and the in-memory cache, so they agree on
            // when this result was taken.
            long now = System.currentTimeMillis();
            ((ConcurrentHashMap) forecastManager.lastFetchTimes).put(str, Long.valueOf(now));
            ((ConcurrentHashMap) forecastManager.loadingFlags).remove(str);
            // A null item that passes the validity check is reported as an error to both the
            // holder and the waiting callbacks; its fetch time has already been recorded above.
            if (townNowItem == null) {
                booleanHolder.update(ForecastResult.error("無資料"));
                forecastManager.notifyCallbacks((String) this.town, null, "無資料");
                return;
            }
            // The in-memory cache and the holder are updated before the WeatherDataCache write, so
            // a failure in that write, swallowed below, leaves them updated.
            forecastManager.putCached(str, townNowItem, now);
            booleanHolder.update(ForecastResult.success(townNowItem));
            String townId = (String) this.town;
            try {
                WeatherDataCache cache = (WeatherDataCache) forecastManager.store;
                String cacheKey = "town_now:" + townId;
                Date dateTime = townNowItem.getDateTime();
                // Stored under the item's own time, or 0 when it has none, with 0 as the last
                // argument where the forecast paths pass their latest end time.
                cache.put(cacheKey, townNowItem, dateTime != null ? dateTime.getTime() : 0, 0);
            } catch (Exception unused) {
            }
            // Waiting callbacks are told after the cache writes, including when the
            // WeatherDataCache write threw.
            forecastManager.notifyCallbacks((String) this.town, townNowItem, null);
        }
    }

    public void handleWeekForecast(Town1Week town1Week) {
        BooleanHolder booleanHolder = (BooleanHolder) this.target;
        ForecastManager forecastManager = (ForecastManager) this.owner;
        String str = this.key;
        if (ForecastManager.isInvalidData(str, town1Week)) {
            onWeeklyError("資料不完整");
        } else if (this.done.compareAndSet(false, true)) {
            long now = System.currentTimeMillis();
            ((ConcurrentHashMap) forecastManager.lastFetchTimes).put(str, Long.valueOf(now));
            ((ConcurrentHashMap) forecastManager.loadingFlags).remove(str);
            // A week with no items counts as an error here, with no waiting callbacks notified,
            // yet the fetch time is still recorded and the loading flag cleared.
            if (town1Week == null || town1Week.getData() == null || town1Week.getData().isEmpty()) {
                booleanHolder.update(ForecastResult.error("無資料"));
                return;
            }
            forecastManager.putCached(str, town1Week, now);
            booleanHolder.update(ForecastResult.success(town1Week));
            String townId = (String) this.town;
            try {
                WeatherDataCache cache = (WeatherDataCache) forecastManager.store;
                String cacheKey = "town_weekly:" + townId;
                // The issue time becomes the entry's time argument, in the position where current
                // conditions pass the item's date.
                long issueTime = TimeParser.toEpochMillis(town1Week.getIssueTime());
                // The cached entry is valid until the latest end time among the items
                long latestEnd = 0;
                if (town1Week.getData() != null) {
                    latestEnd = 0;
                    for (Town1WeekItem town1WeekItem : town1Week.getData()) {
                        Date endTime = town1WeekItem != null ? town1WeekItem.getEndTime() : null;
                        // Items ending at 1000 and 5000 ms give 5000; an item with no end time
                        // counts as 0, so a week with none gives 0.
                        latestEnd = Math.max(latestEnd, endTime != null ? endTime.getTime() : 0);
                    }
                }
                cache.put(cacheKey, town1Week, issueTime, latestEnd);
            } catch (Exception unused) {
            }
        }
    }

    public void handleDayForecast(Town2Day town2Day) {
        BooleanHolder booleanHolder = (BooleanHolder) this.target;
        ForecastManager forecastManager = (ForecastManager) this.owner;
        String str = this.key;
        if (ForecastManager.isInvalidData(str, town2Day)) {
            onHourlyError("資料不完整");
        } else if (this.done.compareAndSet(false, true)) {
            long now = System.currentTimeMillis();
            ((ConcurrentHashMap) forecastManager.lastFetchTimes).put(str, Long.valueOf(now));
            ((ConcurrentHashMap) forecastManager.loadingFlags).remove(str);
            // Same rule as the weekly path: an empty 2-day result goes to the holder as an error,
            // and its fetch time is kept.
            if (town2Day == null || town2Day.getData() == null || town2Day.getData().isEmpty()) {
                booleanHolder.update(ForecastResult.error("無資料"));
                return;
            }
            forecastManager.putCached(str, town2Day, now);
            booleanHolder.update(ForecastResult.success(town2Day));
            String townId = (String) this.town;
            try {
                WeatherDataCache cache = (WeatherDataCache) forecastManager.store;
                // The town_hourly: prefix keeps these entries apart from the town_now: and
                // town_weekly: entries stored for the same town id.
                String cacheKey = "town_hourly:" + townId;
                long issueTime = TimeParser.toEpochMillis(town2Day.getIssueTime());
                // The cached entry is valid until the latest end time among the items
                long latestEnd = 0;
                if (town2Day.getData() != null) {
                    latestEnd = 0;
                    for (Town3HourItem town3HourItem : town2Day.getData()) {
                        Date endTime = town3HourItem != null ? town3HourItem.getEndTime() : null;
                        // Takes the latest end time among the 3-hour items, as the weekly path
                        // does; missing end times count as 0.
                        latestEnd = Math.max(latestEnd, endTime != null ? endTime.getTime() : 0);
                    }
                }
                cache.put(cacheKey, town2Day, issueTime, latestEnd);
            } catch (Exception unused) {
            }
        }
    }

    public void onWeeklyError(String str) {
        ForecastManager forecastManager = (ForecastManager) this.owner;
        // Weekly failures reach only the holder, through deliverCachedOrError; the town's waiting
        // callbacks are not told.
        if (this.done.compareAndSet(false, true)) {
            ((ConcurrentHashMap) forecastManager.loadingFlags).remove(this.key);
            forecastManager.deliverCachedOrError(this.key, (BooleanHolder) this.target, str);
        }
    }
}

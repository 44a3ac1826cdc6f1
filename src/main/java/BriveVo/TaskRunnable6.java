/*
 * Packs one of many deferred actions into a single Runnable. The integer kind picks a branch of
 * run(), and each branch casts the two stored objects to the types it expects, so pairing a kind
 * with the wrong objects fails with a ClassCastException only when the task runs. The branches
 * cover gathering permission status, purchase and billing callbacks, notifying work-execution
 * listeners, transport uploads, settings cache sizing, sun-detail month rows, forecast and town
 * views, serial execution, video lists, the weather image player and a player quality change. Some
 * branches chain: kind 8 computes a cache-size label and schedules kind 9 to show it, and kind 27
 * builds a location-age label and then hands off to a notification task.
 */
package BriveVo;

import android.content.Context;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.model.WorkGenerationalId;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourData;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourInTimeSlice;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;
import com.drameto.TaiwanWeatherInformation.knystore.ThanksForDonateActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store.StoreCatalogView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.sun.DaylightBarView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.sun.SunDetailActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.TownNowWeatherView;
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.weathernow.WeatherNowActivity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

/**
 * Runnable that performs one of several deferred tasks, chosen by {@link #rb},
 * on the two objects it was created with.
 */
public final class TaskRunnable6 implements Runnable {
    /**
     * First payload. Each branch casts it to the object it acts on, such as a manager, view,
     * activity or runnable; the second constructor stores the town item here.
     */
    public final Object FragmentManager;
    /**
     * Second payload, cast per branch to the argument of the action, such as a context, result,
     * list, flag or latch.
     */
    public final Object packageId;
    /**
     * Branch selector read by run(); the values 0 to 28 have their own cases, and any other value
     * falls through to the default branch.
     */
    public final int rb;

    /**
     * General constructor; the kind is not checked here, so an unmatched kind only shows up as the
     * default branch at run time.
     */
    public TaskRunnable6(Object owner, int kind, Object argument) {
        this.rb = kind;
        this.FragmentManager = owner;
        this.packageId = argument;
    }

    /**
     * Always builds kind 27. The context goes into packageId and the item into FragmentManager,
     * which is the order in which case 27 reads them back.
     */
    public TaskRunnable6(Context context, TownNowItem item) {
        this.rb = 27;
        this.packageId = context;
        this.FragmentManager = item;
    }

    @Override
    public final void run() {
        Context context;
        StatusLabel locationAge;
        int i = this.rb;
        ArrayList items;
        Context context2;
        ArrayList primaryGroups;
        ArrayList secondaryGroups;
        int size;
        int index;
        PermissionStatusData permissionStatusData;
        // Shared by case 8, where it holds the formatted cache size, and case 16, where it stays
        // null unless a stale-data warning is needed and null means the warning is hidden.
        String label = null;
        switch (i) {
            case 0:
                AlertManager alertManager = (AlertManager) this.FragmentManager;
                context = (Context) this.packageId;
                try {
                    Thread.currentThread().getName();
                    // Builds the full permission item list for the context; the loop below sorts
                    // out only the ones that still need attention.
                    items = PermissionRepository.buildPermissionItems(context);
                    items.size();
                    primaryGroups = new ArrayList();
                    secondaryGroups = new ArrayList();
                    size = items.size();
                    index = 0;
                    // Index is advanced before the item is examined, so every item from 0 to
                    // size-1 is visited exactly once.
                    while (index < size) {
                        PermissionItem permissionItem = (PermissionItem) items.get(index);
                        index++;
                        String name = permissionItem.group.name();
                        int type = permissionItem.type;
                        // Granted items and muted items are left out, so only outstanding, unmuted
                        // permissions reach the status data.
                        if (!permissionItem.isGranted && !permissionItem.isMuted) {
                            int classify = type - 1; // type 1 (required) -> 0, type 2 (recommended) -> 1
                            // Example: an ungranted item of type 1 gives classify 0 and lands in
                            // primaryGroups, type 2 gives 1 and lands in secondaryGroups, and any
                            // other type is dropped from both lists.
                            if (classify == 0) {
                                primaryGroups.add(name);
                            } else if (classify == 1) {
                                secondaryGroups.add(name);
                            }
                        }
                    }
                    // The snapshot is stamped with the current wall-clock time together with both
                    // group-name lists, which may hold duplicates if several items share a group.
                    permissionStatusData = new PermissionStatusData(System.currentTimeMillis(), primaryGroups, secondaryGroups);
                    permissionStatusData.toString();
                    ((BooleanHolder) alertManager.callback).deliver(permissionStatusData);
                    break;
                } catch (Exception ignored) {
                    break;
                } finally {
                    // The running flag is cleared on both the success and the failure paths, so
                    // the alert manager can start another check afterwards.
                    alertManager.running = false;
                }
            case 1:
                ((PurchasesUpdateHandler) this.FragmentManager).applyOwnedProducts((HashMap) this.packageId, false);
                break;
            case 2:
                ((PurchaseVerificationListener) this.FragmentManager).onPurchaseVerified((ArrayList) this.packageId, false);
                break;
            case 3:
                ProcessorLock processorLock = (ProcessorLock) this.FragmentManager;
                WorkGenerationalId job = (WorkGenerationalId) this.packageId;
                // The whole notification loop runs while holding the lock's monitor, so the
                // pending list cannot change mid-iteration and every listener is called with that
                // monitor held.
                synchronized (processorLock.monitor) {
                    ArrayList pending = processorLock.pending;
                    int listenerCount = pending.size();
                    int listenerIndex = 0;
                    while (listenerIndex < listenerCount) {
                        ExecutionListener listener = (ExecutionListener) pending.get(listenerIndex);
                        listenerIndex++;
                        // Every pending listener is told about the same job with a false flag.
                        listener.onExecuted(job, false);
                    }
                }
                break;
            case 4:
                PrefetchTask prefetchTask = (PrefetchTask) this.FragmentManager;
                CountDownLatch countDownLatch = (CountDownLatch) this.packageId;
                try {
                    // Derives a copy of the repository's transport context at the HIGHEST priority
                    // for this upload.
                    TransportContext transportContext = ((TransportContext) prefetchTask.repository.transportContext).withPriority(Priority.HIGHEST);
                    // Asks the runtime's uploader to log and update state for that context with
                    // attempt number 1; any exception is swallowed.
                    TransportRuntime.getInstance().uploader.logAndUpdateState(transportContext, 1);
                } catch (Exception ignored) {
                }
                // Counted down after the try block whatever the outcome, so a thread waiting on
                // the latch is released even when the upload throws.
                countDownLatch.countDown();
                break;
            case 5:
                ((PurchaseUsageStore) this.FragmentManager).onTypefaceLoaded((Typeface) this.packageId);
                break;
            case 6:
                ((BaseWebClient) this.FragmentManager).onWebViewReady((WebView) this.packageId);
                break;
            case 7:
                ((BlockingWaiter) this.FragmentManager).complete((WaitResult) this.packageId);
                break;
            case 8:
                SettingsFragment settingsSheet = (SettingsFragment) this.FragmentManager;
                Context settingsContext = (Context) this.packageId;
                // Size of the HTTP disk cache, or -1 when it is unavailable
                long cacheSize = -1L;
                // The client instance is read under the ApiClient class lock.
                synchronized (ApiClient.class) {
                    // The shared client is read inside the class lock, so cacheSize stays -1
                    // whenever there is no client or no HTTP cache.
                    ApiClient apiClient = ApiClient.instance;
                    if (apiClient != null && apiClient.httpCache != null) {
                        try {
                            // Cache.size() locks the disk cache while it initializes and reports its size.
                            cacheSize = apiClient.httpCache.size();
                        } catch (IOException ignored) {
                        }
                    }
                }
                long cacheBytes = 0;
                // Adds up the sizes of the named subfolders of the application cache directory;
                // the application context is used so both sums look at the same app-wide
                // directories.
                File cacheDir = settingsContext.getApplicationContext().getCacheDir();
                for (String dirName : DeviceUtils.CACHE_DIR_NAMES) {
                    cacheBytes += DeviceUtils.getFolderSize(new File(cacheDir, dirName));
                }
                long filesBytes = 0;
                File filesDir = settingsContext.getApplicationContext().getFilesDir();
                // Same summing over the named entries in the application files directory.
                for (String fileName : DeviceUtils.STORE_KEYS) {
                    filesBytes += DeviceUtils.getFolderSize(new File(filesDir, fileName));
                }
                long totalBytes = 0;
                // Only positive parts are added, so an unavailable HTTP cache (-1) or an empty
                // folder adds nothing. Example: -1, 5000 and 0 give a total of 5000.
                for (long part : new long[]{cacheSize, cacheBytes, filesBytes}) {
                    if (part > 0) {
                        totalBytes += part;
                    }
                }
                if (totalBytes < 0) {
                    label = "—";
                } else if (totalBytes < 1024) {
                    label = totalBytes + " B";
                } else {
                    double d = (double) totalBytes;
                    double kilobytes = d / 1024.0d;
                    label = kilobytes < 1024.0d ? String.format(Locale.getDefault(), "%.0f KB", Double.valueOf(kilobytes)) : String.format(Locale.getDefault(), "%.1f MB", Double.valueOf(kilobytes / 1024.0d));
                }
                // The label is handed to kind 9 on the secondary executor, tagged with the
                // settings refresh name, so the text view is updated by a separate task.
                AppUtil.runOnSecondaryExecutor(new TaskRunnable6(settingsSheet, 9, label), "SettingsSheet.refreshCacheSize");
                break;
            case 9:
                SettingsFragment settingsFragment = (SettingsFragment) this.FragmentManager;
                String cacheLabel = (String) this.packageId;
                // The view is touched only while the fragment is still added and its text view
                // exists, so a detached fragment is left alone.
                if (settingsFragment.isAdded() && settingsFragment.textCacheSize != null) {
                    settingsFragment.textCacheSize.setText(cacheLabel);
                }
                break;
            case 10:
                EewDataManager eewDataManager = (EewDataManager) this.FragmentManager;
                StoreCatalogView storeCatalogView = (StoreCatalogView) this.packageId;
                // The billing manager is reached through the value of the holder kept in the data
                // manager's secondary field.
                BillingManager billingManager = (BillingManager) ((WeatherImageHolder) eewDataManager.secondary).value;
                // A billing manager that has already ended ignores the catalog completely.
                if (!billingManager.ended) {
                    billingManager.catalog = storeCatalogView;
                    billingManager.checkoutPending = false;
                    // The purchase status is only recomputed when one already exists, from the
                    // records built out of the current purchases.
                    if (billingManager.state != null) {
                        billingManager.state = PurchaseManager.refreshPurchaseStatus(billingManager.context, PurchaseRecord.fromPurchases(billingManager.purchases));
                    }
                    // Product details are queried after the catalog and status are in place, then
                    // the activity may close itself.
                    billingManager.queryProductDetails();
                    billingManager.finishActivityIfNeeded();
                }
                break;
            case 11:
                SunDetailActivity sunDetailActivity = (SunDetailActivity) this.FragmentManager;
                DayStats daylightData = (DayStats) this.packageId;
                ExecutorService executorService = SunDetailActivity.workerExecutor;
                // Rows are only built while the activity is alive, so a late result after
                // finishing or destruction does nothing.
                if (!sunDetailActivity.isFinishing() && !sunDetailActivity.isDestroyed()) {
                    Date longestDay = (Date) daylightData.longestDay;
                    // As the rows below use them, sets holds the rise seconds and rises the set seconds.
                    int[] rises = (int[]) daylightData.averageSet;
                    int[] sets = (int[]) daylightData.averageRise;
                    sunDetailActivity.longestDayView.setText(SunDetailActivity.formatDateLabel("最長日照·夏至·", longestDay, daylightData.longestMillis));
                    sunDetailActivity.shortestDayView.setText(SunDetailActivity.formatDateLabel("最短日照·冬至·", (Date) daylightData.shortestDay, daylightData.shortestMillis));
                    // Sentinels let the code detect afterwards whether any month had data at all.
                    int earliest = Integer.MAX_VALUE;
                    int latest = Integer.MIN_VALUE;
                    for (int month = 0; month < 12; month++) {
                        int value = sets[month];
                        // A negative value marks a month without data; such months take no part in
                        // the earliest and latest times.
                        if (value >= 0) {
                            earliest = Math.min(earliest, value);
                            latest = Math.max(latest, rises[month]);
                        }
                    }
                    // Bar range is padded by half an hour on each side and clamped to one day
                    if (earliest != Integer.MAX_VALUE) {
                        // Example: earliest 19800 (05:30) gives 18000 and latest 68400 (19:00)
                        // gives 70200; values near midnight are clamped to 0 and 86400.
                        int max = Math.max(0, earliest - 1800);
                        int min = Math.min(86400, latest + 1800);
                        // Existing rows are removed first, so running this again replaces the
                        // twelve rows instead of appending more.
                        sunDetailActivity.monthList.removeAllViews();
                        LayoutInflater inflater = LayoutInflater.from(sunDetailActivity);
                        for (int monthIndex = 0; monthIndex < 12; monthIndex++) {
                            View itemView = inflater.inflate(LayoutIds.item_sun_month, sunDetailActivity.monthList, false);
                            ((TextView) itemView.findViewById(ResourceIds3.sun_month_name)).setText((monthIndex + 1) + "月");
                            int startSeconds = sets[monthIndex];
                            int endSeconds = rises[monthIndex];
                            ((TextView) itemView.findViewById(ResourceIds3.sun_month_rise)).setText(TimeFormatter.formatSecondsOfDay(startSeconds));
                            ((TextView) itemView.findViewById(ResourceIds3.sun_month_set)).setText(TimeFormatter.formatSecondsOfDay(endSeconds));
                            DaylightBarView daylightBarView = (DaylightBarView) itemView.findViewById(ResourceIds3.sun_month_bar);
                            daylightBarView.min = max;
                            // The upper bound is kept at least one above the lower bound, so the
                            // bar always has a range of at least one second.
                            daylightBarView.max = Math.max(max + 1, min);
                            daylightBarView.invalidate();
                            // Each bar gets the same day-wide range but its own start and end
                            // seconds for that month.
                            daylightBarView.startValue = startSeconds;
                            daylightBarView.endValue = endSeconds;
                            daylightBarView.invalidate();
                            sunDetailActivity.monthList.addView(itemView);
                            // A divider follows every row except the twelfth, giving eleven
                            // dividers between twelve rows.
                            if (monthIndex < 11) {
                                View divider = new View(sunDetailActivity);
                                // Full width (MATCH_PARENT) and one pixel high.
                                divider.setLayoutParams(new LinearLayout.LayoutParams(-1, 1));
                                int strokeAttr = ResourceAttrs.appCardStroke;
                                TypedValue typedValue = new TypedValue();
                                // The card stroke colour is resolved from the current theme,
                                // following references, so the dividers match the theme.
                                sunDetailActivity.getTheme().resolveAttribute(strokeAttr, typedValue, true);
                                divider.setBackgroundColor(typedValue.data);
                                sunDetailActivity.monthList.addView(divider);
                            }
                        }
                    }
                }
                break;
            case 12:
                View targetView = (View) this.FragmentManager;
                ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) this.packageId;
                // The copied code read a static of the donate screen here only to initialise it.
                int flags = 0;
                // Applies the prepared layout parameters to the target view.
                targetView.setLayoutParams(layoutParams);
                break;
            case 13:
                AdTaskOwner adResultCallback = (AdTaskOwner) this.FragmentManager;
                ((AdTaskExecutor) adResultCallback.manager).executeWithFlag((DelegateHolder2) this.packageId, 3);
                break;
            case 14:
                CityForecastView cityForecastView = (CityForecastView) this.FragmentManager;
                ForecastResult forecastResult = (ForecastResult) this.packageId;
                Objects.toString(forecastResult.status);
                ForecastCity36HourData forecastCity36HourData = (ForecastCity36HourData) forecastResult.data;
                if (forecastCity36HourData != null) {
                    List<ForecastCity36HourInTimeSlice> timeSlices = forecastCity36HourData.timeSlices;
                    (timeSlices != null ? Integer.valueOf(timeSlices.size()) : "null").toString();
                }
                // Status by ordinal: 1 binds data and may stop the refresh indicator, 2 always
                // stops it and binds data, 3 only stops it, and any other ordinal does nothing.
                int ordinal = forecastResult.status.ordinal();
                if (ordinal == 1) {
                    // A stale result with no fallback keeps the refresh indicator running;
                    // otherwise it stops.
                    if (!forecastResult.stale || forecastResult.fallback != null) {
                        cityForecastView.stopRefreshing();
                    }
                    if (forecastCity36HourData != null) {
                        // The data is stored on the view before binding, so later reads see the
                        // same forecast that was bound.
                        cityForecastView.forecastData = forecastCity36HourData;
                        cityForecastView.bindForecastData(forecastCity36HourData);
                    }
                } else if (ordinal == 2) {
                    cityForecastView.stopRefreshing();
                    if (forecastCity36HourData != null) {
                        cityForecastView.forecastData = forecastCity36HourData;
                        cityForecastView.bindForecastData(forecastCity36HourData);
                    }
                } else if (ordinal == 3) {
                    cityForecastView.stopRefreshing();
                }
                break;
            case 15:
                TaskDispatcher3 searchPanelController = (TaskDispatcher3) this.FragmentManager;
                Integer num = (Integer) this.packageId;
                ((CityForecastView) searchPanelController.target).applyForegroundColor(num);
                break;
            case 16:
                TownNowWeatherView townNowWeatherView = (TownNowWeatherView) this.FragmentManager;
                ForecastResult townResult = (ForecastResult) this.packageId;
                int townDefault = TownNowWeatherView.DEFAULT_VALUE;
                // A null result is ignored.
                if (townResult != null) {
                    Object payload = townResult.data;
                    ResultStatus status = townResult.status;
                    // A successful result with a payload binds the item; ERROR shows NO_DATA; any
                    // other status shows LOADING only when the result reports loading.
                    if (status != ResultStatus.SUCCESS || payload == null) {
                        if (status != ResultStatus.ERROR) {
                            if (townResult.isLoading()) {
                                townNowWeatherView.bindTownInfo(DisplayState.LOADING);
                            }
                        } else {
                            townNowWeatherView.bindTownInfo(DisplayState.NO_DATA);
                        }
                    } else {
                        Objects.toString(payload);
                        TownNowItem townNowItem = (TownNowItem) payload;
                        townNowWeatherView.townNowItem = townNowItem;
                        townNowWeatherView.bindWeatherItem(townNowItem);
                        // The stale-age line is only managed when the view has that text view.
                        if (townNowWeatherView.staleAgeTextView != null) {
                            boolean stale = townResult.stale;
                            long timestamp = townResult.lastUpdatedMillis;
                            long currentTimeMillis = System.currentTimeMillis();
                            // Warn only when stale data is at least an hour old
                            if (stale && timestamp > 0) {
                                // Example: stale data updated two hours ago gives 7,200,000 ms,
                                // which is at least 3,600,000, so the warning appears; thirty
                                // minutes leaves label null and hides the line.
                                long elapsedMs = currentTimeMillis - timestamp;
                                if (elapsedMs >= 3600000) {
                                    label = "⚠ " + DateFormats2.formatRelative(timestamp, currentTimeMillis) + "的資料"; // e.g. "3 小時前"
                                }
                            }
                            TextView staleView = townNowWeatherView.staleAgeTextView;
                            if (label == null) {
                                // 8 is View.GONE and 0 below is View.VISIBLE, so without a warning
                                // the line takes no space.
                                staleView.setVisibility(8);
                            } else {
                                staleView.setText(label);
                                townNowWeatherView.staleAgeTextView.setVisibility(0);
                            }
                        }
                    }
                }
                break;
            case 17:
                Runnable runnable = (Runnable) this.FragmentManager;
                SerialExecutor serialExecutor = (SerialExecutor) this.packageId;
                try {
                    // scheduleNext runs in finally, so the serial queue moves to its next task
                    // even if this runnable throws; the exception still propagates.
                    runnable.run();
                    break;
                } finally {
                    serialExecutor.scheduleNext();
                }
            case 18:
                ProcessStateDispatcher eventDispatcher = (ProcessStateDispatcher) this.FragmentManager;
                ManagerListenerPair managerListenerPair = (ManagerListenerPair) this.packageId;
                // Forwards the pair's manager and event to the dispatcher's listeners.
                eventDispatcher.notifyListeners(managerListenerPair.manager, managerListenerPair.event);
                break;
            case 19:
                UVIActivity uviActivity = (UVIActivity) this.FragmentManager;
                Boolean shouldRefresh = (Boolean) this.packageId;
                // The copied code read a static of UVIActivity here only to initialise it.
                int uviDefault = 0;
                // Only an explicit true triggers the refresh; null or false does nothing.
                if (shouldRefresh != null && shouldRefresh.booleanValue()) {
                    uviActivity.refreshDetailForSelection();
                }
                break;
            case 20:
                SelectionRequest selectionRequest = (SelectionRequest) this.FragmentManager;
                List values = (List) this.packageId;
                ((Updater) selectionRequest.updater).apply((String) selectionRequest.key, values);
                break;
            case 21:
                BillingClient2 billingClient = (BillingClient2) this.FragmentManager;
                Runnable onClosed = (Runnable) this.packageId;
                try {
                    // Errors from ending the billing connection are swallowed so the handler
                    // cleanup and callback below still run.
                    billingClient.billingClient.endConnection();
                } catch (Exception ignored) {
                }
                // A null token removes every pending callback and message posted to this handler.
                billingClient.mainHandler.removeCallbacksAndMessages(null);
                // The close callback is optional and runs only after the connection is ended and
                // the handler cleared.
                if (onClosed != null) {
                    onClosed.run();
                }
                break;
            case 22:
                VideoPageView videoPageView = (VideoPageView) this.FragmentManager;
                String emptyMessage = (String) this.packageId;
                VideoListAdapter videoListAdapter = videoPageView.adapter;
                // A rebuild happens only when an adapter exists and the message actually changes,
                // so repeating the same message costs nothing.
                if (videoListAdapter != null && !Objects.equals(videoListAdapter.emptyMessage, emptyMessage)) {
                    videoListAdapter.emptyMessage = emptyMessage;
                    ArrayList rows = videoListAdapter.buildRows(videoListAdapter.sourceList);
                    // Diffs the old rows against rows rebuilt with the new message, with move
                    // detection off.
                    androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = androidx.recyclerview.widget.DiffUtil.calculateDiff(new NewsDiffCallback(videoListAdapter.rows, rows), false);
                    // Rows are replaced before the updates are dispatched, so the adapter already
                    // holds the new rows when the notifications arrive.
                    videoListAdapter.rows = rows;
                    diffResult.dispatchUpdatesTo(videoListAdapter);
                }
                break;
            case 23:
                VideoPageView videoPage = (VideoPageView) this.FragmentManager;
                ForecastResult videoResult = (ForecastResult) this.packageId;
                // Passes the result with the empty and error messages, a kind 2 page task and a
                // binder for loaded values to the shared load-state helper.
                NotificationUtils.updateLoadState(videoResult, videoPage.adapter, "沒有影片資料", "影片載入失敗，請確認網路連線後下拉重新整理。", new VideoPageTask(videoPage, 2), value -> {
                    // Binds the loaded videos, as ViewDispatchTask does for the same page.
                    VideoListAdapter pageAdapter = videoPage.adapter;
                    if (pageAdapter != null) {
                        List videos = (List) value;
                        // A null list is stored as the empty list, while rows are built from the
                        // value as given.
                        pageAdapter.sourceList = videos != null ? videos : java.util.Collections.EMPTY_LIST;
                        pageAdapter.rows = pageAdapter.buildRows(videos);
                        // The whole list is refreshed at once rather than diffed.
                        pageAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case 24:
                ((ResultCallback3) this.FragmentManager).onResult((TimedResult) this.packageId);
                break;
            case 25:
                WeatherImagePlayerActivity weatherImagePlayerActivity = (WeatherImagePlayerActivity) this.FragmentManager;
                Boolean busyFlag = (Boolean) this.packageId;
                // The copied code read a static of the player screen here only to initialise it.
                int playerDefault = 0;
                // A null flag counts as false.
                boolean equals = Boolean.TRUE.equals(busyFlag);
                if (equals) {
                    weatherImagePlayerActivity.views.loadingContainer.setVisibility(8);
                }
                ImagePlayerTask imagePlayerTask = weatherImagePlayerActivity.tickRunnable;
                Handler handler = weatherImagePlayerActivity.handler;
                // The busy flag is recorded before either path, so other code sees the new state
                // right away.
                weatherImagePlayerActivity.isBusy = equals;
                // While busy, playback stops, the image is hidden, the controls are disabled and
                // the loading container is shown with an empty status line.
                if (equals) {
                    weatherImagePlayerActivity.setReloadEnabled(true);
                    ImagePlayer imagePlayer = weatherImagePlayerActivity.playerControls;
                    if (imagePlayer != null) {
                        imagePlayer.stop();
                    }
                    weatherImagePlayerActivity.controlsDisabled = true;
                    weatherImagePlayerActivity.views.imageView.animate().cancel();
                    weatherImagePlayerActivity.views.imageView.setAlpha(0.0f);
                    // 4 is View.INVISIBLE, so the control panel keeps its layout space while
                    // hidden.
                    weatherImagePlayerActivity.views.controlPanel.setVisibility(4);
                    weatherImagePlayerActivity.setControlsEnabled(false);
                    weatherImagePlayerActivity.views.playButton.setVisibility(0);
                    weatherImagePlayerActivity.views.loadingStatus.setText("");
                    weatherImagePlayerActivity.views.loadingStatus.setVisibility(8);
                    weatherImagePlayerActivity.views.loadingContainer.setVisibility(0);
                    break;
                } else if (weatherImagePlayerActivity.isReloading) {
                    // The reload has finished, so its flag is cleared and the reload action turned
                    // back on.
                    weatherImagePlayerActivity.isReloading = false;
                    weatherImagePlayerActivity.setReloadEnabled(false);
                    // Keep the previous tick visible for at least two seconds
                    long delay = 2000 - (SystemClock.uptimeMillis() - weatherImagePlayerActivity.lastTickMs);
                    // Pending tick and seek callbacks are removed first, so only one tick is
                    // queued.
                    handler.removeCallbacks(imagePlayerTask);
                    handler.removeCallbacks(weatherImagePlayerActivity.seekRunnable);
                    if (delay > 0) {
                        handler.postDelayed(imagePlayerTask, delay);
                        break;
                    } else {
                        imagePlayerTask.run();
                        break;
                    }
                } else {
                    // Neither busy nor reloading: only the reload state is updated.
                    weatherImagePlayerActivity.setReloadEnabled(false);
                    break;
                }
            case 26:
                WeatherImagePlayerActivity playerActivity = (WeatherImagePlayerActivity) this.FragmentManager;
                List frames = (List) this.packageId;
                // The copied code read a static of the player screen here only to initialise it.
                int frameDefault = 0;
                // A null list is ignored; otherwise it replaces the frame list and the last shown
                // index is reset to -1.
                if (frames != null) {
                    frames.size();
                    playerActivity.frames = frames;
                    playerActivity.lastIndex = -1;
                    // With no frames the loading state is ended and a two-line message is built
                    // from the no-images and next-reload strings.
                    if (frames.isEmpty()) {
                        playerActivity.finishLoading(); // ends the loading state before the message is shown
                        playerActivity.showStatus(playerActivity.getString(StringIds.weather_image_error_two_lines, new Object[]{playerActivity.getString(StringIds.weather_image_error_no_images), playerActivity.getString(StringIds.weather_image_error_next_reload)}));
                        break;
                    } else {
                        ImageLoadListener frameController = playerActivity.frameController;
                        if (frameController != null) {
                            // The frame controller, when present, gets the same list as its
                            // request.
                            frameController.request = frames;
                        }
                        ImagePlayer player = playerActivity.playerControls;
                        if (player != null) {
                            PlayerViews playerViews = (PlayerViews) player.viewBinding;
                            player.frames = frames;
                            if (!frames.isEmpty()) {
                                // Example: five frames give lastFrame 4, so the slider spans 0 to
                                // 4, is enabled and frame 4 is shown; one frame gives 0, the
                                // slider ends at 1 and is disabled, and frame 0 is shown.
                                int lastFrame = frames.size() - 1;
                                float lastFrameValue = (float) lastFrame;
                                playerViews.slider.setValueFrom(0.0f);
                                playerViews.slider.setValueTo(lastFrameValue > 0.0f ? lastFrameValue : 1.0f);
                                playerViews.slider.setEnabled(lastFrame > 0);
                                player.showFrame(lastFrame);
                                break;
                            }
                        }
                    }
                }
                break;
            case 27:
                context2 = (Context) this.packageId;
                TownNowItem townItem = (TownNowItem) this.FragmentManager;
                if (com.drameto.TaiwanWeatherInformation.notification.WeatherNotificationWorker.shouldSkip(context2, townItem.getTownId())) { // the worker's guard (same AnalyticsParams pair)
                    // When the guard says to skip, the stored state is cleared and no notification
                    // is posted.
                    com.drameto.TaiwanWeatherInformation.notification.WeatherNotificationWorker.clearState(context2);
                    break;
                } else {
                    try {
                        TownPreferences locationData = TownPreferences.getInstance(context2);
                        boolean autoMode = locationData.resolveAutoMode();
                        // Last location update time, read through the town preferences' secondary
                        // helper.
                        long lastUpdate = ((TownLocationStore) ((TaggedHelper) locationData.secondary).obj2).loadLongValue();
                        // Unknown update time counts as infinitely old; a clock going backwards as zero
                        long age = 0L;
                        if (lastUpdate <= 0) {
                            age = Long.MAX_VALUE;
                        } else {
                            // Example: an update ten minutes ago gives 600,000 ms; a stored time
                            // in the future gives a negative elapsed value, so age stays 0.
                            long elapsed = System.currentTimeMillis() - lastUpdate;
                            if (elapsed >= 0) {
                                age = elapsed;
                            }
                        }
                        locationAge = LocationAgeLabel.buildLabel(age, autoMode);
                    } catch (Exception | Error ignored) {
                        locationAge = LocationAgeLabel.EMPTY;
                    }
                    // The label and town item go to a notification task of kind 1 on the secondary
                    // executor under the posting tag.
                    AppUtil.runOnSecondaryExecutor(new WeatherNotificationTask(context2, townItem, locationAge, 1), "WeatherNotificationBuilder.postWeatherNotification");
                    break;
                }
            case 28:
                WeatherNowActivity weatherNowActivity = (WeatherNowActivity) this.FragmentManager;
                Boolean hideDetail = (Boolean) this.packageId;
                // The copied code read a static of WeatherNowActivity here only to initialise it.
                int nowDefault = 0;
                if (hideDetail != null && hideDetail.booleanValue()) {
                    BottomSheetController detailSheet = weatherNowActivity.bottomSheets.getSheet("detail");
                    // State 5 is the bottom sheet's hidden state, so the detail sheet is hidden
                    // only when it exists and is not already hidden.
                    if (!(detailSheet == null || detailSheet.behavior.getState() == 5)) {
                        detailSheet.hide();
                        break;
                    }
                }
                break;
            default:
                // Any kind outside 0 to 28 lands here, with the bridge and quality as the two
                // payloads.
                YouTubePlayerBridge youTubePlayerBridge = (YouTubePlayerBridge) this.FragmentManager;
                PlayerConstants.PlaybackQuality playbackQuality = (PlayerConstants.PlaybackQuality) this.packageId;
                // The bridge's own quality-change dispatch is private; sendPlaybackQualityChange takes
                // the player's quality name ("hd720", "highres" ...) and tells the same listeners.
                youTubePlayerBridge.sendPlaybackQualityChange(playbackQuality.name().toLowerCase(java.util.Locale.ROOT).replace("_", ""));
                break;
        }
    }
}

/*
 * Runs one of twenty-nine numbered actions, or a default earthquake map setup, chosen by the kind
 * field, with the two operands read from the first and second fields. Each constructor stores the
 * operands. run() casts them to the types that kind expects, so a caller must pair each kind with
 * matching operand types or the cast throws at run time. Some kinds hand off to other kinds. Kind
 * 13 reads a town label and posts kind 14 to the main thread with the same TextView, and kind 19
 * uploads and then posts kind 20 with the upload result. Any kind outside 0 to 28 falls to the
 * default branch, which expects an EewCoordinator and a GoogleMap.
 */
package BriveVo;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.disasterprevention.DisasterPreventionMapActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.userlog.LogUploadWorker;
import com.drameto.TaiwanWeatherInformation.weathercitytown.almanac.AlmanacActivity;
import com.drameto.TaiwanWeatherInformation.weatherobserve.airquality.AirQualityActivity;
import com.drameto.ads.AdEvent;
import com.drameto.ads.AdNow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * ThreadTask 可執行的任務類別
 */
public final class ThreadTask implements Runnable {
    /**
     * 任務種類與識別碼
     */
    public final int kind;
    /**
     * 第一個物件
     */
    public final Object first;
    /**
     * 第二個物件
     */
    public final Object second;

    /**
     * The general constructor puts info into first and data into second, even though kind sits
     * between them in the argument list.
     */
    public ThreadTask(Object info, int kind, Object data) {
        this.kind = kind;
        this.first = info;
        this.second = data;
    }

    /**
     * Fixes kind 22, so run() records the throwable as a non-fatal error through the Crashlytics
     * core.
     */
    public ThreadTask(CrashlyticsCore fetchRequest, Throwable throwable) {
        this.kind = 22;
        this.first = fetchRequest;
        this.second = throwable;
    }

    /**
     * Fixes kind 11: the air quality station goes into first and the map activity into second, so
     * run() opens that station's panel.
     */
    public ThreadTask(AirQualityInfo info, BaseMapActivity map, ShowDataKind kind) {
        this.kind = 11;
        this.first = info;
        this.second = map;
    }

    @Override
    public final void run() {
        // Most cases return right after their action. Cases 0 and 1 leave the switch through
        // break, and the switch is the last statement, so the effect is the same.
        switch (kind) {
            case 0:
                // 依結果切換地震分頁的 Badge 顯示
                RefreshTask refreshTask = (RefreshTask) first;
                Boolean hasData = (Boolean) second;
                // A null Boolean counts as false, so the badge is hidden unless the result is
                // exactly true.
                boolean showBadge = (hasData != null && hasData);
                // If the tab layout or its adapter is not built yet, the badge is left as it is.
                if (refreshTask.activity.tabLayout != null && refreshTask.activity.tabPageAdapter != null) {
                    int index = refreshTask.activity.tabPageAdapter.indexOfKey("earthquake");
                    // A negative index means the adapter has no earthquake page, so no tab is
                    // touched.
                    if (index >= 0) {
                        refreshTask.setBadgeVisible(refreshTask.activity.tabLayout.getTabAt(index), showBadge);
                    }
                    break;
                }
                break;
            case 1:
                RefreshTask activityInitializer = (RefreshTask) first;
                ActivityHolder googleMap = (ActivityHolder) second;
                try {
                    // The destroyed flag is checked again before each step. If the activity is
                    // destroyed partway through, the later steps are skipped. The steps are: post
                    // the background image load to the main thread, start purchases, check
                    // permissions, then post MainActivityTask kind 0 to the secondary executor.
                    if (!activityInitializer.destroyed) {
                        if (!activityInitializer.destroyed) {
                            Dispatcher2.runOnMain(new BackgroundLoadTask(activityInitializer.activity.backgroundImageController,
                                    EewHistoryRepository.getInstance().isShowBackgroundImageByUser(), 0));
                        }
                        // 2. 初始化購買服務
                        if (!activityInitializer.destroyed) {
                            if (!activityInitializer.destroyed) {
                                PurchaseManager.initPurchases(activityInitializer.activity.getApplicationContext(), null);
                            }
                            // 3. 檢查系統權限
                            if (!activityInitializer.destroyed) {
                                activityInitializer.checkSystemPermissions();
                                // 4. 通知初始化完成
                                if (!activityInitializer.destroyed) {
                                    AppUtil.runOnSecondaryExecutor(new MainActivityTask(googleMap, 0), "ActivityInitializer.onAsyncCompleted");
                                }
                            }
                        }
                    }
                    break;
                } catch (Exception e) {
                    // Any exception from those steps posts the failure task, but only while the
                    // activity is still alive.
                    if (!activityInitializer.destroyed) {
                        // BackgroundTask2's (CacheKeeper, Exception) constructor ignores both and builds kind 0.
                        AppUtil.runOnSecondaryExecutor(new BackgroundTask2(0), "ActivityInitializer.onAsyncFailed");
                        break;
                    }
                    break;
                }
            case 2:
                Context context = (Context) first;
                AdEvent adEvent = (AdEvent) second;
                AdNow adNow;
                try {
                    // Any Exception or Error while reading the current device state is logged, and
                    // the method returns before the event or the queue is touched.
                    adNow = DeviceUtils.buildAdNowInfo(context, AdRuntime.getConditionFacts(context));
                } catch (Exception | Error e2) {
                    AdRuntime.logAdError("當下狀態讀不到", e2);
                    return;
                }
                // The event's state snapshot is set, and the queue reloaded and flushed, under the
                // queue's lock, so these steps do not interleave with other code that holds the
                // same lock.
                synchronized (PendingEventQueue.lock) {
                    adEvent.now = adNow;
                    PendingEventQueue.loadPendingEvents();
                    PendingEventQueue.scheduleFlush();
                }
                return;
            case 3:
                AirQualityActivity airQualityActivity = (AirQualityActivity) first;
                Boolean isExpanded = (Boolean) second;
                // Only a true value collapses the detail sheet, and only when that sheet exists
                // and is half or fully expanded.
                if (isExpanded != null && isExpanded) {
                    BottomSheetController detailSheet = airQualityActivity.bottomSheets.getSheet("detail");
                    if (detailSheet != null) {
                        int state = detailSheet.behavior.getState();
                        if (detailSheet.isHalfExpanded() || detailSheet.isExpanded()) {
                            detailSheet.collapse();
                        }
                    }
                }
                return;
            case 4:
                AlmanacActivity almanacActivity = (AlmanacActivity) first;
                TownInfo townInfo = (TownInfo) second;
                // A null town leaves the stored coordinates and pages unchanged.
                if (townInfo != null) {
                    almanacActivity.townY = townInfo.y;
                    almanacActivity.townX = townInfo.x;

                    // Only the page views currently attached to the RecyclerView are rebound with
                    // the new coordinates. Children that report NO_POSITION, for example while
                    // their adapter position is not yet known, are skipped.
                    for (int i = 0; i < almanacActivity.recyclerView.getChildCount(); i++) {
                        View view = almanacActivity.recyclerView.getChildAt(i);
                        int position = almanacActivity.recyclerView.getChildAdapterPosition(view);
                        if (position != RecyclerView.NO_POSITION) {
                            almanacActivity.bindPage(view, AlmanacActivity.pageTypeAt(position));
                        }
                    }
                }
                return;
            case 5:
                SerialExecutor serialExecutor = (SerialExecutor) first;
                Runnable str = (Runnable) second;
                // The finally block makes the serial executor move on to its next task even if
                // this runnable throws. The exception still propagates to the caller.
                try {
                    str.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            case 6:
                ActivityHolder taggedHolder = (ActivityHolder) first; // the holder of the main screen
                TownInfo townInfo2 = (TownInfo) second;
                // Any Exception or Error is dropped, including a ClassCastException when the
                // holder's activity is not the MainActivity.
                try {
                    MainActivity mainActivity = (MainActivity) taggedHolder.activity;
                    mainActivity.activityHolder.updateTownInfo(townInfo2);
                } catch (Exception | Error e3) {
                }
                return;
            case 7:
                ActivityRegistry thread = (ActivityRegistry) first;
                ForecastResult outputHandler = (ForecastResult) second;
                // 處理推播通知
                // 首先，檢查收到的資料是否成功
                boolean isSuccess = outputHandler != null && outputHandler.status == ResultStatus.SUCCESS;
                // A notification is built only when the result has SUCCESS status and carries
                // data. A null result, any other status or null data does nothing.
                if (isSuccess) {
                    Object obj = outputHandler.data;
                    if (obj != null) {
                        // 如果成功，且資料包中包含今日資料
                        TownNowItem currentWeather = (TownNowItem) obj;

                        // --- 開始建構通知 ---
                        MainActivity activity = (MainActivity) thread.target;
                        // The application context, not the activity, goes to the notification
                        // runnable, which runs on the primary executor.
                        AppUtil.runOnPrimaryExecutor(new TaskRunnable6(activity.getApplicationContext(), currentWeather),
                                "WeatherNotificationBuilder.postWeatherNotificationAsync");
                    }
                }
                return;
            case 8:
                AppStartTrace appStartTrace = (AppStartTrace) first;
                com.google.protobuf.GeneratedMessageLite.Builder protoBase = (TraceBuilder) second;
                // The builder is finished into a trace message and logged with the
                // FOREGROUND_BACKGROUND process state.
                appStartTrace.traceLogger.log((PerfTrace) protoBase.build(), ApplicationProcessState.FOREGROUND_BACKGROUND);
                return;
            case 9:
                BaseMapActivity baseMapActivity = (BaseMapActivity) first;
                Integer value = (Integer) second;
                // A missing listener or a null value is ignored, so the seek bar stays where it
                // is.
                if (baseMapActivity.seekBarListener != null && value != null) {
                    baseMapActivity.seekBarListener.seekTo(value);
                }
                return;
            case 10:
                BaseMapActivity baseMapFragment = (BaseMapActivity) first;
                ShowDataKind showDataKind = (ShowDataKind) second;
                Objects.toString(showDataKind);
                if (baseMapFragment.mapTypeController != null) {
                    Objects.toString(showDataKind);
                    if (baseMapFragment.mapTypeController.toggleGroup != null) {
                        // 只處理第一個符合的按鈕
                        for (Map.Entry<Integer, DataTypeDefinition> entry : baseMapFragment.mapTypeController.kindsByButtonId.entrySet()) {
                            if (entry.getValue().showKind == showDataKind) {
                                int buttonId = entry.getKey();
                                // A button that is already checked is not checked again.
                                if (baseMapFragment.mapTypeController.toggleGroup.getCheckedButtonId() != buttonId) {
                                    baseMapFragment.mapTypeController.toggleGroup.check(buttonId);
                                }
                                break;
                            }
                        }
                    }
                }
                return;
            case 11:
                AirQualityInfo airQualityInfo = (AirQualityInfo) first;
                BaseMapActivity baseMapActivity1 = (BaseMapActivity) second;
                airQualityInfo.getStationId(); // the station the auto click is for (an interface with no refresh)
                baseMapActivity1.onPanelEvent(airQualityInfo); // as a marker tap: the station's panel opens
                return;
            case 12:
                androidx.work.impl.WorkManagerImpl workRuntime = (androidx.work.impl.WorkManagerImpl) first;
                // WorkManager work ids are UUIDs. The string form is what cancelWork takes.
                String workId = ((UUID) second).toString();
                AppUtils3.cancelWork(workRuntime, workId);
                return;
            case 13:
                Context storage = (Context) first;
                TextView accountLabel = (TextView) second;
                String alarmLabel = null;
                // The label is "city town", with a null part treated as empty and the result
                // trimmed. For example, city "A" with a null town gives "A " and then "A". If both
                // parts are null or the lookup throws, the label stays null.
                try {
                    TownPreferences locationHolder = TownPreferences.getInstance(storage);
                    TownInfo township = locationHolder.getCurrentTown();
                    if (township != null) {
                        String accountText = township.cityName != null ? township.cityName : "";
                        String quizText = township.townName != null ? township.townName : "";
                        String combinedText = (accountText + " " + quizText).trim();
                        if (!combinedText.isEmpty()) {
                            alarmLabel = combinedText;
                        }
                    }
                } catch (Exception e4) {
                }
                // The TextView is updated through kind 14 on the main thread, because Android
                // views may only be changed there.
                Dispatcher2.runOnMain(new ThreadTask(alarmLabel, 14, accountLabel));
                return;
            case 14:
                String accountText2 = (String) first;
                TextView profileAvatar = (TextView) second;

                // A null label hides the view. Otherwise the label is wrapped in the alert text
                // and the view is shown.
                if (accountText2 == null) {
                    profileAvatar.setVisibility(View.GONE);
                } else {
                    String accountGlyph = "顯示 " + accountText2 + " 的告警";
                    profileAvatar.setText(accountGlyph);
                    profileAvatar.setVisibility(View.VISIBLE);
                }
                return;
            case 15:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) first;
                Runnable keyboardHandler = (Runnable) second;
                // The loading flag is cleared before the callback runs, so the callback already
                // sees the holder as not loading.
                loadingViewHolder.loading = false;
                keyboardHandler.run();
                return;
            case 16:
                DeferredProvider deferredProvider = (DeferredProvider) first;
                com.google.firebase.inject.Provider provider = (com.google.firebase.inject.Provider) second;
                // A provider is accepted only while the delegate still holds the NOT_PROVIDED
                // sentinel. A second call fails with an illegal state.
                if (deferredProvider.delegate == DeferredProvider.NOT_PROVIDED) {
                    ProviderHandler handler = null;
                    // The pending handler is taken and cleared, and the delegate set, in one
                    // locked step. The handler is then called outside the lock.
                    synchronized (deferredProvider) {
                        handler = deferredProvider.handler;
                        deferredProvider.handler = null;
                        deferredProvider.delegate = provider;
                    }
                    handler.handle(provider);
                } else {
                    MultiTypeHandler.failIllegalState("provide() can be called only once.");
                }
                return;
            case 17:
                LazyProviderSet lazySet = (LazyProviderSet) first;
                com.google.firebase.inject.Provider pendingProvider = (com.google.firebase.inject.Provider) second;
                synchronized (lazySet) {
                    // While values is null the set has not been filled yet, so the provider waits
                    // in pendingProviders. Otherwise its value is fetched right away and added.
                    // Both paths hold the set's lock.
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(pendingProvider);
                    } else {
                        lazySet.values.add(pendingProvider.get());
                    }
                }
                return;
            case 18:
                List list = (List) first;
                ValueMatcher.Snapshot snapshot = (ValueMatcher.Snapshot) second; // the ads SDK's published state
                // For each listener entry, its matcher is tested against the snapshot state. A
                // match delivers the matcher's current value wrapped as present. A miss delivers
                // Absent. An empty list delivers nothing.
                for (ListenerEntry pair : (List<ListenerEntry>) list) {
                    Object state = snapshot.state;
                    ValueMatcher matcher = pair.matcher;
                    OptionalValue optionalResult = matcher.matches(state) ? new PresentOptional(matcher.currentValue()) : Absent.INSTANCE;
                    pair.sink.deliver(optionalResult);
                }
                return;
            case 19:
                Context context2 = (Context) first;
                AdRequest2 adRequest2 = (AdRequest2) second;
                List emptyList = Collections.EMPTY_LIST;
                // The contact upload is tried at once with an empty list. When it returns status
                // 2, the same upload is also enqueued. Either way the result goes on to kind 20.
                EvalOutcome uploadResult = LogUploadWorker.upload(context2, "contact", "", 0, emptyList);
                if (uploadResult.status == 2) {
                    LogUploadWorker.enqueueUpload(context2, "contact", "", 0, emptyList);
                }
                AppUtil.runOnSecondaryExecutor(new ThreadTask(adRequest2, 20, uploadResult), "ContactReport.answer");
                return;
            case 20:
                AdRequest2 adRequest22 = (AdRequest2) first;
                EvalOutcome answerResult = (EvalOutcome) second;
                // Only status 1 passes the result's message on. Every other status completes the
                // request with null.
                adRequest22.complete(answerResult.status == 1 ? answerResult.message : null); // answers once (the timeout may have answered)
                return;
            case 21:
                // Crashlytics' internal flags are private to it; the core's public custom key records the same.
                ((CrashlyticsCore) first).setCustomKey((String) second, String.valueOf(false));
                return;
            case 22:
                CrashlyticsCore fetchRequest = (CrashlyticsCore) first;
                Throwable throwable = (Throwable) second;
                // Crashlytics' non-fatal record. Nothing is recorded while the controller's
                // exception handler is handling a crash, so the same failure is not recorded
                // twice; the event time is stored in whole seconds (1700000000999 ms becomes
                // 1700000000); without a current session the error is not recorded. The
                // controller and its reporting coordinator are private to Crashlytics, so the
                // core's public logException does this work.
                fetchRequest.logException(throwable);
                return;
            case 23:
                NamedThreadFactory threadFactory = (NamedThreadFactory) first;
                Runnable runnable = (Runnable) second;
                // The factory's priority and, if set, its StrictMode policy are applied to the
                // current thread before the runnable runs. A null policy leaves the thread's
                // current policy in place.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy policy = threadFactory.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            case 24:
                DateInputWatcher watcher = (DateInputWatcher) first;
                // The example is today's date in the watcher's own format. Spaces become character
                // 160, the Unicode no-break space, so the date cannot wrap across lines in the
                // error text.
                String example = watcher.dateFormat.format(new Date(DateFormats.currentCalendar().getTimeInMillis())).replace(' ', (char) 160);
                // The error has three lines: the invalid-format message, the format to use (taken
                // from second, with spaces replaced the same way) and the example date. Then the
                // watcher's invalid-date hook runs.
                watcher.textInputLayout.setError(watcher.textInputLayout.getContext().getString(MaterialStrings.mtrl_picker_invalid_format) + "\n" + String.format(watcher.textInputLayout.getContext().getString(MaterialStrings.mtrl_picker_invalid_format_use), ((String) second).replace(' ', (char) 160)) + "\n" + String.format(watcher.textInputLayout.getContext().getString(MaterialStrings.mtrl_picker_invalid_format_example), example));
                watcher.onInvalidDate();
                return;
            case 25:
                Callable callable = (Callable) first;
                // The task this callable completes (the work of GMS Tasks' package-private task).
                com.google.android.gms.tasks.TaskCompletionSource task = (com.google.android.gms.tasks.TaskCompletionSource) second;
                try {
                    // The callable's return value completes the task. Any Exception it throws
                    // completes the task as failed instead.
                    task.setResult(callable.call());
                } catch (Exception e) {
                    task.setException(e);
                }
                return;
            case 26:
                PerfPrefsCache perfSession = (PerfPrefsCache) first;
                Context signatures = (Context) second;
                // The preferences are opened only once. A null context leaves the field null, so a
                // later run can still fill it. Mode 0 is Context.MODE_PRIVATE.
                if (perfSession.sharedPreferences == null && signatures != null) {
                    perfSession.sharedPreferences = signatures.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                return;
            case 27:
                DisasterPreventionMapActivity disasterPreventionMapActivity = (DisasterPreventionMapActivity) first;
                AirDefenseShelterLoader iFrameWrapperView = (AirDefenseShelterLoader) second;
                // If counting fails, 0 is used, and the done step still runs with that value.
                // The count is DatabaseTask2 kind 1 (shelters with coordinates) on the loader's DB.
                int airDefenseZoom = (Integer) AppUtil.callOrDefault("DisasterPreventionMapActivity.prepareAirDefenseDb.count",
                        () -> androidx.room.util.DBUtil.performBlocking(iFrameWrapperView.dao.database, true, false, new DatabaseTask2(1)), 0);
                // The count, or 0 on failure, goes with the activity to TaskRunnable kind 2 on the
                // secondary executor.
                AppUtil.runOnSecondaryExecutor(new TaskRunnable(disasterPreventionMapActivity, airDefenseZoom, 2), "DisasterPreventionMapActivity.prepareAirDefenseDb.done");
                return;
            case 28:
                EEWActivity activity2 = (EEWActivity) first;
                String previewType = (String) second;
                boolean isActive = EEWActivity.isAlive;
                // Without a controller nothing is done.
                if (activity2.controller != null) {
                    EEWActivity eewActivity = activity2.controller.activity;
                    try {
                        EewAlertQueue eewAlertQueue = activity2.controller.alertManager;
                        if (eewAlertQueue != null) {
                            // 使用原子檢查：先檢查是否存在，再決定後續動作
                            boolean shouldStop = false;
                            // The check that the alert exists runs under the queue's lock. The
                            // removal later happens outside that lock, through removeAlert.
                            synchronized (eewAlertQueue) {
                                if (previewType != null && !previewType.isEmpty()) {
                                    shouldStop = eewAlertQueue.alertsByRootId.containsKey(previewType); // 直接查詢，不需要呼叫 removeAlert
                                }
                            }
                            // 只有當警報存在時才執行後續動作
                            if (shouldStop) {
                                EewPlaybackController playbackCoordinatorController = activity2.controller.replayControls;
                                if (playbackCoordinatorController != null) {
                                    playbackCoordinatorController.stopPlayback();
                                }
                                boolean isRemoved = activity2.controller.alertManager.removeAlert(previewType);
                                if (eewActivity != null) {
                                    Toast.makeText(eewActivity, "這則地震速報已撤回（誤報）", Toast.LENGTH_LONG).show();
                                }
                                if (isRemoved) {
                                    if (eewActivity != null) {
                                        eewActivity.finish();
                                    }
                                }
                            }
                        }
                    } catch (Exception | Error e5) {
                        // The failure is reported twice: once through the app-wide reporter and
                        // once at level 2 through the controller's error reporter.
                        AppUtil.reportSafely("lIIlIIlIll" + "：處理撤回時發生異常", e5);
                        activity2.controller.errorReporter.logMessage(2, "撤回處理異常", e5);
                    }
                    return;
                }
                return;
            default: {
                EewCoordinator eewCoordinator = (EewCoordinator) first;
                GoogleMap map2 = (GoogleMap) second;
                // The start time is used at the end to measure how long the setup took, in
                // milliseconds.
                long startMillis = System.currentTimeMillis();
                EewMapController mapController = eewCoordinator.earthquakeMap;
                mapController.map = map2;
                Context mapContext = mapController.context;
                // 以兩個邊界點的中點作為初始鏡頭位置
                LatLng boundStart = EewMapController.SOUTH_WEST_BOUNDS;
                // The camera starts at the midpoint of the two bound corners at zoom 7.5. For
                // example, latitudes 21.0 and 26.0 give (21.0 + 26.0) / 2 = 23.5, and longitudes
                // are averaged the same way.
                double centerLatitude = (boundStart.latitude + EewMapController.NORTH_EAST_BOUNDS.latitude) / 2.0;
                double centerLongitude = (boundStart.longitude + EewMapController.NORTH_EAST_BOUNDS.longitude) / 2.0;
                LatLng center = new LatLng(centerLatitude, centerLongitude);
                mapController.map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 7.5F));
                center.toString();
                EewPreferenceManager.getInstance();
                String mapTypeSetting = SettingsStore.getInstanceIfInitialized("earthquake_settings").getString("eew_map_type", "1");
                int mapType = 2;
                // These are GoogleMap map types: "satellite" keeps 2, "terrain" gives 3 and
                // "normal" gives 1. Any other value gives 4, the hybrid type, and that includes
                // the stored default "1".
                switch (mapTypeSetting) {
                    case "satellite":
                        break;
                    case "terrain":
                        mapType = 3;
                        break;
                    case "normal":
                        mapType = 1;
                        break;
                    default:
                        mapType = 4;
                        break;
                }
                mapController.map.setMapType(mapType);
                GoogleMap settingsMap = mapController.map;
                if (settingsMap != null) {
                    try {
                        UiSettings uiSettings = settingsMap.getUiSettings();
                        // The map toolbar is turned off before gestures are enabled, so only
                        // gestures are known to be on afterwards.
                        uiSettings.setMapToolbarEnabled(false);
                        // Gestures are turned on in one call. The camera-idle listener is set
                        // here, and any failure is reported without stopping the rest of the
                        // setup.
                        uiSettings.setAllGesturesEnabled(true);
                        GoogleMap idleMap = mapController.map;
                        if (idleMap != null) {
                            idleMap.setOnCameraIdleListener(new MapEventListener(mapController));
                        }
                    } catch (Exception | Error e6) {
                        AppUtil.reportSafely("lIlIIlIIlI"
                                .concat("\uff1a\u8a2d\u5b9a\u5730\u5716\u64cd\u4f5c\u9215\u5931\u6557"), e6);
                    }
                }
                if (mapController.map != null) {
                    try {
                        // My-location is turned on when either the fine or the coarse location
                        // permission is granted (0 is PERMISSION_GRANTED). A SecurityException is
                        // reported instead of being thrown.
                        if (androidx.core.content.ContextCompat.checkSelfPermission(mapContext, "android.permission.ACCESS_FINE_LOCATION") == 0
                                || androidx.core.content.ContextCompat.checkSelfPermission(mapContext, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                            mapController.map.setMyLocationEnabled(true);
                        }
                    } catch (SecurityException e7) {
                        AppUtil.reportSafely("lIlIIlIIlI"
                                .concat("\uff1a\u555f\u7528\u300c\u6211\u7684\u4f4d\u7f6e\u300d\u529f\u80fd\u6642\u767c\u751f\u5b89\u5168\u6027\u7570\u5e38"),
                                e7);
                    }
                }
                GoogleMap clickMap = mapController.map;
                if (clickMap != null) {
                    // Marker taps go to MapClickHandler kind 5, built on this controller.
                    clickMap.setOnMarkerClickListener(new MapClickHandler(5, mapController));
                }
                GoogleMap overlayMap = mapController.map;
                if (overlayMap != null) {
                    // The town overlay is built on the same map. Its towns come from
                    // EewDataManager kind 3.
                    TownPolygonOverlay overlay = new TownPolygonOverlay(mapContext, overlayMap);
                    mapController.shakingAreaState = overlay;
                    EewDataManager loader = new EewDataManager(overlay.context, 3);
                    ArrayList shapes = new ArrayList<>();
                    ApplicationHolder boundaryDb = loader.getDatabase();
                    if (boundaryDb != null) {
                        ArrayList towns = loader.getTownInfoList();
                        if (towns != null && !towns.isEmpty()) {
                            // 以鄉鎮代碼建立索引
                            HashMap townsById = new HashMap<>();
                            for (Object town : towns) {
                                TownInfo info = (TownInfo) town;
                                if (info != null) {
                                    String townId = info.townId;
                                    if (townId != null) {
                                        townsById.put(townId, info);
                                    }
                                }
                            }
                            // 依鄉鎮代碼彙整邊界多邊形
                            HashMap shapesById = new HashMap<>();
                            try {
                                // Each row from DatabaseTask2 kind 8 carries a town id and encoded
                                // boundary bytes. Rows with the same id add polygons to one shape,
                                // so a town with three rows gets up to three polygons. Rows whose
                                // id matches no town are skipped, and empty decoded polygons are
                                // dropped.
                                for (NamedBytes row : (List<NamedBytes>) androidx.room.util.DBUtil.performBlocking(boundaryDb.db,
                                        true, false, new DatabaseTask2(8))) {
                                    TownPolygonData shape = (TownPolygonData) shapesById.get(row.name);
                                    if (shape == null) {
                                        TownInfo info = (TownInfo) townsById.get(row.name);
                                        if (info == null) {
                                            continue;
                                        }
                                        shape = new TownPolygonData();
                                        shape.townId = info.townId;
                                        shape.townName = info.townName;
                                        shape.cityName = info.cityName;
                                        shape.centerLng = info.x;
                                        shape.centerLat = info.y;
                                        shapesById.put(row.name, shape);
                                    }
                                    ArrayList polygon = EewDataManager.decodePolygon(row.data);
                                    if (!polygon.isEmpty()) {
                                        shape.polygons.add(polygon);
                                    }
                                }
                            } catch (Exception e8) {
                            }
                            // If the database or the town list is missing, the overlay gets an
                            // empty list.
                            shapes.addAll(shapesById.values());
                        }
                    }
                    overlay.towns = shapes;
                    // The loader's database reference is dropped once the shapes are built.
                    loader.secondary = null;
                    shapes.size();
                    // The controller keeps its own copy of the overlay's town list.
                    mapController.townPolygons = new ArrayList<>(mapController.shakingAreaState.towns);
                    // The alpha is clamped into 0 to 255, so 128 stays 128.
                    mapController.shakingAreaState.alpha = Math.max(0, Math.min(255, 128));
                    TownPolygonOverlay styledOverlay = mapController.shakingAreaState;
                    // Outlines are drawn in opaque gray (100, 100, 100), 4 pixels wide. A fill of
                    // 0 is a fully transparent color.
                    int argb = Color.argb(255, 100, 100, 100);
                    styledOverlay.defaultFillColor = 0;
                    styledOverlay.defaultColor = argb;
                    styledOverlay.strokeWidth = 4.0F;
                    TownPolygonOverlay attachedOverlay = mapController.shakingAreaState;
                    // Colors are redrawn only while the overlay is enabled.
                    if (attachedOverlay.enabled) {
                        attachedOverlay.refreshColors();
                    }
                    TownPolygonOverlay refreshedOverlay = mapController.shakingAreaState;
                    if (refreshedOverlay.enabled) {
                        refreshedOverlay.refreshColors();
                    }
                }
                GoogleMap tapMap = mapController.map;
                if (tapMap != null) {
                    // Map taps go to MapTapHandler, which gets both the controller and this map.
                    tapMap.setOnMapClickListener(new MapTapHandler(mapController, tapMap));
                }
                GoogleMap moveMap = mapController.map;
                if (moveMap != null) {
                    try {
                        // The same listener class handles both camera-move-start and camera-move
                        // events. Any failure while setting them is reported and setup goes on.
                        moveMap.setOnCameraMoveStartedListener(new MapEventListener(mapController));
                        mapController.map.setOnCameraMoveListener(new MapEventListener(mapController));
                    } catch (Exception | Error e9) {
                        AppUtil.reportSafely("lIlIIlIIlI"
                                .concat("\uff1a\u8a2d\u5b9a\u5730\u5716\u64cd\u4f5c\u7d00\u9304\u5931\u6557\uff08\u26d4 \u4e0d\u5f71\u97ff\u8b66\u5831\uff09"),
                                e9);
                    }
                }
                // 註冊地圖載入完成回呼
                GoogleMap loadedMap = mapController.map;
                MapLoadedCallback loadedCallback = new MapLoadedCallback(6, mapController);
                // The load-finished callback is MapLoadedCallback kind 6, built on the same
                // controller.
                loadedMap.setOnMapLoadedCallback(loadedCallback);
                eewCoordinator.earthquakeMap.eventListener = eewCoordinator.reportPresenter; // the EEW map presenter (Listener2 kind 8) hears the map
                String.format("\u3010\u6027\u80fd\u3011\u5730\u5716\u63a7\u5236\u5668setMap: %d ms",
                        Long.valueOf(System.currentTimeMillis() - startMillis));
                return;
            }
        }
    }
}

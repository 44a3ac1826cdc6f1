package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.android.billingclient.api.Purchase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageItem;
import com.drameto.TaiwanWeatherInformation.common.store.CacheStore;
import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportGISActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EEWTestMessageActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest.EewTestApplyRequest;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Runs one of several small deferred tasks; {@code kind} selects the task and the three
 * argument slots carry its inputs.
 */
public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Argument order differs from the slot names: the third parameter fills thirdArg and the
     * trailing String fills secondArg. Java picks this overload whenever the last argument is
     * statically a String, so new TaskDispatcher(k, a, b, "s") stores "s" in secondArg and b in
     * thirdArg.
     */
    public TaskDispatcher(int kind, Object firstArg, Object thirdArg, String secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    /**
     * Used when the last argument is not statically a String. Parameters fill the slots in the
     * order the names suggest.
     */
    public TaskDispatcher(int kind, Object firstArg, Object secondArg, Object thirdArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Always builds a kind 7 task whose slots line up with the casts in case 7. A null savedUri is
     * handled there as a failed save.
     */
    public TaskDispatcher(AutoScreenshotScheduler owner, ScreenshotRequest request, Uri savedUri, String str) {
        this.kind = 7;
        this.firstArg = owner;
        this.secondArg = request;
        this.thirdArg = savedUri;
    }

    @Override
    public final void run() {
        // Each case casts the three slots to the types its producer stored, so a wrong kind or
        // slot order fails with a ClassCastException. Any kind without a case, including negative
        // values and values above 28, falls through to default.
        switch (this.kind) {
            case 0:
                AdCache adCache = (AdCache) this.firstArg;
                String moduleId = (String) this.secondArg;
                String adUnit = (String) this.thirdArg;
                try {
                    adCache.writeEntry(moduleId, adUnit);
                    return;
                } catch (Exception | Error e) {
                    // Exceptions and Errors are both logged and not rethrown, so a failed write
                    // never escapes this task.
                    AdManager2.logAdError(StringUtils.format("廣告模組寫不進 ", moduleId, "/", adUnit, "（檔案留上一份）"), e);
                    return;
                }
            case 1:
                DataFetcher dataFetcher = (DataFetcher) this.firstArg;
                String cacheKey = (String) this.secondArg;
                Type type = (Type) this.thirdArg;
                try {
                    TimedResult timedResult = CacheStore.getInstance(dataFetcher.context).read(cacheKey, type);
                    // A cached value is applied only while no result is set yet, so it never
                    // overwrites one already present. Both time fields take the cache timestamp.
                    if (timedResult != null && dataFetcher.result == null) {
                        dataFetcher.result = timedResult.value;
                        dataFetcher.lastUpdated = timedResult.timestamp;
                        dataFetcher.lastFetchTime = timedResult.timestamp;
                        dataFetcher.cache.deliver(new ForecastResult(ResultStatus.SUCCESS, timedResult.value, null, true, timedResult.timestamp));
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    return;
                }
            case 2:
                BaseSiteMapManager mapManager = (BaseSiteMapManager) this.firstArg;
                AirQualityInfo stationData = (AirQualityInfo) this.secondArg;
                ShowDataKind dataKind = (ShowDataKind) this.thirdArg;
                BaseMapActivity mapActivity = mapManager.mapContext;
                // With no map activity set, the marker click is dropped.
                if (mapActivity != null) {
                    AppUtil.runSafely(new ActionRunnable(stationData, mapActivity, dataKind), "BaseMapManager.autoClickMarker");
                    return;
                }
                return;
            case 3:
                Context context = (Context) this.firstArg;
                LinearLayout linearLayout = (LinearLayout) this.secondArg;
                CardUpdateCallback callback = (CardUpdateCallback) this.thirdArg;
                SlotHolder townHolder = new SlotHolder(context, 3);
                ArrayList townInfoList = townHolder.getTownInfoList();
                townHolder.secondary = null;
                // A null list posts nothing, but an empty list is still posted. Sorting happens
                // here, so the main thread receives the list already ordered.
                if (townInfoList != null) {
                    Collections.sort(townInfoList, new CardSortComparator(2));
                    new Handler(Looper.getMainLooper()).post(new CardUpdateTask(context, linearLayout, townInfoList, callback, 0));
                    return;
                }
                return;
            case 4:
                RecordSink recordSink = (RecordSink) this.firstArg;
                String str = (String) this.secondArg;
                PersonalizationPayload personalizationPayload = (PersonalizationPayload) this.thirdArg;
                SlotHolder ownerHolder = recordSink.owner;
                // The sink is held weakly. If it has been collected, nothing is logged.
                AnalyticsSink analyticsSink = (AnalyticsSink) ((WeakRefHolder) ownerHolder.primary).get();
                if (analyticsSink != null) {
                    JSONObject jSONObject = personalizationPayload.choices;
                    if (jSONObject.length() >= 1) {
                        JSONObject jSONObject2 = personalizationPayload.arms;
                        if (jSONObject2.length() >= 1) {
                            JSONObject optJSONObject = jSONObject.optJSONObject(str);
                            if (optJSONObject != null) {
                                String optString = optJSONObject.optString("choiceId");
                                if (optString.isEmpty()) {
                                    return;
                                }
                                Map choiceCache = (Map) ownerHolder.secondary;
                                // The check and the put happen under the map's lock, so two
                                // concurrent runs for the same key log at most once. A different
                                // choiceId for a key is logged again and replaces the cached one.
                                synchronized (choiceCache) {
                                    // Each choice is logged only once per key.
                                    if (optString.equals(choiceCache.get(str))) {
                                        return;
                                    }
                                    choiceCache.put(str, optString);
                                }
                                Bundle pair = BundleFactory.pair("arm_key", str);
                                pair.putString("arm_value", jSONObject2.optString(str));
                                pair.putString("personalization_id", optJSONObject.optString("personalizationId"));
                                // armIndex falls back to -1 when the entry lacks it.
                                pair.putInt("arm_index", optJSONObject.optInt("armIndex", -1));
                                pair.putString("group", optJSONObject.optString("group"));
                                AnalyticsEventLogger analyticsEventLogger = (AnalyticsEventLogger) analyticsSink;
                                analyticsEventLogger.logEvent("fp", "personalization_assignment", pair);
                                Bundle bundle = new Bundle();
                                bundle.putString("_fpid", optString);
                                analyticsEventLogger.logEvent("fp", "_fpc", bundle);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                LoadOptions loadOptions = (LoadOptions) this.firstArg;
                ResultCallback resultCallback = (ResultCallback) this.secondArg;
                HttpResponse httpResponse = (HttpResponse) this.thirdArg;
                PendingCall pendingCall = (PendingCall) loadOptions.call;
                // Cancellation is checked at delivery time. A call canceled after its response
                // arrived reports IOException("Canceled") through onFailure, and the response is
                // not delivered.
                if (pendingCall.delegate.isCanceled()) {
                    resultCallback.onFailure(pendingCall, new IOException("Canceled"));
                    return;
                } else {
                    resultCallback.onResponse(pendingCall, httpResponse);
                    return;
                }
            case 6:
                LoadOptions loadOptions2 = (LoadOptions) this.firstArg;
                ResultCallback resultCallback2 = (ResultCallback) this.secondArg;
                Throwable th = (Throwable) this.thirdArg;
                resultCallback2.onFailure((PendingCall) loadOptions2.call, th);
                return;
            case 7:
                AutoScreenshotScheduler autoScreenshotScheduler = (AutoScreenshotScheduler) this.firstArg;
                ScreenshotRequest screenshotRequest = (ScreenshotRequest) this.secondArg;
                Uri uri = (Uri) this.thirdArg;
                // A null Uri means the image was not saved. No record or saved-history entry is
                // written then, but takeScreenshot is still called with false.
                boolean z = uri != null;
                ScreenshotRecord record = null;
                try {
                    String str2 = screenshotRequest.label;
                    if (z) {
                        ScreenshotRecord screenshotRecord = new ScreenshotRecord(screenshotRequest.folder, uri, screenshotRequest.mimeType);
                        record = screenshotRecord;
                        autoScreenshotScheduler.results.add(screenshotRecord);
                        EewPreferenceManager.TYPE_4();
                        // Read-modify-write of the saved-screenshot history in
                        // earthquake_settings. The new value is built from the old one, the
                        // request label and the current time.
                        String sharedStringPool = AppUtils3.sharedStringPool(SettingsStore.getInstanceIfInitialized("earthquake_settings").getString("eew_auto_screenshot_saved", null), str2, System.currentTimeMillis());
                        SettingsStore.getInstanceIfInitialized("earthquake_settings").putString("eew_auto_screenshot_saved", sharedStringPool);
                    }
                    AutoScreenshotScheduler.takeScreenshot(screenshotRequest, z);
                } catch (Exception | Error e3) {
                    AppUtil.reportSafely("EEWAutoScreenshot：自動截圖：存完收尾出錯（不影響警報）", e3);
                } finally {
                    // Runs whether saving, logging or the screenshot step failed, so the scheduler
                    // is always told the current request is done. The record stays null unless the
                    // Uri was non-null and the record was created.
                    autoScreenshotScheduler.finishCurrent(record);
                }
                return;
            case 8:
                EewHistoryAdapter eewHistoryAdapter = (EewHistoryAdapter) this.firstArg;
                EewHistoryEntry entry2 = (EewHistoryEntry) this.thirdArg;
                String messageId = (String) this.secondArg;
                EewAreaInfo countyIntensity = null;
                try {
                    countyIntensity = ColorStateHelper.computeCountyIntensity(eewHistoryAdapter.context, entry2.toCwaEew());
                } catch (Exception | Error e2) {
                    AppUtil.reportSafely("lIIllllIll：算各縣市預估震度失敗：" + messageId, e2);
                }
                // Posted even when the computation failed and countyIntensity is null, so case 9
                // still clears the pending id on the UI handler.
                eewHistoryAdapter.uiHandler.post(new TaskDispatcher(9, eewHistoryAdapter, messageId, countyIntensity));
                return;
            case 9:
                EewHistoryAdapter eewHistoryAdapter3 = (EewHistoryAdapter) this.firstArg;
                String messageId2 = (String) this.secondArg;
                EewAreaInfo areaInfo = (EewAreaInfo) this.thirdArg;
                // Removed before the null check, so an id whose computation failed can be
                // requested again.
                eewHistoryAdapter3.pendingIds.remove(messageId2);
                if (areaInfo != null) {
                    eewHistoryAdapter3.areaInfoById.put(messageId2, areaInfo);
                    int indexOfEntry = -1;
                    for (int position = 0; position < eewHistoryAdapter3.items.size(); position++) {
                        if (messageId2.equals(((EewHistoryEntry) eewHistoryAdapter3.items.get(position)).messageId)) {
                            indexOfEntry = position;
                            break;
                        }
                    }
                    // When the entry is no longer in the list, no row is notified, but the
                    // computed info stays cached under its id.
                    if (indexOfEntry >= 0) {
                        // Row positions are shifted by one relative to the item list.
                        eewHistoryAdapter3.notifyItemChanged(indexOfEntry + 1);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                LiveHistoryAdapter liveHistoryAdapter = (LiveHistoryAdapter) this.firstArg;
                EewHistoryEntry entry3 = (EewHistoryEntry) this.thirdArg;
                String messageId3 = (String) this.secondArg;
                EewAreaInfo countyIntensity2 = null;
                try {
                    countyIntensity2 = ColorStateHelper.computeCountyIntensity(liveHistoryAdapter.context, entry3.toCwaEew());
                } catch (Exception | Error e4) {
                    AppUtil.reportSafely("EEWLiveAlertAdapter：算各縣市預估震度失敗：" + messageId3, e4);
                }
                // As in case 8, this is posted even with a null result so case 11 clears the
                // pending id.
                liveHistoryAdapter.uiHandler.post(new TaskDispatcher(11, liveHistoryAdapter, messageId3, countyIntensity2));
                return;
            case 11:
                LiveHistoryAdapter liveHistoryAdapter3 = (LiveHistoryAdapter) this.firstArg;
                String messageId4 = (String) this.secondArg;
                EewAreaInfo areaInfo2 = (EewAreaInfo) this.thirdArg;
                // Removed whatever the outcome. On success every row is refreshed, not just the
                // matching one.
                liveHistoryAdapter3.pendingIds.remove(messageId4);
                if (areaInfo2 != null) {
                    liveHistoryAdapter3.areaInfoById.put(messageId4, areaInfo2);
                    liveHistoryAdapter3.refreshAll();
                    return;
                }
                return;
            case 12:
                EEWTestMessageActivity eEWTestMessageActivity = (EEWTestMessageActivity) this.firstArg;
                String str3 = (String) this.secondArg;
                Context context2 = (Context) this.thirdArg;
                int i = EEWTestMessageActivity.STATE_NONE;
                LinkedHashMap buildParams = BaseStats.buildParams(context2);
                long currentTimeMillis = System.currentTimeMillis();
                ApiClient first = ApiClient.getInstance(context2);
                EewTestApplyRequest request2 = new EewTestApplyRequest(str3, currentTimeMillis, buildParams);
                MultiTargetCallback multiTargetCallback = new MultiTargetCallback(1, eEWTestMessageActivity);
                // The request carries the current time and the built device params. Callback
                // variant 0 handles success and variant 1 handles errors.
                ScheduledCall scheduledCall = first.api.submit(request2).subscribeOn(Endpoints.scheduler);
                EewTestApplyConsumer onSuccess = new EewTestApplyConsumer(multiTargetCallback, 0);
                EewTestApplyConsumer onError = new EewTestApplyConsumer(multiTargetCallback, 1);
                scheduledCall.enqueue(new ApplyCallback(onSuccess, onError));
                return;
            case 13:
                SlotHolder panelHolder = (SlotHolder) this.firstArg;
                CWAEEW cwaeew = (CWAEEW) this.thirdArg;
                String completionID = (String) this.secondArg;
                ScreenHolder eewPanel = (ScreenHolder) panelHolder.secondary;
                // The looked-up name is applied only while the panel is still open and still shows
                // the same epicenter. The exact double comparison drops results that belong to an
                // earlier event.
                if (!eewPanel.finished && cwaeew.lat == eewPanel.lastLatitude && cwaeew.lon == eewPanel.lastLongitude) {
                    eewPanel.epicenterName = completionID;
                    eewPanel.updateEventDetails(cwaeew, eewPanel.distanceKm);
                    return;
                }
                return;
            case 14:
                EarthquakeReportGISActivity earthquakeReportGISActivity = (EarthquakeReportGISActivity) this.firstArg;
                View detailSheet = (View) this.secondArg;
                View changeRoot = (View) this.thirdArg;
                int i2 = EarthquakeReportGISActivity.defaultMode;
                earthquakeReportGISActivity.alignDetailSheet(detailSheet, changeRoot);
                return;
            case 15:
                FontInitTask fontInitTask = (FontInitTask) this.firstArg;
                NotificationUtils notificationUtils = (NotificationUtils) this.secondArg;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.thirdArg;
                try {
                    FontProviderConfig providerConfig = DrawableResolver.resolveProvider((Context) fontInitTask.context);
                    if (providerConfig != null) {
                        ExecutorHolder executorHolder = (ExecutorHolder) ((ResponseListener2) providerConfig.loader);
                        // The executor is stored under the holder's lock before onResponse is
                        // called.
                        synchronized (executorHolder.lock) {
                            executorHolder.executor = threadPoolExecutor;
                        }
                        ((ResponseListener2) providerConfig.loader).onResponse(new ResponseAdapter(notificationUtils, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th2) {
                    notificationUtils.onError(th2);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 16:
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.firstArg;
                Intent intent = (Intent) this.secondArg;
                CompletionSignal completionSignal = (CompletionSignal) this.thirdArg;
                try {
                    firebaseMessagingService.II(intent);
                    return;
                } finally {
                    completionSignal.setResult(null);
                }
            case 17:
                HomeView homeView = (HomeView) this.firstArg;
                View view = (View) this.secondArg;
                Runnable runnable = (Runnable) this.thirdArg;
                int i3 = HomeView.ZERO_INT;
                HashMap map = homeView.tagCache;
                // At most one pending runnable is kept per view. The previous one is canceled
                // before the new one is posted and recorded, so rapid calls run only the latest.
                Runnable runnableRemove = (Runnable) map.remove(view);
                if (runnableRemove != null) {
                    view.removeCallbacks(runnableRemove);
                }
                PostedRunnable postedRunnable = new PostedRunnable(runnable, 14, view);
                map.put(view, postedRunnable);
                view.post(postedRunnable);
                return;
            case 18:
                View view2 = (View) this.firstArg;
                Runnable runnable2 = (Runnable) this.secondArg;
                Runnable runnable3 = (Runnable) this.thirdArg;
                // runnable2 runs when the view is detached, runnable3 when it is attached.
                if (!view2.isAttachedToWindow()) {
                    runnable2.run();
                    return;
                } else {
                    runnable3.run();
                    return;
                }
            case 19:
                AppUtils.loadBackgroundImage((Context) this.firstArg, (MotionParallaxBackgroundView) this.secondArg, (BackgroundImageItem) this.thirdArg);
                return;
            case 20:
                AddressLookupTask addressLookupTask = (AddressLookupTask) this.firstArg;
                TaskExecutor taskExecutor = (TaskExecutor) this.secondArg;
                AddressCallback addressCallback = (AddressCallback) this.thirdArg;
                // A failed lookup yields null through callOrDefault, and the callback is still
                // scheduled with that null.
                AddressResult addressResult = (AddressResult) AppUtil.callOrDefault("MyGeocoder.lookup", addressLookupTask, null);
                taskExecutor.execute(new PostedRunnable(addressResult, 22, addressCallback));
                return;
            case 21:
                Executor directExecutor = (Executor) this.firstArg;
                String str4 = (String) this.secondArg;
                Runnable runnable4 = (Runnable) this.thirdArg;
                directExecutor.execute(new RunnableTask(1, runnable4, str4));
                return;
            case 22:
                BillingClient2 billingClient2 = (BillingClient2) this.firstArg;
                Purchase purchase = (Purchase) this.secondArg;
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.thirdArg;
                // The follow-up task is posted only after processPurchases returns.
                billingClient2.recordPurchases(Collections.singletonList(purchase), "inapp", false);
                billingClient2.mainHandler.post(taskDispatcher);
                return;
            case 23:
                ((BillingClient2) this.firstArg).recordPurchases((ArrayList) this.thirdArg, (String) this.secondArg, false);
                return;
            case 24:
                ProcessorLock processorLock = (ProcessorLock) this.firstArg;
                TaskFuture taskFuture = (TaskFuture) this.secondArg;
                WorkTracker workTracker = (WorkTracker) this.thirdArg;
                // Defaults to true, so an interrupted or failed future is reported to the waiters
                // as true.
                boolean z2 = true;
                try {
                    z2 = ((Boolean) taskFuture.future.get()).booleanValue();
                } catch (InterruptedException | ExecutionException e5) {
                }
                synchronized (processorLock.lock) {
                    WorkItem workItemResolve = ErrorNotifier.resolve(workTracker.item);
                    String key = workItemResolve.key;
                    WorkTracker workTrackerFind = processorLock.find(key);
                    // A tracker is forgotten only if it is still the one registered for the key,
                    // so a newer tracker for the same key is kept.
                    if (workTrackerFind == workTracker) {
                        processorLock.forget(key);
                    }
                    EmptyResult.instance();
                    ArrayList arrayList = processorLock.waiters;
                    int size = arrayList.size();
                    // Waiters are called while the lock is held.
                    for (int i4 = 0; i4 < size; i4++) {
                        ((Waiter) arrayList.get(i4)).onResult(workItemResolve, z2);
                    }
                }
                return;
            case 25:
                SessionManager.II((SessionManager) this.firstArg, (Context) this.secondArg, (PerfSession) this.thirdArg);
                return;
            case 26:
                PlayStorePurchaseHandler playStorePurchaseHandler = (PlayStorePurchaseHandler) this.firstArg;
                BillingEvent billingEvent = (BillingEvent) this.secondArg;
                CachedPurchase cachedPurchase = (CachedPurchase) this.thirdArg;
                Context context3 = playStorePurchaseHandler.storage.context;
                Pattern pattern = PurchaseAuditLog.pattern;
                String purchaseAction;
                // The mapped name is used only to filter out unknown event types below. It is not
                // passed to the task.
                switch (billingEvent.type) {
                    case "launch":
                        purchaseAction = "launch";
                        break;
                    case "purchase_result":
                        purchaseAction = "result";
                        break;
                    case "consume":
                        purchaseAction = "consume";
                        break;
                    case "acknowledge":
                        purchaseAction = "acknowledge";
                        break;
                    default:
                        purchaseAction = null;
                        break;
                }
                // Only known billing event types are recorded.
                if (purchaseAction != null) {
                    // The timestamp is taken at dispatch time, and the application context is
                    // passed rather than the storage context itself.
                    ThreadPools.ioExecutor.execute(new PurchaseTask(context3.getApplicationContext(), billingEvent, cachedPurchase, System.currentTimeMillis(), 0));
                    return;
                }
                return;
            case 27:
                BillingManager billingManager = (BillingManager) this.firstArg;
                Purchase purchase2 = (Purchase) this.thirdArg;
                String str5 = (String) this.secondArg;
                // Nothing is acknowledged once the manager has ended.
                if (!billingManager.ended) {
                    billingManager.billing.acknowledge(purchase2.lI(), str5, purchase2.l(), new DispatchCallback(13, (Object) billingManager, (Object) purchase2, (Object) str5));
                    return;
                }
                return;
            case 28:
                Context context4 = (Context) this.firstArg;
                TownSelectionHandler townSelectionHandler = (TownSelectionHandler) this.secondArg;
                TownInfoCallback2 townInfoCallback2 = (TownInfoCallback2) this.thirdArg;
                SlotHolder cityHolder = new SlotHolder(context4, 3);
                ArrayList cityInfoList = cityHolder.getCityInfoList();
                cityHolder.secondary = null;
                // A null or empty list starts no dialog work.
                if (cityInfoList != null && !cityInfoList.isEmpty()) {
                    AppUtil.runOnSecondaryExecutor(new NewsResolveTask(context4, cityInfoList, townSelectionHandler, townInfoCallback2, 9), "TownPicker.showCityDialog");
                    return;
                }
                return;
            default:
                AppStateDispatcher appStateDispatcher = (AppStateDispatcher) this.firstArg;
                EventSource eventSource = (EventSource) this.secondArg;
                AppProcessState appProcessState = (AppProcessState) this.thirdArg;
                // The builder is prepared and given its source before it is dispatched.
                DelegatingEewState delegatingEewState = MessageBuilder.newBuilder();
                delegatingEewState.prepare();
                ((MessageBuilder) delegatingEewState.target).setSource(eventSource);
                appStateDispatcher.dispatch(delegatingEewState, appProcessState);
                return;
        }
    }
}

/*
 * Bundles many unrelated callbacks and deferred tasks into one final class that implements a long
 * list of listener, continuation, factory and Runnable interfaces. An instance is built in one of
 * two forms. In the (kind, target) form, used by the interface methods, each method either casts
 * target straight to the single type it serves or switches on kind where one method serves several
 * callers. In the slot form, run() switches on kind and casts firstArg, secondArg and thirdArg to
 * that task's inputs. Every field is final, so all mutable state lives in the objects passed in.
 * Some run() tasks chain: kinds 8 and 10 compute on the calling thread and post a new instance of
 * kind 9 or 11 to their adapter's handler, and kind 22 posts a follow-up dispatcher to the billing
 * client's main handler.
 */
package BriveVo;
import com.google.firebase.crashlytics.internal.common.BuildIdInfo;
import com.google.firebase.encoders.config.EncoderConfig;
import com.google.firebase.crashlytics.internal.network.HttpResponse;
import com.google.firebase.crashlytics.internal.common.IdManager;
import com.google.firebase.crashlytics.internal.settings.SettingsJsonParser;
import BriveVo.SettingsRequest;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.encoders.EncodingException;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.action.WebLinkRouter;
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.DateEvent;
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;
import com.drameto.TaiwanWeatherInformation.common.ui.widge.CalendarInfoView;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageFrame;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageIndex;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageProduct;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuTab;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.town.ForecastOneTownActivity;
import com.drameto.TaiwanWeatherInformation.weatherforecast.AnalysisAndPredictImageActivity;
import com.drameto.ads.AdUnitFile;
import com.drameto.ads.FullPageActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import com.android.billingclient.api.Purchase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageItem;
import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;
import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportGISActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EEWTestMessageActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest.EewTestApplyRequest;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;
import org.json.JSONObject;

/**
 * Shared callback implementation; {@link #kind} selects the behaviour used for {@link #target}
 * where one interface method serves several callers. As a Runnable it runs one of several small
 * deferred tasks; {@code kind} selects the task and the three argument slots carry its inputs.
 */
public final class TaskDispatcher implements Continuation, com.google.android.gms.tasks.Continuation, OnApplyWindowInsetsListener,
        LinkOpener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, ScreenshotCallback, TouchHandler, Transformer3,
        com.google.gson.internal.ObjectConstructor, TabLayoutMediator.TabConfigurationStrategy, ImpressionListener, BooleanPairListener, com.google.firebase.components.ComponentFactory, AdLoadListener, ResultCallback11, Runnable,
        com.drameto.TaiwanWeatherInformation.earthquake.eew.VerticalSeekBar.UserReleaseListener {

    /**
     * Branch selector whose meaning depends on the method called. run() reads it as a task number
     * from 0 to 28 plus a default branch, while onApplyWindowInsets, then, construct, onAdLoaded
     * and onConfigureTab each read their own small set. So 7 in run() finishes a screenshot, but 7
     * in onAdLoaded fills a calendar view.
     */
    public final int kind;
    /**
     * Object the interface callbacks act on, cast to whatever type the called method expects; only
     * the two-argument constructor sets it, and the slot constructors leave it null.
     */
    public final Object target;
    /**
     * The three argument slots of the Runnable form (run()); unused by the (kind, target) form.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Callback form: the argument slots stay null, so the run() cases, which read only the slots,
     * have no inputs on such an instance.
     */
    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
        this.firstArg = null;
        this.secondArg = null;
        this.thirdArg = null;
    }

    /**
     * Slot form with a String last: the String lands in secondArg and the third parameter in
     * thirdArg, so new TaskDispatcher(k, a, b, "x") gives firstArg a, secondArg "x" and thirdArg
     * b. Overload resolution picks this constructor when the fourth argument is statically a
     * String; otherwise the all-Object constructor below keeps the slots in call order.
     */
    public TaskDispatcher(int kind, Object firstArg, Object thirdArg, String secondArg) {
        this.kind = kind;
        this.target = null;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    /**
     * Slot form that keeps the arguments in call order; kinds 8 and 10 build their follow-up tasks
     * through it, since the area info they pass last is not a String.
     */
    public TaskDispatcher(int kind, Object firstArg, Object secondArg, Object thirdArg) {
        this.kind = kind;
        this.target = null;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes kind 7, so run() finishes an automatic screenshot for this owner and request; savedUri
     * is null when nothing was saved.
     */
    public TaskDispatcher(AutoScreenshotScheduler owner, ScreenshotRequest request, Uri savedUri, String str) {
        this.kind = 7;
        this.target = null;
        this.firstArg = owner;
        this.secondArg = request;
        this.thirdArg = savedUri;
    }

    /**
     * Each case casts the slots to its own input types and returns; a slot of the wrong type
     * throws ClassCastException out of run(). Any kind not listed, such as 29 or -1, falls to the
     * default branch at the end.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdCache adCache = (AdCache) this.firstArg;
                String moduleId = (String) this.secondArg;
                String adUnit = (String) this.thirdArg;
                // Any Exception or Error from the write is logged together with the module id and
                // ad unit and then swallowed, so this task does not throw into the thread that
                // runs it.
                try {
                    adCache.writeEntry(moduleId, adUnit);
                    return;
                } catch (Exception | Error e) {
                    AdRuntime.logAdError("廣告模組寫不進 " + moduleId + "/" + adUnit + "（檔案留上一份）", e);
                    return;
                }
            case 1:
                DataFetcher dataFetcher = (DataFetcher) this.firstArg;
                String cacheKey = (String) this.secondArg;
                Type type = (Type) this.thirdArg;
                try {
                    TimedResult timedResult = WeatherDataCache.getInstance(dataFetcher.context).read(cacheKey, type);
                    // Cached data is applied only while the fetcher still has no result, so a
                    // value that arrived first from the network is not replaced by the older
                    // cached one. Both timestamps take the cache time, and the delivered result is
                    // marked SUCCESS with its boolean argument set to true.
                    if (timedResult != null && dataFetcher.result == null) {
                        dataFetcher.result = timedResult.value;
                        dataFetcher.lastUpdated = timedResult.timestamp;
                        dataFetcher.lastFetchTime = timedResult.timestamp;
                        dataFetcher.cache.deliver(new ForecastResult(ResultStatus.SUCCESS, timedResult.value, null, true, timedResult.timestamp));
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    // A failed cache read leaves the fetcher exactly as it was, with no result
                    // delivered.
                    return;
                }
            case 2:
                BaseSiteMapManager mapManager = (BaseSiteMapManager) this.firstArg;
                AirQualityInfo stationData = (AirQualityInfo) this.secondArg;
                ShowDataKind dataKind = (ShowDataKind) this.thirdArg;
                BaseMapActivity mapActivity = mapManager.mapContext;
                // If the map manager no longer holds its activity, the automatic marker click is
                // skipped; otherwise it runs through AppUtil.runSafely under the tag shown, with
                // the station data and display kind from the slots.
                if (mapActivity != null) {
                    AppUtil.runSafely(new ThreadTask(stationData, mapActivity, dataKind), "BaseMapManager.autoClickMarker");
                    return;
                }
                return;
            case 3:
                Context context = (Context) this.firstArg;
                LinearLayout linearLayout = (LinearLayout) this.secondArg;
                TownInfoCallback2 callback = (TownInfoCallback2) this.thirdArg;
                // A null town list ends the task without touching the layout. Otherwise the list
                // is sorted and the card update is posted to the main looper, because the
                // LinearLayout may only be changed on the UI thread.
                EewDataManager townHolder = new EewDataManager(context, 3);
                ArrayList townInfoList = townHolder.getTownInfoList();
                townHolder.secondary = null;
                if (townInfoList != null) {
                    Collections.sort(townInfoList, new CardSortComparator(2));
                    new Handler(Looper.getMainLooper()).post(new CardUpdateTask(context, linearLayout, townInfoList, callback, 0));
                    return;
                }
                return;
            case 4:
                Personalization recordSink = (Personalization) this.firstArg;
                String str = (String) this.secondArg;
                PersonalizationPayload personalizationPayload = (PersonalizationPayload) this.thirdArg;
                EewDataManager ownerHolder = recordSink.owner;
                // Logging needs all of the following: a provider that resolves to a non-null
                // logger, non-empty choices and arms, an entry for this key in choices, and a
                // non-empty choiceId. Each failed check ends the task silently.
                AnalyticsEventLogger analyticsSink = (AnalyticsEventLogger) ((com.google.firebase.inject.Provider) ownerHolder.primary).get();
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
                                // Check and put run under one lock on the shared cache, so two
                                // threads handling the same key cannot both log it. For key k,
                                // choiceId c1 is logged the first time, a second c1 returns here,
                                // and a later c2 replaces c1 and is logged.
                                synchronized (choiceCache) {
                                    // Each choice is logged only once per key.
                                    if (optString.equals(choiceCache.get(str))) {
                                        return;
                                    }
                                    choiceCache.put(str, optString);
                                }
                                // Two events follow under origin fp. personalization_assignment
                                // carries the arm key, the arm value taken from arms, the
                                // personalization id, the arm index (-1 when absent) and the
                                // group; _fpc then carries the choice id as _fpid.
                                Bundle pair = new Bundle(); pair.putString("arm_key", str);
                                pair.putString("arm_value", jSONObject2.optString(str));
                                pair.putString("personalization_id", optJSONObject.optString("personalizationId"));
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
                // firstArg is Retrofit's executor callback call (ExecutorCallback) whose response this delivers.
                ExecutorCallback loadOptions = (ExecutorCallback) this.firstArg;
                ResultCallback resultCallback = (ResultCallback) this.secondArg;
                HttpResponse httpResponse = (HttpResponse) this.thirdArg;
                ExecutorCallback pendingCall = loadOptions;
                // A call cancelled after its response arrived is reported to the callback as
                // onFailure with IOException("Canceled") instead of onResponse, so a cancelled
                // call is not handed a response here.
                if (pendingCall.delegate.isCanceled()) {
                    resultCallback.onFailure(pendingCall, new IOException("Canceled"));
                    return;
                } else {
                    resultCallback.onResponse(pendingCall, httpResponse);
                    return;
                }
            case 6:
                ExecutorCallback loadOptions2 = (ExecutorCallback) this.firstArg;
                ResultCallback resultCallback2 = (ResultCallback) this.secondArg;
                Throwable th = (Throwable) this.thirdArg;
                // Delivers a failure together with the call it belongs to; unlike kind 5, no
                // cancellation check is made first.
                resultCallback2.onFailure(loadOptions2, th);
                return;
            case 7:
                AutoScreenshotScheduler autoScreenshotScheduler = (AutoScreenshotScheduler) this.firstArg;
                ScreenshotRequest screenshotRequest = (ScreenshotRequest) this.secondArg;
                Uri uri = (Uri) this.thirdArg;
                // A non-null Uri means the screenshot was saved. record stays null when it was
                // not, and also when an exception occurs before the result is built.
                boolean z = uri != null;
                ScreenshotResult record = null;
                try {
                    String str2 = screenshotRequest.key;
                    if (z) {
                        ScreenshotResult screenshotRecord = new ScreenshotResult(screenshotRequest, uri);
                        record = screenshotRecord;
                        autoScreenshotScheduler.results.add(screenshotRecord);
                        EewPreferenceManager.SECONDARY_INSTANCE.getClass();
                        // The saved-screenshots setting is read, passed through recordTimestamp
                        // with the request key and the current time, and written back under the
                        // same key in earthquake_settings.
                        String sharedStringPool = AppUtils3.recordTimestamp(SettingsStore.getInstanceIfInitialized("earthquake_settings").getString("eew_auto_screenshot_saved", null), str2, System.currentTimeMillis());
                        SettingsStore.getInstanceIfInitialized("earthquake_settings").putString("eew_auto_screenshot_saved", sharedStringPool);
                    }
                    // takeScreenshot runs for both outcomes and receives the saved flag, so it
                    // learns whether a file exists for this request.
                    AutoScreenshotScheduler.takeScreenshot(screenshotRequest, z);
                } catch (Exception | Error e3) {
                    AppUtil.reportSafely("EEWAutoScreenshot：自動截圖：存完收尾出錯（不影響警報）", e3);
                } finally {
                    // finishCurrent runs even after a failure, so the scheduler is told that the
                    // current request is done, with null when no result was recorded.
                    autoScreenshotScheduler.finishCurrent(record);
                }
                return;
            case 8:
                EewHistoryAdapter eewHistoryAdapter = (EewHistoryAdapter) this.firstArg;
                EewHistoryEntry entry2 = (EewHistoryEntry) this.thirdArg;
                String messageId = (String) this.secondArg;
                EewAreaInfo countyIntensity = null;
                try {
                    // The county intensities are computed on the thread that runs this task; a
                    // failure is reported with the message id and leaves the result null.
                    countyIntensity = EewAreaInfo.computeCountyIntensity(eewHistoryAdapter.context, entry2.toCwaEew());
                } catch (Exception | Error e2) {
                    AppUtil.reportSafely("lIIllllIll：算各縣市預估震度失敗：" + messageId, e2);
                }
                // The result goes back through the adapter's uiHandler as kind 9, which keeps
                // pendingIds, the cache and row updates on that handler's thread. A null result is
                // still posted so that the pending mark is cleared.
                eewHistoryAdapter.uiHandler.post(new TaskDispatcher(9, eewHistoryAdapter, messageId, countyIntensity));
                return;
            case 9:
                EewHistoryAdapter eewHistoryAdapter3 = (EewHistoryAdapter) this.firstArg;
                String messageId2 = (String) this.secondArg;
                EewAreaInfo areaInfo = (EewAreaInfo) this.thirdArg;
                // The id leaves the pending set whether or not the computation worked; only a
                // non-null result is cached and shown.
                eewHistoryAdapter3.pendingIds.remove(messageId2);
                if (areaInfo != null) {
                    eewHistoryAdapter3.areaInfoById.put(messageId2, areaInfo);
                    int indexOfEntry = -1;
                    // The row is looked up at delivery time by message id. If the entry is no
                    // longer in the list, the index stays -1 and only the cache is updated; an
                    // entry at list index 2 refreshes row 3.
                    for (int position = 0; position < eewHistoryAdapter3.items.size(); position++) {
                        if (messageId2.equals(((EewHistoryEntry) eewHistoryAdapter3.items.get(position)).messageId)) {
                            indexOfEntry = position;
                            break;
                        }
                    }
                    if (indexOfEntry >= 0) {
                        // Row positions are shifted by one relative to the item list.
                        eewHistoryAdapter3.notifyItemChanged(indexOfEntry + 1);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                EarthquakeListAdapter liveHistoryAdapter = (EarthquakeListAdapter) this.firstArg;
                EewHistoryEntry entry3 = (EewHistoryEntry) this.thirdArg;
                String messageId3 = (String) this.secondArg;
                EewAreaInfo countyIntensity2 = null;
                try {
                    // Same flow as kinds 8 and 9, for the live alert list: the intensities are
                    // computed here, then posted as kind 11 through mainHandler, with a failure
                    // reported and null posted.
                    countyIntensity2 = EewAreaInfo.computeCountyIntensity(liveHistoryAdapter.context, entry3.toCwaEew());
                } catch (Exception | Error e4) {
                    AppUtil.reportSafely("EEWLiveAlertAdapter：算各縣市預估震度失敗：" + messageId3, e4);
                }
                liveHistoryAdapter.mainHandler.post(new TaskDispatcher(11, liveHistoryAdapter, messageId3, countyIntensity2));
                return;
            case 11:
                EarthquakeListAdapter liveHistoryAdapter3 = (EarthquakeListAdapter) this.firstArg;
                String messageId4 = (String) this.secondArg;
                EewAreaInfo areaInfo2 = (EewAreaInfo) this.thirdArg;
                // Unlike kind 9, a result refreshes every row through refreshAll instead of one
                // row; a null result only clears the pending mark.
                liveHistoryAdapter3.pendingAreaLoads.remove(messageId4);
                if (areaInfo2 != null) {
                    liveHistoryAdapter3.areaInfoCache.put(messageId4, areaInfo2);
                    liveHistoryAdapter3.refreshAll();
                    return;
                }
                return;
            case 12:
                EEWTestMessageActivity eEWTestMessageActivity = (EEWTestMessageActivity) this.firstArg;
                String str3 = (String) this.secondArg;
                Context context2 = (Context) this.thirdArg;
                int i = EEWTestMessageActivity.STATE_NONE;
                // The request carries the string from secondArg, the current time and a snapshot
                // built from the context. The call is subscribed on the RxJava io scheduler, so
                // subscribe returns here without waiting for the network.
                LinkedHashMap buildParams = BaseStats.buildSnapshot(context2);
                long currentTimeMillis = System.currentTimeMillis();
                ApiClient first = ApiClient.getInstance(context2);
                EewTestApplyRequest request2 = new EewTestApplyRequest(str3, currentTimeMillis, buildParams);
                MultiTargetCallback multiTargetCallback = new MultiTargetCallback(1, eEWTestMessageActivity);
                io.reactivex.Single scheduledCall = first.api.postEewTestApply(request2).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                EewTestApplyConsumer onSuccess = new EewTestApplyConsumer(multiTargetCallback, 0);
                EewTestApplyConsumer onError = new EewTestApplyConsumer(multiTargetCallback, 1);
                // Both consumers hand their result to the activity through runOnUiThread.
                scheduledCall.subscribe(onSuccess, onError);
                return;
            case 13:
                EewDataManager panelHolder = (EewDataManager) this.firstArg;
                CWAEEW cwaeew = (CWAEEW) this.thirdArg;
                String completionID = (String) this.secondArg;
                ScreenHolder eewPanel = (ScreenHolder) panelHolder.secondary;
                // The fetched name is applied only while the panel is still open and still shows
                // the same event. Latitude and longitude must equal the last shown values exactly,
                // so a name resolved for an earlier epicenter is dropped.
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
                // Only forwards the detail sheet and the changed root view to the activity, which
                // aligns the sheet.
                earthquakeReportGISActivity.alignDetailSheet(detailSheet, changeRoot);
                return;
            case 15:
                FontInitTask fontInitTask = (FontInitTask) this.firstArg;
                NotificationUtils notificationUtils = (NotificationUtils) this.secondArg;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.thirdArg;
                try {
                    // The font provider is resolved from the task's context; a null provider
                    // throws here, so the same catch below handles it like any other failure.
                    FontProviderConfig providerConfig = FontProviderConfig.resolveProvider((Context) fontInitTask.context);
                    if (providerConfig != null) {
                        ExecutorHolder executorHolder = (ExecutorHolder) ((ResponseListener2) providerConfig.loader);
                        // The executor is stored under the holder's lock before onResponse is
                        // called, so it is already in place when loading begins.
                        synchronized (executorHolder.lock) {
                            executorHolder.executor = threadPoolExecutor;
                        }
                        ((ResponseListener2) providerConfig.loader).onResponse(new ResponseAdapter(notificationUtils, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th2) {
                    // On any failure, the error goes to notificationUtils and the executor is shut
                    // down, because this path does not hand it to the loader.
                    notificationUtils.onError(th2);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 16:
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.firstArg;
                Intent intent = (Intent) this.secondArg;
                com.google.android.gms.tasks.TaskCompletionSource completionSignal = (com.google.android.gms.tasks.TaskCompletionSource) this.thirdArg;
                try {
                    // completionSignal gets its result in finally, so whoever waits on its task is
                    // released even when handleIntent throws; the exception still leaves run().
                    firebaseMessagingService.handleIntent(intent);
                    return;
                } finally {
                    completionSignal.setResult(null);
                }
            case 17:
                HomeView homeView = (HomeView) this.firstArg;
                View view = (View) this.secondArg;
                Runnable runnable = (Runnable) this.thirdArg;
                int i3 = HomeView.ZERO_INT;
                // Keeps at most one pending runnable per view. The one posted earlier for this
                // view is cancelled before the new wrapper is stored and posted, so quick repeated
                // requests collapse into the latest one.
                HashMap map = homeView.tagCache;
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
                // secondArg runs when the view is detached from its window and thirdArg when it is
                // attached; the choice is made when the task runs, not when it was posted.
                if (!view2.isAttachedToWindow()) {
                    runnable2.run();
                    return;
                } else {
                    runnable3.run();
                    return;
                }
            case 19:
                // Loads the background item into the parallax view, using the context from
                // firstArg.
                AppUtils.loadBackgroundImage((Context) this.firstArg, (MotionParallaxBackgroundView) this.secondArg, (BackgroundImageItem) this.thirdArg);
                return;
            case 20:
                AddressLookupTask addressLookupTask = (AddressLookupTask) this.firstArg;
                Executor taskExecutor = (Executor) this.secondArg;
                java.util.function.Consumer addressCallback = (java.util.function.Consumer) this.thirdArg;
                // The lookup runs here through callOrDefault with null as its default. The result,
                // null included, is passed to the consumer by a task queued on the given executor.
                AddressResult addressResult = (AddressResult) AppUtil.callOrDefault("MyGeocoder.lookup", addressLookupTask, null);
                taskExecutor.execute(new PostedRunnable(addressResult, 22, addressCallback));
                return;
            case 21:
                Executor directExecutor = (Executor) this.firstArg;
                String str4 = (String) this.secondArg;
                Runnable runnable4 = (Runnable) this.thirdArg;
                // Queues the runnable on the given executor, wrapped together with the name from
                // secondArg.
                directExecutor.execute(new RunnableTask(1, runnable4, str4));
                return;
            case 22:
                BillingClient2 billingClient2 = (BillingClient2) this.firstArg;
                Purchase purchase = (Purchase) this.secondArg;
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.thirdArg;
                // The single purchase is recorded as type inapp before the follow-up dispatcher is
                // posted to the main handler, so that task runs after the record call has
                // returned.
                billingClient2.recordPurchases(Collections.singletonList(purchase), "inapp", false);
                billingClient2.mainHandler.post(taskDispatcher);
                return;
            // Records a whole list of purchases, with the purchase type taken from secondArg.
            case 23:
                ((BillingClient2) this.firstArg).recordPurchases((ArrayList) this.thirdArg, (String) this.secondArg, false);
                return;
            case 24:
                ProcessorLock processorLock = (ProcessorLock) this.firstArg;
                com.google.common.util.concurrent.ListenableFuture taskFuture = (com.google.common.util.concurrent.ListenableFuture) this.secondArg;
                androidx.work.impl.WorkerWrapper workTracker = (androidx.work.impl.WorkerWrapper) this.thirdArg;
                boolean z2 = true;
                // The flag starts as true and keeps that value for the listeners when the future
                // fails or the wait is interrupted.
                try {
                    z2 = ((Boolean) taskFuture.get()).booleanValue();
                } catch (InterruptedException | ExecutionException e5) {
                }
                // The running entry is removed only if it still maps this work spec id to this
                // same wrapper, so a newer wrapper started for the same id is not dropped. Each
                // listener is then told, in list order and while the monitor is held, with the
                // generation id and the flag.
                synchronized (processorLock.monitor) {
                    androidx.work.impl.model.WorkGenerationalId workItemResolve = workTracker.getWorkGenerationalId();
                    String key = workItemResolve.getWorkSpecId();
                    androidx.work.impl.WorkerWrapper workTrackerFind = (androidx.work.impl.WorkerWrapper) processorLock.running.get(key);
                    if (workTrackerFind == workTracker) {
                        processorLock.running.remove(key);
                    }
                    androidx.work.Logger.get();
                    ArrayList arrayList = processorLock.pending;
                    int size = arrayList.size();
                    for (int i4 = 0; i4 < size; i4++) {
                        ((androidx.work.impl.ExecutionListener) arrayList.get(i4)).onExecuted(workItemResolve, z2);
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
                Pattern pattern = PurchaseValidator.DEVICE_ID_PATTERN;
                String purchaseAction;
                // Maps the billing event name to an action: for example, purchase_result becomes
                // result and launch stays launch, while any other name yields null.
                switch (billingEvent.event) {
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
                    // The purchase task gets the application context, the event itself, the cached
                    // purchase and the current time, and runs on the background executor.
                    AppExecutors.background.execute(new PurchaseTask(context3.getApplicationContext(), billingEvent, cachedPurchase, System.currentTimeMillis(), 0));
                    return;
                }
                return;
            case 27:
                BillingManager billingManager = (BillingManager) this.firstArg;
                Purchase purchase2 = (Purchase) this.thirdArg;
                String str5 = (String) this.secondArg;
                // Nothing is acknowledged once the manager has ended. Otherwise the purchase
                // token, the string from secondArg and the order id are sent with a callback that
                // carries the purchase and that string.
                if (!billingManager.ended) {
                    billingManager.billing.acknowledge(purchase2.getPurchaseToken(), str5, purchase2.getOrderId(), new AcknowledgeCallback(billingManager, purchase2, str5));
                    return;
                }
                return;
            case 28:
                Context context4 = (Context) this.firstArg;
                TownSelectionHandler townSelectionHandler = (TownSelectionHandler) this.secondArg;
                TownInfoCallback2 townInfoCallback2 = (TownInfoCallback2) this.thirdArg;
                // Same holder pattern as kind 3, applied to the city list. A null or empty list
                // ends the task; otherwise the dialog work goes to the secondary executor under
                // the tag shown.
                EewDataManager cityHolder = new EewDataManager(context4, 3);
                ArrayList cityInfoList = cityHolder.getCityInfoList();
                cityHolder.secondary = null;
                if (cityInfoList != null && !cityInfoList.isEmpty()) {
                    AppUtil.runOnSecondaryExecutor(new NewsResolveTask(context4, cityInfoList, townSelectionHandler, townInfoCallback2, 9), "TownPicker.showCityDialog");
                    return;
                }
                return;
            default:
                AppStateDispatcher appStateDispatcher = (AppStateDispatcher) this.firstArg;
                EventSource eventSource = (EventSource) this.secondArg;
                ApplicationProcessState appProcessState = (ApplicationProcessState) this.thirdArg;
                // Any kind outside 0 to 28 lands here. A state message is built, prepared and
                // given the event source, then dispatched with the process state.
                DelegatingEewState delegatingEewState = StateMessage.newBuilder();
                delegatingEewState.prepare();
                delegatingEewState.setSource(eventSource);
                appStateDispatcher.dispatch(delegatingEewState, appProcessState);
                return;
        }
    }

    /**
     * Keeps the entries that pass filterByEffectiveTime. An empty result is returned as null so
     * callers see no data rather than an empty list, while a non-empty result is returned as the
     * new list.
     */
    @Override
    public final Object transform(Object obj) {
        CityForecastLoader entryFilter = (CityForecastLoader) this.target;
        List list = (List) obj;
        entryFilter.getClass();
        ArrayList filtered = CityForecastLoader.filterByEffectiveTime(list);
        if (filtered.isEmpty()) {
            return null;
        }
        return filtered;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsInfo) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                com.drameto.ads.AdBannerView2 view2 = (com.drameto.ads.AdBannerView2) obj;
                // Kind 1 mirrors keyboard visibility into bit 2 of the banner's hidden flags,
                // changing the bit only when the two differ. For example, if the keyboard appears
                // while the bit is clear, updateHiddenFlag(2, true) is called. The insets then go
                // through the view's default handling.
                boolean visible = windowInsetsInfo.isVisible(WindowInsetsCompat.Type.ime());
                if (visible != ((view2.hiddenFlags & 2) != 0)) {
                    view2.updateHiddenFlag(2, visible);
                }
                return ViewCompat.onApplyWindowInsets(view, windowInsetsInfo);
            default:

                // Default: pads the activity's views for the system bars using two inset masks.
                // The app bar, if the activity names one, gets the top inset as padding. The
                // bottom view, or else the root's first child, gets the side insets and the bottom
                // inset.
                BaseActivity2 base = (BaseActivity2) obj;
                WindowInsetsCompat insetsImpl = windowInsetsInfo;
                Insets barInsets = insetsImpl.getInsets(519);
                Insets sideInsets = insetsImpl.getInsets(647);
                int top = barInsets.top;
                int bottom = barInsets.bottom;
                int topViewId = base.getAppBarLayoutId();
                if (topViewId != 0) {
                    View topView = base.findViewById(topViewId);
                    if (topView != null) {
                        topView.setPadding(topView.getPaddingLeft(), barInsets.top, topView.getPaddingRight(), topView.getPaddingBottom());
                    }
                }
                int bottomViewId = base.getBottomPaddingViewId();
                // An id of 0 means the activity names no bottom view, in which case the root's
                // first child is padded instead.
                if (bottomViewId != 0) {
                    View bottomView = base.findViewById(bottomViewId);
                    if (bottomView != null) {
                        bottomView.setPadding(sideInsets.left, bottomView.getPaddingTop(), sideInsets.right, bottom);
                        if (bottomView instanceof ViewPager2) {
                            ((ViewPager2) bottomView).setClipToPadding(false);
                        }
                    }
                } else {
                    ViewGroup viewGroup = (ViewGroup) view;
                    int left = sideInsets.left;
                    int right = sideInsets.right;
                    // A root with no children is left as it is, and only applyWindowInsets below
                    // still runs.
                    if (viewGroup != null && viewGroup.getChildCount() != 0) {
                        View firstChild = viewGroup.getChildAt(0);
                        if (firstChild != null) {
                            firstChild.setPadding(left, firstChild.getPaddingTop(), right, bottom);
                            // The first child is cast to ViewGroup for the search, so the
                            // activity's first child must be a ViewGroup.
                            ViewGroup childGroup = (ViewGroup) firstChild;
                            // First scrolling container found, in order of preference.
                            View scrollable = BaseActivity2.findChildOfType(childGroup, ViewPager2.class);
                            if (scrollable == null && (scrollable = BaseActivity2.findChildOfType(childGroup, RecyclerView.class)) == null && (scrollable = BaseActivity2.findChildOfType(childGroup, NestedScrollView.class)) == null) {
                                scrollable = BaseActivity2.findChildOfType(childGroup, ScrollView.class);
                            }
                            // Clipping is turned off so content scrolls through the padded area
                            // instead of stopping above it; any exception raised here is ignored.
                            if (scrollable != null) {
                                try {
                                    if (scrollable instanceof RecyclerView) {
                                        ((RecyclerView) scrollable).setClipToPadding(false);
                                    } else if (scrollable instanceof ViewPager2) {
                                        ((ViewPager2) scrollable).setClipToPadding(false);
                                    } else if (scrollable instanceof ViewGroup) {
                                        ((ViewGroup) scrollable).setClipToPadding(false);
                                    }
                                } catch (Exception e) {
                                    
                                }
                            }
                        }
                    }
                }
                // The bar insets are passed on to the activity, and the insets are returned
                // unconsumed so child views still receive them.
                base.applyWindowInsets(barInsets);
                return windowInsetsInfo;
        }
    }

    @Override
    public final void onRefresh() {
        AdListView adRecyclerView = (AdListView) this.target;
        // Logs the pull refresh with the earthquake category before the reload is posted.
        AnalyticsEvents.logRefresh(NewsFilter.categoryFor(adRecyclerView.getContext(), "earthquake"), "pull", "report");
        // The refresh reloads the report list, posted with a 15000 ms (15 s) limit; the timeout
        // action stops the indicator.
        NetworkInfoUtil.postWithTimeout(adRecyclerView.swipeRefresh, () -> adRecyclerView.viewModel.forceReload(), () -> {
            // The timeout stops the pull-to-refresh indicator, if the page has one.
            if (adRecyclerView.swipeRefresh != null) {
                adRecyclerView.swipeRefresh.setRefreshing(false);
            }
        }, 15000L);
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        try {
            // Kind 15 continues with the Task returned by the Callable in target. Kind 16 runs the
            // Runnable and continues with an already completed Task holding null.
            switch (this.kind) {
                case 15:
                    return (com.google.android.gms.tasks.Task) ((Callable) this.target).call();
                case 16:
                    ((Runnable) this.target).run();
                    return FutureHelper.forResult(null);
                default:
                    EewHistoryRepository eewHistoryRepository = (EewHistoryRepository) this.target;
                    eewHistoryRepository.getClass();
                    // A successful task, or a failure without the installation id message, is
                    // returned unchanged, so the caller sees the original outcome. When the
                    // message is present, the id's data file is deleted and the returned task
                    // comes from getToken instead.
                    if (!task.isSuccessful()) {
                        Throwable exception = task.getException();
                        // A stale installation id is dropped and a new token requested.
                        if (exception != null && !TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("FID_ALREADY_USED:")) {
                            ((IdProviderImpl) (com.google.firebase.installations.FirebaseInstallationsApi) eewHistoryRepository.entries).persistence.dataFile().delete();
                            task = eewHistoryRepository.getToken();
                        }
                    }
                    return task;
            }
        } catch (Throwable undeclared) {
            // then() declares no checked exceptions, so any Throwable from the branches, such as a
            // checked exception from call(), is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final PendingTask apply2(Object obj) {
        // Returns an already completed task holding the target entry; the config passed in does
        // not change the result.
        TypedEntry typedEntry = (TypedEntry) this.target;
        ConfigInfo configInfo = (ConfigInfo) obj;
        return FutureHelper.forResult(typedEntry);
    }

    @Override
    public final Object create(com.google.firebase.components.ComponentContainer container) {
        // Builds the Crashlytics reporter in stages: dependencies first, then app data, then
        // settings, then the core's start-up. A null return means no reporter, which happens when
        // the package info cannot be read or when a required build id is missing.
        CrashlyticsRegistrar registrar = (CrashlyticsRegistrar) this.target;
        int i = 0; // the registrar's private static (unused here)
        System.currentTimeMillis();
        // The Firebase app and installations are needed at once. The analytics callback, native
        // component and config interop are deferred and may become available later.
        com.google.firebase.FirebaseApp app = container.get(com.google.firebase.FirebaseApp.class);
        com.google.firebase.installations.FirebaseInstallationsApi idProvider = container.get(com.google.firebase.installations.FirebaseInstallationsApi.class);
        com.google.firebase.inject.Deferred callbackDeferred = container.getDeferred(MultiCallback.class);
        com.google.firebase.inject.Deferred nativeDeferred = container.getDeferred(NativeCrashComponent.class);
        com.google.firebase.inject.Deferred configDeferred = container.getDeferred(ConfigInterop.class);
        // Three executors are taken by qualifier: background and blocking feed the workers, and
        // lightweight is only used for logging the settings outcome.
        ExecutorService executorService = container.get(com.google.firebase.components.Qualified.qualified(com.google.firebase.annotations.concurrent.Background.class, ExecutorService.class));
        ExecutorService executorService2 = container.get(com.google.firebase.components.Qualified.qualified(com.google.firebase.annotations.concurrent.Blocking.class, ExecutorService.class));
        ExecutorService executorService3 = container.get(com.google.firebase.components.Qualified.qualified(com.google.firebase.annotations.concurrent.Lightweight.class, ExecutorService.class));
        app.getName(); // FirebaseApp's accessors check that the app is not deleted
        Context context = app.getApplicationContext();
        String packageName = context.getPackageName();
        CrashWorkers workers = new CrashWorkers(executorService, executorService2);
        com.google.firebase.crashlytics.internal.persistence.FileStore fileStore = new com.google.firebase.crashlytics.internal.persistence.FileStore(context);
        CollectionArbiter arbiter = new CollectionArbiter(app);
        IdManager idManager = new IdManager(context, packageName, idProvider, arbiter);
        MultiCallback analyticsCallback = new MultiCallback(callbackDeferred);
        NativeController nativeController = new NativeController(nativeDeferred);
        com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber sessionSubscriber = new com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber(arbiter, fileStore);
        // firebase-sessions' slot for each subscriber name is private to it: its public register
        // fills the CRASHLYTICS slot once. The slot accepts only its first subscriber. A later call
        // keeps the existing one and does not release the waiters again; registering releases
        // anything waiting for this subscriber.
        com.google.firebase.sessions.api.FirebaseSessionsDependencies.register(sessionSubscriber);
        AnalyticsProxy analyticsProxy = new AnalyticsProxy(10, configDeferred);
        NativeAdapter nativeAdapter = new NativeAdapter(nativeController);
        NativeAdapter nativeAdapter2 = new NativeAdapter(nativeController);
        // The core receives two separate adapters that both wrap the same native controller.
        CrashCore core = new CrashCore(app, idManager, analyticsCallback, arbiter, nativeAdapter, nativeAdapter2, fileStore, sessionSubscriber, analyticsProxy, workers);
        CrashWorkers coreWorkers = core.workers;
        app.getName(); // (not-deleted check)
        String appId = app.getOptions().getApplicationId();
        // The mapping file id comes from the newer resource name, falling back to the older build
        // id name; when neither exists it stays null.
        int mappingResId = com.google.firebase.crashlytics.internal.common.CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
        if (mappingResId == 0) {
            mappingResId = com.google.firebase.crashlytics.internal.common.CommonUtils.getResourcesIdentifier(context, "com.crashlytics.android.build_id", "string");
        }
        String mappingFileId = mappingResId != 0 ? context.getResources().getString(mappingResId) : null;
        ArrayList buildIds = new ArrayList<>();
        int libsResId = com.google.firebase.crashlytics.internal.common.CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
        int archsResId = com.google.firebase.crashlytics.internal.common.CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
        int buildIdsResId = com.google.firebase.crashlytics.internal.common.CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
        // Build ids need all three string arrays, and element i of each array forms one
        // BuildIdInfo. Unequal lengths add none: lengths 2, 2, 2 give two entries, while 2, 2, 3
        // give an empty list.
        if (libsResId == 0 || archsResId == 0 || buildIdsResId == 0) {
            String.format("Could not find resources: %d %d %d", Integer.valueOf(libsResId), Integer.valueOf(archsResId), Integer.valueOf(buildIdsResId));
        } else {
            String[] stringArray = context.getResources().getStringArray(libsResId);
            String[] stringArray2 = context.getResources().getStringArray(archsResId);
            String[] stringArray3 = context.getResources().getStringArray(buildIdsResId);
            if (stringArray.length == stringArray3.length && stringArray2.length == stringArray3.length) {
                for (int i2 = 0; i2 < stringArray3.length; i2++) {
                    String str = stringArray[i2];
                    String str2 = stringArray2[i2];
                    String str3 = stringArray3[i2];
                    buildIds.add(new BuildIdInfo(str, str2, str3));
                }
            } else {
                String.format("Lengths did not match: %d %d %d", Integer.valueOf(stringArray.length), Integer.valueOf(stringArray2.length), Integer.valueOf(stringArray3.length));
            }
        }
        int buildIdCount = buildIds.size();
        int index = 0;
        while (index < buildIdCount) {
            Object buildIdEntry = buildIds.get(index);
            index++;
            String library = ((BuildIdInfo) buildIdEntry).getLibraryName();
        }
        com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider infoProvider = new com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider(context);
        CrashReporter result = null;
        String versionCode;
        String versionName;
        com.google.firebase.crashlytics.internal.common.AppData appData;
        try {
            String packageName2 = context.getPackageName();
            String installerPackage = idManager.getInstallerPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName2, 0);
            // The version code is the long version code as text, and a null versionName becomes
            // 0.0; if the package cannot be found, create returns null.
            versionCode = Long.toString(packageInfo.getLongVersionCode());
            String str4 = packageInfo.versionName;
            versionName = str4 == null ? "0.0" : str4;
            appData = new com.google.firebase.crashlytics.internal.common.AppData(appId, mappingFileId, buildIds, installerPackage, packageName2, versionCode, versionName, infoProvider);
        } catch (PackageManager.NameNotFoundException e) {
            System.currentTimeMillis();
            return result;
        }
        com.google.firebase.crashlytics.internal.network.HttpRequestFactory requestFactory = new com.google.firebase.crashlytics.internal.network.HttpRequestFactory();
        String installerPackage2 = idManager.getInstallerPackageName();
        com.google.firebase.crashlytics.internal.common.SystemCurrentTimeProvider clock = new com.google.firebase.crashlytics.internal.common.SystemCurrentTimeProvider();
        SettingsJsonReader settingsParser = new SettingsJsonReader(clock);
        com.google.firebase.crashlytics.internal.settings.CachedSettingsIo settingsCache = new com.google.firebase.crashlytics.internal.settings.CachedSettingsIo(fileStore);
        Locale locale = Locale.US;
        // The settings endpoint path embeds the app id between a fixed prefix and suffix.
        String settingsUrl = TextJoiner.join("https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/", appId, "/settings");
        SettingsFetcher settingsFetcher = new SettingsFetcher(settingsUrl, requestFactory);
        String MANUFACTURER = Build.MANUFACTURER;
        // IdManager's (private) forward-slash pattern: slashes are the forbidden characters.
        String str5 = java.util.regex.Pattern.quote("/");
        // Slashes are stripped from each part before the parts are joined with one, so the device
        // string has exactly one separator; for example, manufacturer X and model A/B give X/AB.
        String str6 = MANUFACTURER.replaceAll(str5, "") + "/" + Build.MODEL.replaceAll(str5, "");
        String strReplaceAll = Build.VERSION.INCREMENTAL.replaceAll(str5, "");
        String strReplaceAll2 = Build.VERSION.RELEASE.replaceAll(str5, "");
        int mappingResId2 = com.google.firebase.crashlytics.internal.common.CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
        if (mappingResId2 == 0) {
            mappingResId2 = com.google.firebase.crashlytics.internal.common.CommonUtils.getResourcesIdentifier(context, "com.crashlytics.android.build_id", "string");
        }
        // The instance id hashes the mapping file id, app id, version name and version code. Null
        // parts are skipped, dashes are removed and letters lowercased, and the parts are sorted
        // and joined. For example, "B-1" and "a" become "b1" and "a", sort to "a", "b1", join to
        // "ab1" and are hashed with SHA-1; no text at all gives a null id.
        String[] idParts = {mappingResId2 != 0 ? context.getResources().getString(mappingResId2) : null, appId, versionName, versionCode};
        ArrayList arrayList2 = new ArrayList<>();
        for (int i7 = 0; i7 < 4; i7++) {
            String str7 = idParts[i7];
            if (str7 != null) {
                arrayList2.add(str7.replace("-", "").toLowerCase(Locale.US));
            }
        }
        Collections.sort(arrayList2);
        StringBuilder sb = new StringBuilder();
        int partCount = arrayList2.size();
        int partIndex = 0;
        while (partIndex < partCount) {
            Object part = arrayList2.get(partIndex);
            partIndex++;
            sb.append((String) part);
        }
        String string4 = sb.toString();
        String instanceId = string4.length() > 0 ? com.google.firebase.crashlytics.internal.common.CommonUtils.sha1(string4) : null;
        // The install source code depends only on whether an installer package name is known.
        int installSource = MessageUtils.fromId(installerPackage2 != null ? 4 : 1);
        SettingsRequest settingsRequest = new SettingsRequest(appId, str6, strReplaceAll, strReplaceAll2, idManager, instanceId, versionName, versionCode, installSource);
        SettingsLoader fetchRequest = new SettingsLoader(context, settingsRequest, clock, settingsParser, settingsCache, settingsFetcher, arbiter);
        AtomicReference atomicReference = (AtomicReference) fetchRequest.taskSourceRef;
        AtomicReference atomicReference2 = (AtomicReference) fetchRequest.settingsRef;
        com.google.firebase.crashlytics.internal.settings.Settings cachedSettings;
        PendingTask settingsTask;
        // Cached settings are used directly only when the stored instance identifier equals the id
        // just computed and the cache read with argument 1 returns settings. Both references are
        // then filled, and the returned task is already complete.
        if (((Context) fetchRequest.context).getSharedPreferences("com.google.firebase.crashlytics", 0).getString("existing_instance_identifier", "").equals(((SettingsRequest) fetchRequest.config).instanceId)
                && (cachedSettings = fetchRequest.loadCachedSettings(1)) != null) {
            atomicReference2.set(cachedSettings);
            ((TaskCompletionSource) atomicReference.get()).setResult(cachedSettings);
            settingsTask = FutureHelper.forResult(null);
        } else {
            // Otherwise, a cache read with argument 3 may fill the references early, and the fetch
            // runs on the serial worker after both of the arbiter's tasks complete.
            com.google.firebase.crashlytics.internal.settings.Settings expiredSettings = fetchRequest.loadCachedSettings(3);
            if (expiredSettings != null) {
                atomicReference2.set(expiredSettings);
                ((TaskCompletionSource) atomicReference.get()).setResult(expiredSettings);
            }
            CollectionArbiter eewHistoryRepository2 = (CollectionArbiter) fetchRequest.arbiter;
            PendingTask task = ((TaskCompletionSource) eewHistoryRepository2.pending).l;
            PendingTask payloadTask;
            synchronized (eewHistoryRepository2.lock) {
                payloadTask = ((TaskCompletionSource) eewHistoryRepository2.payload).l;
            }
            settingsTask = TaskJoin.both(task, payloadTask).thenRun((SerialWorker) workers.worker, new CompositeHandler(fetchRequest, 18, workers));
        }
        // The settings task's completion is handed to a logger that runs on the lightweight
        // executor.
        settingsTask.addOnCompleteListener(executorService3, new ResultLogger(16));
        TimeUnit timeUnit = TimeUnit.SECONDS;
        com.google.firebase.crashlytics.internal.persistence.FileStore coreFileStore = core.fileStore;
        Context coreContext = core.context;
        // RequireBuildId defaults to true: the newer resource overrides the older one, which
        // itself defaults to true.
        boolean requireBuildId = com.google.firebase.crashlytics.internal.common.CommonUtils.getBooleanResourceValue(coreContext, "com.google.firebase.crashlytics.RequireBuildId", com.google.firebase.crashlytics.internal.common.CommonUtils.getBooleanResourceValue(coreContext, "com.crashlytics.RequireBuildId", true));
        String buildId = (String) appData.buildId;
        // A required but empty build id logs the onboarding error, and no reporter is created.
        if (requireBuildId && TextUtils.isEmpty(buildId)) {
            ErrorLogger.error("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin");
            return null;
        }
        // One session id is shared by the metadata store, the session-open task and the exit info.
        String sessionId = new SessionId().value;
        // Initialization runs synchronously only after an unfinished previous start with a usable connection.
        initialization: {
            asyncInit: {
                try {
                    // The markers live in the file store. Whether the initialization marker
                    // already existed is read before any init task is submitted, because that
                    // decides the synchronous start-up below.
                    core.crashMarker = new FileMarker("crash_marker", coreFileStore);
                    core.initMarker = new FileMarker("initialization_marker", coreFileStore);
                    UserMetadataStore sessionFiles = new UserMetadataStore(sessionId, coreFileStore, coreWorkers);
                    com.google.firebase.crashlytics.internal.metadata.LogFileManager logInfo = new com.google.firebase.crashlytics.internal.metadata.LogFileManager(coreFileStore);
                    com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy trimming = new com.google.firebase.crashlytics.internal.stacktrace.MiddleOutFallbackStrategy(1024, new com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy[]{new com.google.firebase.crashlytics.internal.stacktrace.RemoveRepeatsStrategy(10)});
                    AnalyticsProxy proxy = core.analyticsProxy;
                    // The metadata listener is registered for when the deferred dependency behind
                    // the analytics proxy becomes available.
                    MetadataListener metadataListener = new MetadataListener(sessionFiles);
                    ((com.google.firebase.inject.Deferred) proxy.deferred).whenAvailable(new DeferredCallback(11, metadataListener));
                    ReportCoordinator coordinator = ReportCoordinator.create(core.context, core.idManager, core.fileStore, appData, logInfo, sessionFiles, trimming, fetchRequest,
                            core.usageCounter, core.sessionSubscriber, core.workers);
                    core.controller = new CrashController(core.context, core.idManager, core.collectionArbiter, core.fileStore, core.crashMarker, appData, sessionFiles, logInfo, coordinator,
                            core.nativeComponent, core.analyticsLogger, core.sessionSubscriber, core.workers);
                    FileMarker shelterAdapter = core.initMarker;
                    com.google.firebase.crashlytics.internal.persistence.FileStore markerStore = (com.google.firebase.crashlytics.internal.persistence.FileStore) shelterAdapter.fileStore;
                    String str9 = (String) shelterAdapter.fileName;
                    File file = markerStore.getCommonFile(""); // the store's common files directory
                    boolean exists = new File(file, str9).exists();
                    // The previous-crash check runs on the serial worker and is waited for at most
                    // 3 seconds; a timeout or failure only skips reading its answer.
                    Future futureSubmit = ((SerialWorker) coreWorkers.worker).executor.submit(new PreviousCrashCheck(core));
                    awaitPrevious: {
                        Boolean previous;
                        try {
                            previous = (Boolean) futureSubmit.get(3L, timeUnit);
                        } catch (Exception e) {
                            break awaitPrevious;
                        }
                        Boolean.TRUE.equals(previous);
                    }
                    CrashController controller = core.controller;
                    // The handler in place before this one is captured and handed to the new crash
                    // handler. The session-open task for this session id is queued on the worker
                    // before the new handler is installed.
                    Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                    ((SerialWorker) controller.workers.worker).post(new ActionRunnable(controller, 21, sessionId));
                    CodecSession crashListener = new CodecSession(2, controller);
                    MultiCallback controllerCallback = controller.analyticsCallback;
                    Thread.setDefaultUncaughtExceptionHandler(controller.crashHandler = new CancelToken(crashListener, fetchRequest,
                            defaultUncaughtExceptionHandler, controllerCallback));
                    // Exit info is recorded only on SDK_INT 30 and above.
                    if (Build.VERSION.SDK_INT >= 30) {
                        core.controller.recordExitInfo(sessionId);
                    }
                    // Start-up takes the async path when there was no init marker, or when the
                    // network permission is granted but no network is connected or connecting.
                    // Without the permission, the network is not checked at all.
                    if (!exists) {
                        break asyncInit;
                    }
                    if (coreContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) coreContext.getSystemService("connectivity")).getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                            break asyncInit;
                        }
                    }
                    // Synchronous start-up waits up to 3 seconds. An interrupt is re-flagged on
                    // the thread, and a timeout or task failure is ignored, so create may return
                    // while the task is still running on the worker.
                    Future<?> futureSubmit2 = ((SerialWorker) coreWorkers.worker).executor.submit(new InitTask(core, fetchRequest, 1));
                    try {
                        futureSubmit2.get(3L, timeUnit);
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                    } catch (ExecutionException | TimeoutException unused2) {
                    }
                } catch (Exception unused4) {
                    // Any exception during start-up clears the controller. The code then leaves
                    // both blocks, so no async init is queued, yet a reporter is still returned.
                    core.controller = null;
                }
                break initialization;
            }
            ((SerialWorker) coreWorkers.worker).post(new InitTask(core, fetchRequest, 0));
        }
        // Reached on every path that did not return null earlier, wrapping the core.
        result = new CrashReporter(core);
        System.currentTimeMillis();
        return result;
    }

    @Override
    public final void onImpression() {
        // Reports an impression event through the bound ad button.
        com.drameto.ads.AdButtonBinder adButtonBinder = (com.drameto.ads.AdButtonBinder) this.target;
        adButtonBinder.trackEvent("impression");
    }

    /**
     * Posts one gzip-compressed JSON batch and returns the status, a redirect location, or the
     * server's requested wait before the next request. Failures while connecting or writing become
     * status codes rather than exceptions. Anything thrown while reading the status or the
     * response body leaves through sneakyThrow.
     */
    public final CctHttpResponse sendRequest(CctHttpRequest request) throws IOException {
        try {
            TransportClient client = (TransportClient) this.target;
            URL url = (URL) request.url;
            if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
                String.format("Making request to: %s", url);
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Connecting times out after 30 s and reading after 130 s. Redirects are not followed,
            // so 301, 302 and 307 can be returned to the caller.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(130000);
            connection.setDoOutput(true);
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
            // The body is sent gzip-compressed as JSON, and a gzip response is accepted.
            connection.setRequestProperty("Content-Encoding", "gzip");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept-Encoding", "gzip");
            String apiKey = (String) request.apiKey;
            if (apiKey != null) {
                connection.setRequestProperty("X-Goog-Api-Key", apiKey);
            }
            // Connection failures end with 500, encoding and other I/O failures with 400.
            unreachable: {
                connectFailed: {
                    requestFailed: {
                        OutputStream outputStream;
                        Exception e;
                        IOException e1;
                        try {
                            // Opening the output stream makes the connection. Host and connect
                            // errors take the 500 path, while encoding and other I/O errors take
                            // the 400 path.
                            outputStream = connection.getOutputStream();
                        } catch (ConnectException | UnknownHostException e2) {
                            e1 = e2;
                            break connectFailed;
                        } catch (EncodingException | IOException e2) {
                            e = e2;
                            break requestFailed;
                        }
                        Throwable e2;
                        writeFailed: {
                            streamFailed: {
                                OutputStream stream;
                                try {
                                    // The batch is encoded through a buffered writer that sits
                                    // over a gzip stream on the connection.
                                    stream = new GZIPOutputStream(outputStream);
                                } catch (Throwable e3) {
                                    e2 = e3;
                                    break streamFailed;
                                }
                                try {
                                    com.google.firebase.encoders.DataEncoder encoderHolder = client.encoder;
                                    com.google.android.datatransport.cct.internal.BatchedLogRequest body = (com.google.android.datatransport.cct.internal.BatchedLogRequest) request.body;
                                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                                    // The JSON encoder's context is package-private to firebase-encoders-json: its
                                    // public encode builds it over the writer, adds the body and finishes the document.
                                    encoderHolder.encode(body, writer);
                                    writer.flush();
                                } catch (Throwable e3) {
                                    // When encoding fails, the gzip stream is closed with any
                                    // close failure added as suppressed, and the failure is
                                    // carried to the cleanup below.
                                    closeFailed: {
                                        try {
                                            stream.close();
                                        } catch (Throwable e4) {
                                            try {
                                                e3.addSuppressed(e4);
                                            } catch (Throwable e5) {
                                                e2 = e5;
                                                break closeFailed;
                                            }
                                        }
                                        try {
                                            throw e3;
                                        } catch (Throwable e4) {
                                            e2 = e4;
                                        }
                                    }
                                    break writeFailed;
                                }
                                try {
                                    // Closing the gzip stream writes its trailer. It must happen
                                    // before the response is read, so that the server receives a
                                    // complete body.
                                    stream.close();
                                } catch (Throwable e3) {
                                    e2 = e3;
                                    break streamFailed;
                                }
                                // The raw connection stream is closed next; a failure here is
                                // sorted into the same 500 and 400 paths.
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (ConnectException | UnknownHostException e3) {
                                        e1 = e3;
                                        break connectFailed;
                                    } catch (EncodingException | IOException e3) {
                                        e = e3;
                                        break requestFailed;
                                    }
                                }
                                int responseCode = connection.getResponseCode();
                                Integer integer = responseCode;
                                if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
                                    String.format("Status Code: %d", integer);
                                }
                                com.google.android.datatransport.runtime.logging.Logging.d("CctTransportBackend", "Content-Type: %s",
                                        connection.getHeaderField("Content-Type"));
                                com.google.android.datatransport.runtime.logging.Logging.d("CctTransportBackend", "Content-Encoding: %s",
                                        connection.getHeaderField("Content-Encoding"));
                                // A 200 body supplies the next-request wait. Any other
                                // non-redirect code, such as 503, is returned as it is, with no
                                // wait.
                                if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                                    if (responseCode != 200) {
                                        return new CctHttpResponse(responseCode, null, 0L, 0);
                                    }
                                    CctHttpResponse response;
                                    try (InputStream inputStream = connection.getInputStream()) {
                                        InputStream responseStream;
                                        // The body is decompressed only when the server marks it
                                        // gzip; the stream is closed on both success and failure.
                                        if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                                            responseStream = new GZIPInputStream(inputStream);
                                        } else {
                                            responseStream = inputStream;
                                        }
                                        try {
                                            long nextRequestMillis = com.google.android.datatransport.cct.internal.LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
                                            response = new CctHttpResponse(responseCode, null, nextRequestMillis, 0);
                                        } catch (Throwable e3) {
                                            if (responseStream != null) {
                                                try {
                                                    responseStream.close();
                                                } catch (Throwable e4) {
                                                    e3.addSuppressed(e4);
                                                }
                                            }
                                            throw e3;
                                        }
                                        if (responseStream != null) {
                                            responseStream.close();
                                        }
                                    }
                                    return response;
                                }
                                // Redirects are handed back with their target location.
                                String headerField = connection.getHeaderField("Location");
                                return new CctHttpResponse(responseCode, new URL(headerField), 0L, 0);
                            }
                        }
                        // Cleanup for a failed encode: the raw stream is closed with its failure
                        // suppressed into the original one, then the original is rethrown and
                        // sorted. Host or connect errors give 500, encoding and I/O errors give
                        // 400, and any other throwable propagates.
                        closeOutputFailed: {
                            Exception e3;
                            IOException e4;
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable e5) {
                                    try {
                                        if (false) {
                                            throw (ConnectException) null;
                                        }
                                        if (false) {
                                            throw (UnknownHostException) null;
                                        }
                                        e2.addSuppressed(e5);
                                    } catch (ConnectException | UnknownHostException e6) {
                                        e4 = e6;
                                        break unreachable;
                                    } catch (EncodingException | IOException e6) {
                                        e3 = e6;
                                        break closeOutputFailed;
                                    }
                                }
                            }
                            try {
                                throw e2;
                            } catch (ConnectException | UnknownHostException e5) {
                                e4 = e5;
                                break unreachable;
                            } catch (EncodingException | IOException e5) {
                                e3 = e5;
                            }
                        }
                    }
                    TransportLog.error("CctTransportBackend");
                    return new CctHttpResponse(400, null, 0L, 0);
                }
            }
            TransportLog.error("CctTransportBackend");
            return new CctHttpResponse(500, null, 0L, 0);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void addScreenshot(ScreenshotResult screenResult) {
        // A result is added only while the button is not flagged and the result belongs to the
        // event it shows, meaning eventName equals value; a null result is ignored. Failures are
        // reported instead of thrown.
        LegendView legendView = (LegendView) this.target;
        try {
            if (!legendView.flag && screenResult != null && screenResult.eventName.equals((String) legendView.value)) {
                ((ArrayList) legendView.discriminator).add(screenResult);
                legendView.updateCount();
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWScreenshotButton：存好後更新截圖按鈕出錯（不影響警報）", e);
        }
    }

    @Override
    public final void onUpdated(boolean z, boolean z2) {
        FullPageActivity fullPageActivity = (FullPageActivity) this.target;
        HashMap map = FullPageActivity.pendingTokens;
        // When the first flag is set, the thanks state is remembered and shown at once only if the
        // activity is resumed; otherwise the flag stays set.
        if (z) {
            fullPageActivity.showThanks = true;
            if (fullPageActivity.resumed) {
                fullPageActivity.showThanks();
            }
        }
    }

    @Override
    public final void onAdLoaded(com.drameto.ads.AdSelection adSelection) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 7:
                CalendarInfoView calendarInfoView = (CalendarInfoView) obj;
                int i3 = CalendarInfoView.DEFAULT_VALUE;
                DateEvent dateEvent;
                // A selection is turned into a DateEvent. Null content becomes an empty string, a
                // missing scrollable flag counts as true, and a missing text size becomes 0. A
                // null selection clears the event.
                if (adSelection != null) {
                    AdUnitFile.Creative creative = adSelection.creative;
                    dateEvent = new DateEvent();
                    dateEvent.setRenderer(creative.renderer);
                    String str = creative.content;
                    if (str == null) {
                        str = "";
                    }
                    dateEvent.setContent(str);
                    dateEvent.setUrl(creative.url);
                    dateEvent.setWebviewLinkMode(creative.webviewLinkMode);
                    Boolean bool = creative.scrollable;
                    dateEvent.setScrollable(bool == null || bool.booleanValue());
                    dateEvent.setTextColor(creative.textColor);
                    dateEvent.setBackgroundColor(creative.backgroundColor);
                    dateEvent.setTextSize(adSelection.textSize() != null ? adSelection.textSize().intValue() : 0);
                    dateEvent.setTextAlign(creative.textAlign);
                    dateEvent.setBlockWidth(creative.blockWidth);
                    dateEvent.setEventId(adSelection.houseAd.id);
                    dateEvent.setWebTitle(adSelection.webTitle());
                } else {
                    dateEvent = null;
                }
                calendarInfoView.dateEvent = dateEvent;
                // The ad label is shown only for a house ad whose level is ad, using its own label
                // text or the default badge string. Otherwise, and for a null selection, the label
                // is hidden with GONE.
                if (calendarInfoView.dateRowAdLabel != null) {
                    if (adSelection != null) {
                        AdUnitFile.HouseAd houseAd = adSelection.houseAd;
                        if ("ad".equals(com.drameto.ads.AdLevels.levelOf(houseAd))) {
                            calendarInfoView.dateRowAdLabel.setText(com.drameto.ads.WebViews.labelOrDefault(houseAd, calendarInfoView.getContext().getString(StringIds.ads_house_badge)));
                            calendarInfoView.dateRowAdLabel.setVisibility(0);
                        } else {
                            calendarInfoView.dateRowAdLabel.setVisibility(8);
                        }
                    } else {
                        calendarInfoView.dateRowAdLabel.setVisibility(8);
                    }
                }
                // The special event is refreshed only after both the event and the label have been
                // set.
                calendarInfoView.updateSpecialEvent();
                break;
            default:
                ForecastOneTownActivity forecastOneTownActivity = (ForecastOneTownActivity) obj;
                int i2 = ForecastOneTownActivity.DEFAULT_TAB_INDEX;
                // Default: turns the selection into background data. The image is loaded only when
                // the data says it has one and the item exists; otherwise the parallax images are
                // cleared. The text color is applied or reset, and the home view receives the same
                // data.
                BackgroundImageData backgroundImageData = AdBackgroundHelper.buildBackgroundData(adSelection);
                if (forecastOneTownActivity.backgroundParallaxView != null) {
                    if (backgroundImageData.hasBackgroundImage() && backgroundImageData.getBackgroundImageItem() != null) {
                        AppUtils.loadBackgroundImage(forecastOneTownActivity, forecastOneTownActivity.backgroundParallaxView, backgroundImageData.getBackgroundImageItem());
                    } else {
                        forecastOneTownActivity.backgroundParallaxView.clearImages();
                    }
                }
                if (backgroundImageData.getTextColor() != null) {
                    forecastOneTownActivity.applyForegroundColor(backgroundImageData.getTextColor());
                } else {
                    forecastOneTownActivity.resetForegroundColor();
                }
                HomeView homeView = (HomeView) forecastOneTownActivity.findViewById(ResourceIds3.view_home);
                if (homeView != null) {
                    homeView.applyBackgroundImage(backgroundImageData);
                }
                break;
        }
    }

    @Override
    public final void onResult(Object obj, boolean z) {
        // target is the screen's load task (DispatchRunnable4 kind 2), which holds the screen
        DispatchRunnable4 holder = (DispatchRunnable4) this.target;
        // Only frames of the first product are kept, skipping null frames and frames without an
        // image URL. A null index or an empty product list leaves an empty list, which still
        // replaces the activity's frames.
        ImageIndex imageIndex = (ImageIndex) obj;
        AnalysisAndPredictImageActivity analysisAndPredictImageActivity = (AnalysisAndPredictImageActivity) holder.target;
        ArrayList arrayList = new ArrayList<>();
        if (imageIndex != null) {
            List<ImageProduct> list = imageIndex.products;
            if (list != null && !list.isEmpty()) {
                ImageProduct imageProduct = imageIndex.products.get(0);
                if (imageProduct != null) {
                    List<ImageFrame> productFrames = imageProduct.frames;
                    if (productFrames != null) {
                        for (ImageFrame imageFrame : productFrames) {
                            if (imageFrame != null && imageFrame.imageUrl != null) {
                                arrayList.add(imageFrame);
                            }
                        }
                    }
                }
            }
        }
        int i2 = AnalysisAndPredictImageActivity.DEFAULT_POSITION;
        analysisAndPredictImageActivity.frames = arrayList;
        ReloadButtonController reloadButtonController = analysisAndPredictImageActivity.reloadController;
        if (reloadButtonController != null) {
            // The loading indicator is hidden with a delay, whether or not any frames arrived.
            reloadButtonController.hideLoadingDelayed();
        }
        ImageFrameAdapter pageAdapter = analysisAndPredictImageActivity.pageAdapter;
        if (pageAdapter != null) {
            ArrayList frames = analysisAndPredictImageActivity.frames;
            if (frames != null) {
                // The adapter gets the new list, then the current page is set again in a post so
                // the pager stays on the same position after the refresh. Failures here are
                // swallowed so that the tab step below still runs.
                try {
                    pageAdapter.items = frames;
                    pageAdapter.refresh();
                    int iCurrentItem = analysisAndPredictImageActivity.viewPager.getCurrentItem();
                    analysisAndPredictImageActivity.viewPager.post(() -> analysisAndPredictImageActivity.viewPager.setCurrentItem(iCurrentItem, false));
                    analysisAndPredictImageActivity.reportFrameChange();
                } catch (Exception | Error unused) {
                }
                // A new TabLayoutMediator is attached on every result, with tab titles taken from
                // the frames; its failures are swallowed too.
                try {
                    new TabLayoutMediator((TabLayout) analysisAndPredictImageActivity.findViewById(ViewIds.tab_layout), analysisAndPredictImageActivity.viewPager,
                            new FrameTabStrategy(analysisAndPredictImageActivity.frames)).attach();
                } catch (Exception | Error unused2) {
                }
            }
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab renderSlot, int i) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                // The tab title is the menu tab's title, or empty for a position outside the list,
                // and every tab gets the click listener. The live badge is set only on the
                // earthquake tab; with no adapter the index is -1, and no position matches.
                RefreshTask refreshTask = (RefreshTask) obj;
                MainActivity mainActivity = refreshTask.activity;
                try {
                    ArrayList tabs = mainActivity.tabPageAdapter.tabs;
                    renderSlot.setText(i >= 0 && i < tabs.size() ? ((MenuTab) tabs.get(i)).title : "");
                    renderSlot.view.setOnClickListener(new TabClickListener(refreshTask, 0));
                    TabPageAdapter tabPageAdapter = mainActivity.tabPageAdapter;
                    if (i == (tabPageAdapter == null ? -1 : tabPageAdapter.indexOfKey("earthquake"))) {
                        Boolean bool = (Boolean) EewCountdown.activeLive.getValue();
                        refreshTask.setBadgeVisible(renderSlot, bool != null && bool.booleanValue());
                    }
                } catch (Exception | Error unused) {
                }
                break;
            default:
                // Default: each tab gets the inflated item view, its title from tabTitles by
                // position, and a touch dispatcher over the tab view. Position 1 also gets the
                // live dot, shown when the live flag is true.
                EarthquakeTabView earthquakeTabView = (EarthquakeTabView) obj;
                // The custom view is set before update() and before the title, so the title lands
                // in the inflated layout.
                // setCustomView also updates the tab's view.
                renderSlot.setCustomView(LayoutInflater.from(renderSlot.view.getContext()).inflate(LayoutIds.view_quake_tab_item, renderSlot.view, false));
                renderSlot.setText(EarthquakeTabView.tabTitles[i]);
                renderSlot.view.setOnTouchListener(new TouchDispatcher(2, earthquakeTabView));
                if (i == 1) {
                    Boolean bool2 = (Boolean) EewCountdown.activeLive.getValue();
                    EarthquakeTabView.setLiveDotVisible(renderSlot, bool2 != null && bool2.booleanValue());
                }
                break;
        }
    }

    @Override
    public final void openEewGuideLink(String str) {
        // Logs the button press, then opens the link. On a locked screen it asks to dismiss the
        // lock and returns. When the screen is not locked, the manager is missing or the check
        // throws, the link goes straight to the browser through WebLinkRouter. Failures are
        // reported, not thrown.
        Activity activity = ((EewGuidePopup) this.target).callback.activity;
        Analytics.logButtonPress("eew_guide_link", "eew");
        try {
            KeyguardManager keyguardManager = activity.getSystemService(KeyguardManager.class);
            if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
                // The link is opened once the lock screen is dismissed.
                keyguardManager.requestDismissKeyguard(activity, new UnlockCallback(activity, str));
                return;
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWGuideWeb：解鎖請求出錯 ⇒ 直接試著打開", e);
        }
        try {
            WebLinkRouter.route(activity, str, WebLinkRouter.HttpOpen.BROWSER, null);
        } catch (Exception | Error e2) {
            AppUtil.reportSafely("EEWGuideWeb：打不開連結", e2);
        }
    }

    // Deferred handler of the native-component proxy (MultiCallback registers it); no interface declares it.
    public final void storeResult(com.google.firebase.inject.Provider valueProvider) {
        ((MultiCallback) this.target).delegate.set((MultiCallback) valueProvider.get());
    }

    @Override
    public final boolean handleDragTouch(MotionEvent motionEvent) {
        // Drives a scroll thumb by touch and returns true only while a drag is active, so events
        // are consumed only then. A disabled helper returns false at once.
        DragScrollHelper dragHelper = (DragScrollHelper) this.target;
        View view = dragHelper.thumbView;
        if (!dragHelper.enabled) {
            return false;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        Rect trackRect = dragHelper.getTrackRect();
        int action = motionEvent.getAction();
        // Actions follow MotionEvent: 0 is down, 1 up, 2 move and 3 cancel; up and cancel end a
        // drag.
        if (action != 0) {
            if (action == 1) {
                dragHelper.setDragging(false);
            }
            if (action == 2) {
                // A drag on the track starts once the finger has moved past the touch slop.
                if (!dragHelper.dragging && dragHelper.isInside(dragHelper.trackView, dragHelper.downX, dragHelper.downY) && Math.abs(y - dragHelper.downY) > dragHelper.touchSlop) {
                    // A drag that began on the thumb keeps the thumb's offset and measures from
                    // the previous y. One that began elsewhere on the track jumps the thumb so its
                    // center sits under the finger: y 300, track top 100 and thumb height 40 give
                    // offset 300 - 100 - 20 = 180.
                    if (dragHelper.isInside(view, dragHelper.downX, dragHelper.downY)) {
                        dragHelper.dragStartY = dragHelper.lastY;
                        dragHelper.dragStartOffset = dragHelper.currentOffset;
                    } else {
                        dragHelper.dragStartY = y;
                        dragHelper.moveThumbTo(dragHelper.dragStartOffset = (int) (y - trackRect.top - dragHelper.thumbHeight / 2.0f));
                    }
                    dragHelper.setDragging(true);
                }
                // While dragging, the thumb follows the finger from the drag start: the offset is
                // dragStartOffset plus y minus dragStartY, for example 180 + (320 - 300) = 200.
                if (dragHelper.dragging) {
                    int i = dragHelper.dragStartOffset;
                    dragHelper.moveThumbTo(((int) (y - dragHelper.dragStartY)) + i);
                }
            } else if (action == 3) {
                dragHelper.setDragging(false);
            }
        } else {
            dragHelper.downX = x;
            dragHelper.downY = y;
            // On down, a drag starts at once only when the thumb is visible (alpha above 0) and
            // touched. The down position is kept for the slop test on later moves.
            if (view.getAlpha() > 0.0f && dragHelper.isInside(view, x, y)) {
                dragHelper.dragStartY = y;
                dragHelper.dragStartOffset = dragHelper.currentOffset;
                dragHelper.setDragging(true);
            }
        }
        // lastY is stored after every event, so the next move can start a drag from the previous
        // position.
        dragHelper.lastY = y;
        return dragHelper.dragging;
    }

    @Override
    public final Object construct() {
        // Kind 11 calls the no-argument constructor in target. An InstantiationException becomes a
        // RuntimeException, while a throwing constructor or denied access is reported and null is
        // returned.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 11:
                Constructor constructor = (Constructor) obj;
                Object objNewInstance = null;
                try {
                    objNewInstance = constructor.newInstance(null);
                } catch (InstantiationException e2) {
                    throw new RuntimeException("Failed to invoke constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor) + "' with no args", e2);
                } catch (InvocationTargetException e3) {
                    AppUtil.reportSafely("Failed to invoke constructor '" + com.google.gson.internal.reflect.ReflectionHelper.constructorToString(constructor) + "' with no args", e3.getCause());
                } catch (IllegalAccessException e4) {
                    DiffDispatcher diffDispatcher = null; // the reflection filter is not consulted here
                    AppUtil.reportSafely("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e4);
                }
                return objNewInstance;
            default:
                // Default: allocates an instance of the class in target through Gson's
                // UnsafeAllocator, without running a constructor; a failure becomes a
                // RuntimeException that names the class.
                Class cls = (Class) obj;
                try {
                    return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(cls);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
        }
    }

    /** Rethrows a checked throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. Callers write
        // throw sneakyThrow(e) so the compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * The EEW screen's volume bar was let go after a drag (target is the ScreenHolder): the new
     * volume is logged like the screen's sound/vibrate/flash toggles. The bar itself only changes
     * the volume of the sound now playing (SeekBarListener kind 1); nothing is saved.
     */
    @Override
    public void onUserRelease(com.drameto.TaiwanWeatherInformation.earthquake.eew.VerticalSeekBar seekBar, int startProgress, int finalProgress) {
        // Only the final position is logged, as a string under percent; a release at 65 logs "65".
        ScreenHolder holder = (ScreenHolder) this.target;
        EventLogger.logParam(holder.context, "eew_screen_volume", "percent", String.valueOf(finalProgress));
    }
}

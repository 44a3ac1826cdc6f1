/*
 * Static bridge between the ad module and the host app: it holds the shared app, context and
 * network references, two worker pools and a Gson instance. Calls into app code are wrapped in
 * catch-all blocks that log through logAdError and fall back to a fixed answer. Most methods check
 * app first and return a neutral default while it is unset, so app must be assigned before ad code
 * gets real answers. refreshAds re-checks live banners and native controllers, and loadUnitData
 * fetches unit JSON across hosts under a deadline.
 */
package BriveVo;

import android.content.Context;
import android.net.Network;
import android.webkit.WebResourceRequest;

import com.drameto.ads.AdBannerView2;
import com.drameto.ads.AdUnitParser;
import com.drameto.ads.NativeAdController;
import com.drameto.TaiwanWeatherInformation.common.action.MenuAction;
import com.drameto.TaiwanWeatherInformation.common.action.MenuActionLauncher;
import com.drameto.TaiwanWeatherInformation.common.action.WebLinkRouter;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AdRuntime {

    /**
     * Most methods copy this volatile into a local and treat null as having no host app, answering
     * with a default instead of calling app code.
     */
    public static volatile PurchaseLicense app;

    /**
     * Together with app this decides isInitialized; requestUpload needs only this field.
     */
    public static volatile Context context;

    public static volatile AdCache adConfigHolder;

    public static volatile Network network;

    /**
     * Four threads serve runInBackground and two serve downloadExecutor; both queues are
     * unbounded, so execute does not refuse work for lack of queue space.
     */
    public static final ThreadPoolExecutor backgroundExecutor;
    public static final ThreadPoolExecutor downloadExecutor;




    /**
     * Built in the static block with PlaceholderHolder registered for Double and Float, both boxed
     * and primitive.
     */
    public static final Gson gson;

    /**
     * Without app, the answer is true exactly for URLs that AdUnitParser.isHttpUrl rejects. With
     * app, a blocked request gives true, otherwise WebLinkRouter decides, and any throwable also
     * gives true.
     */
    public static boolean routeWebLink(Context context, WebResourceRequest webResourceRequest) {
        String url = webResourceRequest.getUrl() != null ? webResourceRequest.getUrl().toString() : null;
        PurchaseLicense appInfoProvider = app;
        if (appInfoProvider == null) {
            return !AdUnitParser.isHttpUrl(url);
        }
        try {
            if (CardUtils.isBlockedRequest(webResourceRequest)) {
                return true;
            }
            return WebLinkRouter.route(context, webResourceRequest.getUrl() != null ? webResourceRequest.getUrl().toString() : null, WebLinkRouter.HttpOpen.IN_PAGE, null);
        } catch (Exception | Error e) {
            logAdError("routeWebLink: App 出錯 ⇒ 不理 " + url, e);
            return true;
        }
    }

    /**
     * Ads are allowed unless an active reward is reported; no app, or a failing check, falls
     * through to true.
     */
    public static boolean canShowAds() {
        PurchaseLicense appInfoProvider = app;
        if (appInfoProvider != null) {
            try {
                if (PurchaseManager.isAdRewardActive()) {
                    return false;
                }
            } catch (Exception | Error e) {
                logAdError("App 回答出不出廣告時出錯 ⇒ 不出廣告等級", e);
            }
        }
        return true;
    }

    public static boolean isInitialized() {
        return (app == null || context == null) ? false : true;
    }

    /**
     * Turns the JSON tree into a MenuAction through the shared gson and launches it with the
     * current reward state; no app, null JSON or any failure launches nothing.
     */
    public static void openAdMenuAction(Context context, JsonObject jsonObject, String source) {
        PurchaseLicense appInfoProvider = app;
        if (appInfoProvider == null) {
            return;
        }
        try {
            Gson parser = gson;
            TypeToken typeToken = TypeToken.get(MenuAction.class);
            MenuAction menuAction = (MenuAction) (jsonObject == null ? null : parser.fromJson(new JsonTreeReader(jsonObject), typeToken));
            if (menuAction != null) {
                MenuActionLauncher.launch(context, menuAction, source, PurchaseManager.isAdRewardActive());
            }
        } catch (Exception | Error e) {
            logAdError("App 打開廣告的點擊動作時出錯 ⇒ 不開", e);
        }
    }

    public static void runInBackground(Runnable runnable) {
        executeSafely(backgroundExecutor, "背景工作", runnable);
    }

    /**
     * Wraps runnable in a RunnableTask named taskName. With app set it is queued, and a refused
     * submission is logged and dropped; without app it runs at once on the calling thread.
     */
    public static void executeSafely(ExecutorService executorService, String taskName, Runnable runnable) {
        RunnableTask task = new RunnableTask(runnable, taskName);
        PurchaseLicense appInfoProvider = app;
        if (appInfoProvider != null) {
            try {
                executorService.execute(task);
                return;
            } catch (Exception | Error e) {
                logAdError(taskName.concat("排不進去（例 開不了新的執行緒）⇒ 這次不做"), e);
                return;
            }
        }
        task.run();
    }

    /**
     * Starts from ResourceLookup.EMPTY and swaps in an ActivityLocationProvider only when app
     * exists and AppUtil.errorReporter is set; if building the provider throws, EMPTY is kept.
     */
    public static ResourceLookup getConditionFacts(Context context) {
        ResourceLookup conditionFacts = ResourceLookup.EMPTY;
        if (app == null) {
            return conditionFacts;
        }
        boolean hasReporter;
        try {
            hasReporter = AppUtil.errorReporter != null;
        } catch (Exception | Error e) {
            logAdError("conditionFacts: App 出錯 ⇒ 當作什麼都拿不到", e);
            return conditionFacts;
        }
        if (hasReporter) {
            try {
                conditionFacts = new ActivityLocationProvider(context);
            } catch (Exception | Error ignored) {
            }
        }
        return conditionFacts;
    }

    /**
     * Any throwable from the slot lookup or the field read is logged and turned into null.
     */
    public static Integer getLoadDelaySec(String slotId) {
        try {
            return AdSlotConfigs.getSlot(slotId).loadDelaySec;
        } catch (Exception | Error e) {
            logAdError("loadDelaySec: 讀不到 " + slotId + " ⇒ 用頁面內建", e);
            return null;
        }
    }

    static {
        PlaceholderHolder numberAdapter = new PlaceholderHolder();
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(Double.class, numberAdapter);
        builder.registerTypeAdapter(Double.TYPE, numberAdapter);
        builder.registerTypeAdapter(Float.class, numberAdapter);
        builder.registerTypeAdapter(Float.TYPE, numberAdapter);
        gson = builder.create();
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(4, 4,
                        30L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        new NamedThreadFactory2("kny-ads", 0));
        // Even core threads exit after 30 idle seconds, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        backgroundExecutor = executor;
        ThreadPoolExecutor downloadPool =
                new ThreadPoolExecutor(2, 2,
                        30L, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(),
                        new NamedThreadFactory2("kny-ads-download", 0));
        downloadPool.allowCoreThreadTimeOut(true);
        downloadExecutor = downloadPool;

    }

    /**
     * Silent without app; the message gets a fixed prefix, and a failure inside the reporter is
     * swallowed so logging itself never throws.
     */
    public static void logAdError(String message, Throwable e) {
        if (app == null) {
            return;
        }
        try {
            AppUtil.reportSafely("廣告模組：".concat(message), e);
        } catch (Exception | Error ignored) {
        }
    }

    public static void refreshAds() {
        // Iterates a copy, so views attaching or detaching during handleConnectivity do not
        // disturb the loop.
        Iterator it = new ArrayList(AdBannerView2.attachedViews).iterator();
        while (it.hasNext()) {
            AdBannerView2 adBannerView2 = (AdBannerView2) it.next();
            try {
                // A banner is reloaded only if it has requested a load, is visible to the user,
                // and its lastBlockedState differs from canShowAds(); each failure is logged and
                // that banner skipped.
                if (adBannerView2.loadRequested && canShowAds() != adBannerView2.lastBlockedState && adBannerView2.visibleToUser) {
                    adBannerView2.handleConnectivity();
                }
            } catch (Exception | Error e) {
                logAdError("去廣告變了，重挑時出錯（略過這一條）", e);
            }
        }
        // Every live native controller is revalidated, again over a copy of the list.
        Iterator it2 = new ArrayList(NativeAdController.liveControllers).iterator();
        while (it2.hasNext()) {
            NativeAdController nativeAdController = (NativeAdController) it2.next();
            try {
                nativeAdController.revalidate();
            } catch (Exception | Error e2) {
                logAdError(nativeAdController.slotId + " 去廣告變了，重挑時出錯（略過）", e2);
            }
        }
    }

    /**
     * True only when app exists and LocalSettings.isLfaulEnabled() returns true; errors count as
     * false.
     */
    public static boolean isAdRemovalAuthorized() {
        if (app != null) {
            try {
                if (LocalSettings.isLfaulEnabled()) {
                    return true;
                }
            } catch (Exception | Error e) {
                logAdError("App 回答有沒有解除廣告授權時出錯 ⇒ 當沒有", e);
            }
        }
        return false;
    }

    /**
     * Default is 6000 ms. A config read failure is reported and keeps 6000; if reporting also
     * fails, 6000 is returned at once.
     */
    public static long getAdSystemTimeoutMs() {
        PurchaseLicense appInfoProvider = app;
        long adSystemTimeoutMs = 6000;
        if (appInfoProvider != null) {
            try {
                adSystemTimeoutMs = ConfigManager.getInstance(appInfoProvider.context).config.adSystemTimeoutMs();
            } catch (Exception | Error e) {
                try {
                    AppUtil.reportSafely("AdSystemBridge.adSystemTimeoutMs：讀不到 app-config ⇒ 用內建", e);
                    adSystemTimeoutMs = 6000L;
                } catch (Exception | Error e2) {
                    logAdError("App 給失效時限時出錯 ⇒ 用內建 6 秒", e2);
                    return 6000L;
                }
            }
        }
        // A configured value of zero or less is replaced too, e.g. -1 gives 6000.
        return adSystemTimeoutMs > 0 ? adSystemTimeoutMs : 6000;
    }

    /**
     * Allowed only when app is present and EEWActivity is not alive; errors count as not allowed.
     */
    public static boolean isContentUpdateAllowed() {
        if (app == null) {
            return false;
        }
        try {
            return !EEWActivity.isAlive;
        } catch (Exception | Error e) {
            logAdError("contentUpdateAllowed: App 出錯 ⇒ 當成不行", e);
            return false;
        }
    }

    public static void requestUpload() {
        Context appContext = context;
        if (appContext == null) {
            return;
        }
        try {
            Context applicationContext = appContext.getApplicationContext();
            // The application context goes to the task; runInBackground then queues it, or runs it
            // inline when app is unset.
            runInBackground(new ContextTask(applicationContext, 2));
        } catch (Exception | Error e) {
            logAdError("requestUpload 失敗（下次再送）", e);
        }
    }


    /**
     * Uses the registered endpoint for the unit path or builds a fallback over
     * UnitRegistry.DEFAULT_SOURCES. Without a secondary failover the first primary host is tried
     * once; otherwise executeWithFailover spreads the request over the primary hosts, bounded by
     * timeoutMs and the deadline.
     */
    public static String loadUnitData(String unitId, long timeoutMs) throws com.drameto.ads.AdSystemHttp$UnitFailure {
        long now = System.currentTimeMillis();
        TownPreferences holder = UnitRegistry.findUnit("/v1/unit/{unitId}.json", unitId);
        if (holder == null) {
            holder = new TownPreferences(2, UnitRegistry.DEFAULT_SOURCES, HostFailover.hostsTracker, "/v1/unit/{unitId}.json");
        }
        // Absolute cutoff, e.g. now at 1000 ms with timeoutMs 6000 gives 7000.
        final long deadline = now + timeoutMs;
        final HttpRequestTask unitFetchTask = new HttpRequestTask(holder, unitId, now);
        HostFailover secondary = (HostFailover) holder.secondary;
        List primary = (List) holder.primary;
        return (String) (secondary == null
                ? unitFetchTask.execute((String) primary.get(0), timeoutMs)
                : secondary.executeWithFailover(primary, UnitRegistry.getSelectionStrategy(),
                        timeoutMs, deadline, new MultiTypeHandler(4), unitFetchTask));
    }
}

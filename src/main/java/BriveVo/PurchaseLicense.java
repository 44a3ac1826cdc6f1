/*
 * Connects the app to the ad module at startup and then answers the ad module's questions about
 * the app. The static initialize builds one PurchaseLicense and stores it in AdRuntime.app. It
 * also sets up the shared AdRuntime fields, an HTTP cache, background tasks, a lifecycle observer,
 * a daily network-bound download job, a network callback, ad unit ids and a rewarded-ad listener.
 * Afterwards, the instance methods supply the version code, say whether ads are shown for a
 * screen, and fill ad profile and session data from settings.
 */
package BriveVo;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.utils.NetworkRequestCompat;

import com.drameto.TaiwanWeatherInformation.MyApplication;
import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;
import com.drameto.TaiwanWeatherInformation.common.model.billing.PurchaseStatus;
import com.drameto.ads.AdContentManifestWorker;
import com.drameto.ads.AdManager;
import com.drameto.ads.AdProfile;
import com.drameto.ads.AdSession;
import com.drameto.ads.RewardedAdController;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import okhttp3.Cache;
import okhttp3.MediaType;

/** 廣告模組對 App 的橋接。 */
public final class PurchaseLicense implements Tagged2 {
    /**
     * One shared store, registered as a rewarded-ad listener as the last step of initialize.
     */
    public static final RewardedWatchStore HOLDER = new RewardedWatchStore();

    /**
     * Null means the code has not been read yet or the last read failed, so a failed read is
     * retried on the next call.
     */
    public volatile String cachedAppVersionCode;

    /**
     * Always the application context, so this long-lived bridge keeps no reference to a single
     * screen.
     */
    public final Context context;

    public PurchaseLicense(MyApplication application) {
        context = application.getApplicationContext();
    }

    /**
     * A null type and any type not listed both give "none"; for example ANNUAL gives
     * "subscription_annual".
     */
    public static String toKey(PurchaseStatus.PurchaseType purchaseType) {
        if (purchaseType == null) {
            return "none";
        }
        switch (purchaseType) {
            case PERMANENT:
                return "permanent";
            case MONTHLY:
                return "subscription_monthly";
            case QUARTERLY:
                return "subscription_quarterly";
            case ANNUAL:
                return "subscription_annual";
            default:
                return "none";
        }
    }

    public static void initialize(MyApplication application) {
        PurchaseLicense license = new PurchaseLicense(application);

        com.google.gson.Gson adGson = AdRuntime.gson;
        AdRuntime.context = application.getApplicationContext();
        AdRuntime.adConfigHolder = new AdCache(application);
        MediaType jsonMediaType = ApiClient3.JSON;
        try {
            File filesDir = application.getFilesDir();
            File cDir = new File(filesDir, "kny_ads");
            File httpCacheDir = new File(cDir, "http");
            // Caps the response cache at 2 * 1024 * 1024 = 2,097,152 bytes under
            // filesDir/kny_ads/http; if this fails, the error is logged and startup goes on
            // without a cache.
            ApiClient3.clientFactory = new Cache(httpCacheDir, 2 * 1024 * 1024L);
        } catch (Exception | Error e) {
            AdRuntime.logAdError("開不了快取（照樣能抓，只是每次都整份下載）", e);
        }

        // The shared context and config holder are assigned before the bridge is published here
        // and before the background tasks below are started.
        AdRuntime.app = license;

        AdRuntime.runInBackground(new ContextTask(application, 1));

        AdRuntime.runInBackground(new BackgroundTask2(4));

        // attach runs before the observer is added to primaryState.
        HandlerState.INSTANCE.attach(application);
        HandlerState.INSTANCE.primaryState.addObserver(new BannerLifecycleObserver(1, application));

        // 每天排一次廣告內容總目錄的下載，需有網路
        try {
            Class<AdContentManifestWorker> workerClass = AdContentManifestWorker.class;
            TimeUnit unit = TimeUnit.DAYS;
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(workerClass, 1L, unit);
            LinkedHashSet set = new LinkedHashSet<>();
            NetworkType networkType = NetworkType.CONNECTED;
            NetworkRequestCompat requestSpec = new NetworkRequestCompat(null);
            Set triggers = Collections.unmodifiableSet(set);
            // Network connectivity is the only requirement: the four false flags turn off
            // charging, idle, battery and storage conditions, and the trigger set is empty.
            Constraints constraints = new Constraints(requestSpec, networkType, false, false, false, false, -1L, -1L, triggers);
            builder.setConstraints(constraints);
            PeriodicWorkRequest request = builder.build();
            // KEEP leaves an already scheduled job with this name untouched, so calling initialize
            // on every launch does not restart the one-day period.
            WorkManager.getInstance(application).enqueueUniquePeriodicWork("kny_ads_content_manifest", ExistingPeriodicWorkPolicy.KEEP, request);
        } catch (Exception | Error e) {
            AdRuntime.logAdError("總目錄排每天一次失敗（下次開 App 再排）", e);
        }

        try {
            // The active network is read once as a starting value, and later changes to the
            // default network go to AdNetworkCallback; a null manager skips both steps.
            ConnectivityManager connectivityManager = application.getSystemService(ConnectivityManager.class);
            if (connectivityManager != null) {
                AdRuntime.network = connectivityManager.getActiveNetwork();
                connectivityManager.registerDefaultNetworkCallback(new AdNetworkCallback());
            }
        } catch (Exception | Error e) {
            AdRuntime.logAdError("看不到網路換了沒（輪流照樣在 App 回到前景時再開始）", e);
        }

        com.google.gson.Gson gson = AdRuntime.gson;
        // A null unit id becomes "", so these loadingId fields are never set to null here.
        AdManager.getInstance("fc0e3f58-5ed2-4919-ba63-8add3b731b02").loadingId = AdUnitIds.primaryUnitId == null ? "" : AdUnitIds.primaryUnitId;
        AdManager.getInstance("e8e8ad55-2754-4146-8407-3a05f790d847").loadingId = AdUnitIds.secondaryUnitId == null ? "" : AdUnitIds.secondaryUnitId;
        AdManager.getInstance("dce88721-abd9-4a6d-9e8a-103fdbcc4604").loadingId = AdUnitIds.tertiaryUnitId == null ? "" : AdUnitIds.tertiaryUnitId;
        // These keys are only looked up; no loadingId is assigned to them.
        AdManager.getInstance("67a5c520-cd00-4c9d-b316-1277d0865d06");
        AdManager.getInstance("33ff43a2-e598-499c-bd53-5a9fd7a99271");
        AdManager.getInstance("7efed3e7-4359-4360-a5a2-d93d88d5e944");
        AdManager.getInstance("8e21d66a-d881-4006-9a6e-f497faa4904a");
        AdManager.getInstance("d5c8d05b-ccca-40f8-a6b6-fabb07e306c0");
        AdManager.getInstance("d6bc9592-b379-4c0b-8333-b09b88917e92");
        AdManager.getInstance("9c61be66-96cf-4156-810c-624ca89f1f68");
        AdManager.getInstance("b72ecf8d-b07d-412d-9a6f-84328dab7360").loadingId = AdUnitIds.quaternaryUnitId == null ? "" : AdUnitIds.quaternaryUnitId;
        RewardedAdController.getInstance("3da73f09-6941-42c8-ba29-9ad6f85b6248").defaultUnitId = AdUnitIds.rewardedUnitId == null ? "" : AdUnitIds.rewardedUnitId;
        // This controller gets the same default unit id, plus the key of the controller above as
        // its fallbackUnitId.
        RewardedAdController rewardedAdController = RewardedAdController.getInstance("42ba2ff9-9764-494c-99b0-64d4a25a4f8f");
        rewardedAdController.defaultUnitId = AdUnitIds.rewardedUnitId == null ? "" : AdUnitIds.rewardedUnitId;
        rewardedAdController.fallbackUnitId = "3da73f09-6941-42c8-ba29-9ad6f85b6248";

        EventHandle.dataMapper = new WeatherDataMapper(18);

        RewardedAdController.addListener(HOLDER);
    }

    /**
     * Returns the cached value when there is one; otherwise it reads the package's long version
     * code, for example 412 becomes "412", and caches it, or reports the failure and returns null.
     */
    public final String getAppVersionCode() {
        String cached = cachedAppVersionCode;
        if (cached != null) return cached;
        try {
            return cachedAppVersionCode = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode());
        } catch (Exception | Error e) {
            AppUtil.reportSafely("AdSystemBridge.apiAppVersionCode：取版號失敗（廣告模組 X-App-Version-Code 這次不帶）", e);
            return null;
        }
    }

    // 不同頁面、不同準則。查不到所在頁面就沿用整體預設
    public final boolean isAdEnabled(Context context) {
        // Config is read through the app context, while the parameter context is only used to find
        // the screen.
        ConfigManager configManager = ConfigManager.getInstance(this.context);
        AppConfig.AdKind adKind = AppConfig.AdKind.BANNER;
        String placement = null;
        // Unwraps ContextWrapper layers until a BaseActivity2 is found, for example a theme
        // wrapper around an activity takes one getBaseContext step; a context that is not a
        // wrapper ends the search with placement still null.
        while (true) {
            BaseActivity2 activity;
            try {
                if (!(context instanceof ContextWrapper)) {
                    break;
                }
                if (!(context instanceof BaseActivity2)) {
                    context = ((ContextWrapper) context).getBaseContext();
                    continue;
                }
                activity = (BaseActivity2) context;
            } catch (Exception | Error e) {
                AppUtil.reportSafely("AdSystemBridge.placementOf：找不到所在的頁面", e);
                break;
            }
            try {
                placement = activity.getScreenGroup();
            } catch (Exception | Error e) {
                // 讀不到頁面代號就沿用預設
            }
            break;
        }
        // The ad kind is always BANNER on this path.
        return configManager.config.adEnabled(adKind, placement);
    }

    public final void fillAppInfo(Context context, AdProfile profile, AdSession session) {
        if (profile != null) {
            try {
                int nightMode = AppCompatDelegate.getDefaultNightMode();
                // Night mode 2 (MODE_NIGHT_YES) forces dark and 1 (MODE_NIGHT_NO) forces light;
                // any other value follows the configuration, where uiMode & 48 (the night mask)
                // equal to 32 means night, for example follow-system on a night-themed device
                // gives "dark".
                profile.uiMode = nightMode == 2 || (nightMode != 1 && (context.getResources().getConfiguration().uiMode & 48) == 32) ? "dark" : "light";
            } catch (Exception | Error e) {
                AppUtil.reportSafely("AdSystemBridge.fillAppInfo：深淺色讀不到", e);
            }
            try {
                // The location mode comes from the TownPreferences(context, 1) auto mode. A failure
                // leaves the profile's earlier value.
                profile.locationMode = new TownPreferences(context, 1).resolveAutoMode()
                        ? "auto"
                        : "manual";
            } catch (Exception | Error e) {
                AppUtil.reportSafely("AdSystemBridge.fillAppInfo：主要地點的定位方式讀不到", e);
            }
        }

        if (session != null) {
            try {
                // Days are set only when both times are positive and the last open is not earlier
                // than the previous one; otherwise the session keeps its earlier value.
                Integer days = null;
                long previousOpenTime = 0;
                // A failed read leaves 0, which stops the day count below.
                try { previousOpenTime = LocalSettings.getInstance(context).getLong("app_previous_open_time"); } catch (Exception e) {}
                long lastOpenTime = 0;
                if (context != null) {
                    try { lastOpenTime = LocalSettings.getInstance(context).getLong("app_last_open_time"); } catch (Exception e) {}
                }
                if (previousOpenTime > 0 && lastOpenTime > 0 && lastOpenTime >= previousOpenTime) {
                    // Integer division truncates, so 1.9 days (164,160,000 ms) gives 1 and
                    // 259,200,000 ms gives 3.
                    days = (int) ((lastOpenTime - previousOpenTime) / 86400000L);
                }
                if (days != null) {
                    session.daysSinceLastOpen = days;
                }
            } catch (Exception | Error e) {
                AppUtil.reportSafely("AdSystemBridge.fillAppInfo：上次打開的時間讀不到", e);
            }
        }
    }
}

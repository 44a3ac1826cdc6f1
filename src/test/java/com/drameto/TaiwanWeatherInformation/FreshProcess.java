package com.drameto.TaiwanWeatherInformation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Puts the process-wide state back to what a freshly started app process has. Robolectric gives each
 * test a new application, new files and new preferences, but the JVM (and so every static field) lives
 * through the whole run: singletons would keep the previous test's context, stores and settings, and
 * flags and caches its values. TestMyApplication calls this before the app starts, for every test, and
 * ends the test's background threads when the test ends (as the process would end).
 */
public final class FreshProcess {
    /** The threads a test started (WorkManager's workers); they end with the test. */
    private static final List<ExecutorService> executors = new ArrayList<>();

    private FreshProcess() {
    }

    /** The test now running, as a process: it dies when the test ends. */
    public static final class Life {
        public volatile boolean alive = true;
    }

    private static Life life = new Life();

    public static synchronized Life life() {
        return life;
    }

    public static synchronized ExecutorService track(ExecutorService executor) {
        executors.add(executor);
        return executor;
    }

    /**
     * Ends the test's worker threads and waits for them, before the test's databases close: a worker
     * still running would otherwise report to the next test's main thread with this test's database.
     * Work finishing on other threads (a worker's own) is dropped by the main-thread executor of
     * AppServer.startWorkManager once its test has ended.
     */
    public static synchronized void end() throws InterruptedException {
        life.alive = false;
        life = new Life();
        for (ExecutorService e : executors) e.shutdownNow();
        // a worker waiting for the (no longer running) main thread is left behind, as a killed process leaves it
        for (ExecutorService e : executors) e.awaitTermination(5, TimeUnit.SECONDS);
        executors.clear();
    }

    public static void reset() {
        // stores, config and the URL table (they hold the previous test's context, files and server)
        BriveVo.SettingsStore.instances.clear();
        BriveVo.SettingsStore.appContext = null;
        BriveVo.ConfigManager.instance = null;
        BriveVo.ApiClient.instance = null;
        BriveVo.ApiClient3.client = null;
        BriveVo.ApiClient3.clientFactory = null;
        BriveVo.ApiUrlRegistry.binder = null;
        BriveVo.ApiUrlRegistry.urlBatches = Collections.EMPTY_MAP;
        BriveVo.ApiUrlRegistry.cacheMaxAge = 3600;
        BriveVo.ApiUrlRegistry.batchDelay = 10;
        BriveVo.ApiUrlRegistry.retryCount = 3;
        BriveVo.ApiUrlRegistry.responseCache.entries.clear();
        // host failover: blocks, pauses and failed rounds all start empty
        BriveVo.HostFailover.trackers.clear();
        for (BriveVo.HostFailover t : new BriveVo.HostFailover[] {BriveVo.HostFailover.startTracker, BriveVo.HostFailover.hostsTracker}) {
            synchronized (t) {
                t.marks.clear();
                t.stateLoaded = false;
                t.failedRounds = 0;
                t.roundFailedAt = t.nextRoundAt = t.pausedAt = t.pausedUntil = 0L;
            }
        }
        BriveVo.UnitRegistry.units.clear();
        set(BriveVo.UnitRegistry.class, "manifestHosts", Collections.EMPTY_LIST);
        set(BriveVo.UnitRegistry.class, "manifestHostsAt", 0L);
        ((Map) get(BriveVo.UnitRegistry.class, "overrides")).clear();

        // singletons built on first use
        BriveVo.ActionModeCallback.instance = null;
        BriveVo.ActivityRegistry.instance = null;
        BriveVo.AdRequest2.instance = null;
        BriveVo.AlertManager.instance = null;
        BriveVo.AnalyticsEventLogger.instance = null;
        BriveVo.AnnouncementClient.instance = null;
        BriveVo.AnnouncementRepository.instance = null;
        BriveVo.AnnouncementRepository.backend = null;
        BriveVo.CacheKeeper.instance = null;
        BriveVo.CheckinStateStore.store = null;
        BriveVo.CitySelectionManager.instance = null;
        BriveVo.EewDataManager.instance = null;
        BriveVo.EewGuideCache.instance = null;
        BriveVo.EewHistoryRepository.contextInstance = null;
        BriveVo.EewHistoryRepository.defaultInstance = null;
        BriveVo.EewPreferenceManager.cachedInstance = null;
        BriveVo.EewPreferenceManager.sharedInstance = null;
        BriveVo.EewPreferenceManager.instance = null;
        BriveVo.FavoriteLocationManager.instance = null;
        BriveVo.FavoriteTownManager.instance = null;
        BriveVo.FcmTokenStore.instance = null;
        BriveVo.FlashTorchController.instance = null;
        BriveVo.ForecastManager.instance = null;
        BriveVo.ForegroundCoordinator.instance = null;
        BriveVo.LocalSettings.instance = null;
        BriveVo.MenuManifestLoader.instance = null;
        BriveVo.PreferenceStore.instance = null;
        BriveVo.SessionManager.instance = null;
        BriveVo.SharedStateHolder.instance = null;
        BriveVo.SyncManager.instance = null;
        BriveVo.TaggedHelper.instance = null;
        BriveVo.TaskQueue.sInstance = null;
        BriveVo.TownInfoRepository.instance = null;
        BriveVo.TownLocator.instance = null;
        BriveVo.TownPreferences.cachedInstance = null;
        BriveVo.TownSyncManager.instance = null;
        BriveVo.WeatherNotificationManager.instance = null;
        BriveVo.AppStats.prefs = null;
        com.drameto.TaiwanWeatherInformation.common.core.db.room.TownFavoriteDatabase.instance = null;
        com.drameto.TaiwanWeatherInformation.common.core.gis.room.AppDataRoomDb.instance = null;
        com.drameto.TaiwanWeatherInformation.common.db.room.ListDatabase.instance = null;
        com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache.instance = null;
        com.drameto.TaiwanWeatherInformation.common.store.room.WeatherCacheDatabase.instance = null;
        com.drameto.TaiwanWeatherInformation.earthquake.eew.db.room.EEWHistoryDatabase.instance = null;
        com.drameto.TaiwanWeatherInformation.weathernews.db.room.NewsOverlayDatabase.INSTANCE = null;

        // what the app's start and its screens set up or remember
        set(BriveVo.AppInitializer.class, "initialized", false);
        BriveVo.AdRuntime.app = null;
        BriveVo.AdRuntime.context = null;
        BriveVo.AdRuntime.adConfigHolder = null;
        BriveVo.AdRuntime.network = null;
        BriveVo.Analytics.appContext = null;
        BriveVo.Analytics.lastEventName = null;
        BriveVo.Analytics.lastEventTime = 0L;
        BriveVo.EventLogger.client = null;
        BriveVo.EventLogger.initialized = false;
        BriveVo.EventLogger.sink = null;
        BriveVo.EventLogger.pending.clear();
        BriveVo.EventLogger.pendingOpenIndex = -1;
        BriveVo.EventLogger.flushScheduled = false;
        BriveVo.EventLogger.openTimeMillis = 0L;
        BriveVo.EewErrorLogger.logFile = null;
        BriveVo.EewErrorLogger.appContext = null;
        BriveVo.EewMonitor.latest = null;
        BriveVo.EewPrefetch.lastPrefetchTime = 0L;
        BriveVo.EewPrefetch.latest = null;
        BriveVo.EewPrefetch.prefetching.set(false);
        // the EEW countdown: no deadline, off, and no earlier test's screen observing it
        BriveVo.EewCountdown.deadlineMillis = 0L;
        BriveVo.EewCountdown.activeLive.observers.clear();
        BriveVo.EewCountdown.activeLive.activeCount = 0;
        BriveVo.EewCountdown.activeLive.data = Boolean.FALSE;
        BriveVo.ExpiryGuard.expiresAtMillis = 0L;
        BriveVo.FetchState.lastFetchMillis = 0L;
        BriveVo.ForegroundTracker.lastResumeMillis = 0L;
        BriveVo.HomeLocationHelper.currentTownId = null;
        BriveVo.HomeLocationHelper.targetTown = null;
        BriveVo.HomeLocationHelper.listeners.clear();
        BriveVo.HomeLocationFragment.lastGuideVisible = null;
        BriveVo.EarthquakeTabView.instanceRef = null;
        BriveVo.MessageReceiptRound.cachedDeviceId = null;
        BriveVo.NewsUrlReporter.reportedUrls.clear();
        BriveVo.PermissionBannerView.initialized = false;
        BriveVo.PermissionBannerView.bannerVisible = false;
        BriveVo.PushRegistration.inProgress.set(false);
        BriveVo.PushRegistration.pendingCallbacks.clear();
        BriveVo.PushRegistration.registrationCallback = null;
        BriveVo.CheckinUploader.running.set(false);
        BriveVo.LegacyIdsReporter.sendInProgress.set(false);
        BriveVo.SurveyPreloader.running.set(false);
        BriveVo.SurveySession.active = null;
        BriveVo.SurveySession.ended = false;
        BriveVo.SurveySession.endReason = null;
        BriveVo.SurveySession.appContext = null;
        BriveVo.SurveySession.startedAtMillis = 0L;
        BriveVo.TermsConsentDialog.current = null;
        BriveVo.UpgradeMigration.committedThisRun = false;
        BriveVo.UpgradeMigration.running.set(false);
        BriveVo.UpgradeMigration.runScheduled.set(false);
        BriveVo.UpgradeMigration.topicsStarted.set(false);
        BriveVo.UsageQueueManager.scheduledFuture = null;
        BriveVo.UsageQueueManager.pendingUpload = null;
        BriveVo.UsageQueueManager.lastFlushMillis = 0L;
        com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity.isAlive = false;
        com.drameto.TaiwanWeatherInformation.fcm.FCMProtocol.pendingTask = null;
        com.drameto.TaiwanWeatherInformation.fcm.FCMProtocol.alarmRingtone = null;
        com.drameto.ads.AdContentManifest.refreshEnabled = false;
        com.drameto.ads.AdContentManifest.downloadRunning.set(false);
        com.drameto.ads.AdContentManifest.manifestDirty.set(false);
        com.drameto.ads.AdContentManifest.fetching.set(false);
        com.drameto.ads.AdContentManifest.retryCount.set(0);
        com.drameto.ads.AdContentManifest.mergeCounts.clear();
        com.drameto.ads.AdContentManifest.units.clear();
        com.drameto.ads.AdManager.cache.clear();
        com.drameto.ads.AdImageCollector.cache.clear();
        com.drameto.ads.LevelCapStore.cache.clear();
        com.drameto.ads.RewardedAdController.cache.clear();
        com.drameto.ads.RewardedAdController.listeners.clear();
        com.drameto.ads.FullPageActivity.pendingTokens.clear();
        com.drameto.ads.NativeAdController.registry.clear();
        BriveVo.PendingEventQueue.pendingEvents = null;
        com.drameto.ads.AdProfileBuilder.currentVersion = null;
        BriveVo.PendingEventQueue.flushScheduled.set(false);
        BriveVo.AdSlotConfigs.CACHE.clear();
        BriveVo.BillingClient2.productTypeCache.clear();
        BriveVo.BillingClient2.productDetailsCache.clear();
        BriveVo.RewardStore.cache = null;
        BriveVo.RewardStore.cache2.clear();
        BriveVo.PrefsStore.opened.clear();
        // the app's process lifecycle: no activity started yet, and no observer of an earlier process
        BriveVo.HandlerState state = BriveVo.HandlerState.INSTANCE;
        state.startedCount = state.resumedCount = 0;
        state.pauseDispatched = state.stopDispatched = true;
        try {
            field(BriveVo.HandlerState.class, "primaryState").set(state, new androidx.lifecycle.LifecycleRegistry(state));
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }

        // library state of the same kind: a WorkManager exists once the app (or a test) starts one, and
        // FileProvider keeps the roots it read (the previous test's dirs)
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        set(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
        ((Map) get(androidx.core.content.FileProvider.class, "sCache")).clear();
        // FirebaseApp, which the process's FirebaseInitProvider starts anew, and FCM's token store (its context)
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        set(com.google.firebase.messaging.FirebaseMessaging.class, "store", null);
    }

    private static Field field(Class<?> c, String name) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    private static Object get(Class<?> c, String name) {
        try {
            return field(c, name).get(null);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private static void set(Class<?> c, String name, Object value) {
        try {
            field(c, name).set(null, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}

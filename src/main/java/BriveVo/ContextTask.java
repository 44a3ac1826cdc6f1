package BriveVo;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.drameto.TaiwanWeatherInformation.common.model.billing.PurchaseStatus;
import com.drameto.ads.AdContentManifest;
import com.drameto.ads.AdEventUploadWorker;

/**
 * A job on the application context, picked by kind:
 * 0 and 1 sync the ad content manifest and its units (0 is queued when a unit is added, 1 when
 * the periodic check is due; the caller has set downloadRunning), 2 queues the ad events' upload
 * (AdRuntime.requestUpload), 4 clears Glide's memory cache
 * (main thread), 13 sets the chart display modes as analytics user properties after a town chart
 * switched between chart and text (chart_mode_hourly, chart_mode_weekly), 15 sets the analytics
 * user properties (ad-free licence, push categories,
 * location mode) when the main screen resumes, 24 reloads the favourite towns (after the upgrade
 * moved the old ones in), 23 schedules the status-bar weather updates after a migration step
 * committed, 10 prefetches the EEW list when the EEW tab opens (EewPrefetch), 27 sends
 * the queued usage records when due (UsageWorker), 29 queues one status-bar weather run now (the periodic refresh is
 * scheduled next to it), 18 fetches the remote content again after the settings cleared the
 * cache (main thread), 19 sends the purchase reports an earlier run kept (first start of the
 * process), 28 starts the house-ad manifest's periodic check when the app comes to the foreground
 * (the EEW screen is not up). Each further kind's behaviour comes with its caller.
 */
public final class ContextTask implements Runnable {

    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (this.kind) {
            case 0:
            case 1:
                try {
                    // Cleared before the sync, so a unit added while it runs queues another pass.
                    AdContentManifest.manifestDirty.set(false);
                    AdContentManifest.syncManifest(context);
                } catch (Exception | Error e) {
                    AdRuntime.logAdError("下載工作出錯（下次再試）", e);
                } finally {
                    // Cleared before the follow-up, so that pass can claim the flag.
                    AdContentManifest.downloadRunning.set(false);
                    if (AdContentManifest.manifestDirty.get()) AdContentManifest.enqueueDownload();
                }
                return;
            case 13:
                // The modes are read back from the chart prefs the switch has just saved.
                Analytics.setUserPropertySafe("chart_mode_hourly",
                        ForecastChartSettings.isModeText(context, "hourly") ? "text" : "chart");
                Analytics.setUserPropertySafe("chart_mode_weekly",
                        ForecastChartSettings.isModeText(context, "weekly") ? "text" : "chart");
                return;
            case 4:
                // Glide's memory cache may only be cleared on the main thread.
                Glide.get(context).clearMemory();
                return;
            case 15: {
                // The main screen came back: the user properties follow the current settings.
                PurchaseStatus purchase = LocalSettings.getPurchaseStatus();
                Analytics.logAdFreeLicense(purchase.isAdUnlocked() ? purchase.getPurchaseType() : null);
                SettingsStore prefs = SettingsStore.getInstance(context, "user_preferences");
                Analytics.logPushCategories(prefs.getBoolean("ALLOW_PUSH_MESSAGE_NORMAL", true),
                        prefs.getBoolean("ALLOW_PUSH_MESSAGE_WARNING", true),
                        prefs.getBoolean("ALLOW_PUSH_MESSAGE_EMERGENCY", true));
                TownPreferences towns = TownPreferences.getInstance(context);
                // Without auto mode and without a chosen town the location is still unset.
                String mode = towns.queryAutoMode() ? "auto" : towns.getTownId() != null ? "manual" : "unset";
                Analytics.logLocationPermission(mode, MiscUtils.hasLocationPermission(context));
                return;
            }
            case 10:
                // The EEW tab opened: its list is fetched ahead (the tab has claimed the flag).
                EewPrefetch.prefetch(context);
                return;
            case 24:
                FavoriteTownManager.getInstance(context).reload();
                return;
            case 27: {
                // UsageWorker: the queued usage records go out when due, as after a foreground tick.
                UsageConfig usageConfig;
                try {
                    usageConfig = UsageConfig.from(ConfigManager.getInstance(context).config.userlog);
                } catch (RuntimeException e) {
                    usageConfig = UsageConfig.defaults();
                }
                TraceSpan queue = UsageQueueManager.loadQueue(context);
                if (queue != null) {
                    UsageQueueManager.processUsage(context, usageConfig, queue);
                }
                return;
            }
            case 18:
                // The cache clearing dropped the stored app config and content manifest: fetch
                // them again now (REPLACE) rather than at the next scheduled sync.
                com.drameto.TaiwanWeatherInformation.content.AppManifestWorker.schedule(context, 0L);
                return;
            case 19: {
                // What an earlier run kept but never sent: stored purchases without a sent time and
                // the kept purchase events. Nothing is sent while purchase reporting is off.
                if (!ConfigManager.getInstance(context).config.purchaseReportEnabled()) {
                    return;
                }
                java.util.ArrayList pending = PurchaseUsageStore.filterPending(PurchaseUsageStore.loadPurchases(context),
                        java.util.Collections.emptySet(), false);
                java.util.ArrayList<PurchaseEvent> events = PurchaseTracker.loadPurchaseEvents(context);
                if (!pending.isEmpty() || !events.isEmpty()) {
                    PurchaseReporter.sendReport(context, "app_start", PurchaseReporter.fromPurchaseRecords(pending), events, null);
                }
                return;
            }
            case 29:
                // KEEP leaves a run that is already queued in place.
                WeatherWorkScheduler.enqueue(context, androidx.work.ExistingWorkPolicy.KEEP, null);
                return;
            case 2:
                // Enough ad events wait, or the app left the foreground: one upload run is queued,
                // replacing a run that is stuck waiting (AdEventUploadWorker.pickPolicy).
                try {
                    java.util.List infos = androidx.work.WorkManager.getInstance(context)
                            .getWorkInfosForUniqueWork("ads_events_upload").get();
                    AdEventUploadWorker.enqueue(context, AdEventUploadWorker.pickPolicy(infos, System.currentTimeMillis()));
                } catch (java.util.concurrent.ExecutionException | InterruptedException e) {
                    AdRuntime.logAdError("requestUpload 失敗（下次再送）", e);
                }
                return;
            case 23:
                // A migration step committed (settings, home town): the status-bar weather updates
                // follow them; the upgrade receiver leaves this to the migration while legacy data is on disk.
                WeatherNotificationManager.getInstance(context).scheduleUpdates();
                return;
            case 28:
                // The refresh loop (BackgroundTask2 kind 1) runs only once the app has been in front.
                AdContentManifest.refreshEnabled = true;
                AdContentManifest.maybeCheckManifest();
                AdContentManifest.scheduleRefresh();
                return;
            default:
                // Kinds 9 (main screen resumed) and 12 (the EEW history could not be saved): their callers
                // don't show what they do. Reported, not thrown: a throw here would end the app's process.
                AppUtil.reportSafely("ContextTask", new UnsupportedOperationException("ContextTask kind " + this.kind + " is not written yet"));
        }
    }
}

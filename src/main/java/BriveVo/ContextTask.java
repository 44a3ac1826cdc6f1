package BriveVo;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.drameto.TaiwanWeatherInformation.common.model.billing.PurchaseStatus;
import com.drameto.ads.AdContentManifest;

/**
 * A job on the application context, picked by kind:
 * 0 and 1 sync the ad content manifest and its units (0 is queued when a unit is added, 1 when
 * the periodic check is due; the caller has set downloadRunning), 4 clears Glide's memory cache
 * (main thread), 13 sets the chart display modes as analytics user properties after a town chart
 * switched between chart and text (chart_mode_hourly, chart_mode_weekly), 15 sets the analytics
 * user properties (ad-free licence, push categories,
 * location mode) when the main screen resumes, 24 reloads the favourite towns (after the upgrade
 * moved the old ones in), 10 prefetches the EEW list when the EEW tab opens (EewPrefetch), 29 queues one status-bar weather run now (the periodic refresh is
 * scheduled next to it). Each further kind's behaviour comes with its caller.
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
            case 29:
                // KEEP leaves a run that is already queued in place.
                WeatherWorkScheduler.enqueue(context, androidx.work.ExistingWorkPolicy.KEEP, null);
                return;
            default:
                throw new UnsupportedOperationException("ContextTask kind " + this.kind + " is not written yet");
        }
    }
}

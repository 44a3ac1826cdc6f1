/*
 * Process-wide helper that keeps the status-bar weather work in step with settings: it switches
 * the feature off, or schedules or cancels the periodic work through WeatherWorkScheduler. It also
 * serves as a future listener that resets flags through FutureHelper, and as a provider whose get
 * returns a fresh ProvidedComponent each call.
 */
package BriveVo;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;

import com.google.android.gms.ads.internal.util.zzaz;

import java.util.HashMap;

public final class WeatherNotificationManager implements FutureListener, InstanceProvider {
    public static volatile WeatherNotificationManager instance;

    public final Context context;

    public WeatherNotificationManager(Context context) {
        this.context = context;
    }

    public static WeatherNotificationManager getInstance(Context context) {
        // Double-checked locking over the volatile field builds one instance; it keeps the
        // application context, so the caller's context, such as an Activity, is not retained.
        if (instance == null) {
            synchronized (WeatherNotificationManager.class) {
                if (instance == null) {
                    instance = new WeatherNotificationManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when the channel check passes and the feature is enabled; it then stores
     * the setting as false, updates the live entries and cancels the scheduled work. Any Exception
     * or Error is reported and gives false.
     */
    public static boolean disableStatusBarWeather(Context appApplication) {
        try {
            if (NewsFilter.checkChannel(appApplication)) {
                EewHistoryRepository historyRepository = EewHistoryRepository.getInstance();
                if (historyRepository.isPerformanceEnabled()) {
                    SettingsStore.getInstanceIfInitialized("user_preferences").putBoolean("SHOW_WEATHER_INFO_ON_NOTIFICATION_BAR", false);

                    BooleanHolder booleanHolder2 = (BooleanHolder) historyRepository.entries;
                    EewHistoryRepository.setLiveValue(booleanHolder2, false);

                    WeatherWorkScheduler.cancel(appApplication);
                    return true;
                }
            }

            return false;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("WeatherNotifications.syncWithChannel", e);
            return false;
        }
    }

    @Override
    public void onResult(Object value) {
        InputStreamHolder result = (InputStreamHolder) value;
        if ((boolean) Flags.resetFlagsOnSuccess.value()) {
            FutureHelper.resetAdmobFlags(this.context);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        // A failure resets the flags only when its flag is on and the error is of type zzaz; other
        // failures are ignored.
        if ((boolean) Flags.resetFlagsOnFailure.value() && error instanceof zzaz) {
            FutureHelper.resetAdmobFlags(this.context);
        }
    }

    public void scheduleUpdates() {
        // Its result is ignored, and the enabled check below is read afresh after it runs.
        WeatherNotificationManager.disableStatusBarWeather(this.context);

        // 啟用時排程定期更新，否則取消
        if (EewHistoryRepository.getInstance().isPerformanceEnabled()) {
            if (this.context != null) {
                Context appContext = this.context.getApplicationContext();
                // Periodic scheduling is queued through ContextTask step 29 on the primary
                // executor, and one-off work is also scheduled with KEEP, so work already queued
                // is left in place.
                ContextTask task = new ContextTask(appContext, 29);
                AppUtil.runOnPrimaryExecutor(task, "WeatherNotificationScheduler.schedulePeriodic");
            }

            if (this.context == null) {
                return;
            }

            WeatherWorkScheduler.schedule(this.context, ExistingWorkPolicy.KEEP, null);
            return;
        }

        WeatherWorkScheduler.cancel(this.context);
    }

    public void scheduleWithTag(String tag) {
        boolean enabled = false;
        // A null or empty tag schedules untagged work with KEEP, while a non-empty tag schedules
        // with REPLACE under that tag. An exception from the enabled check counts as disabled, so
        // nothing is scheduled.
        if (tag == null || tag.isEmpty()) {
            try {
                enabled = EewHistoryRepository.getInstance().isPerformanceEnabled();
            } catch (Exception e) {
            }
            if (enabled && this.context != null) {
                WeatherWorkScheduler.schedule(this.context, ExistingWorkPolicy.KEEP, null);
            }
        } else {
            try {
                enabled = EewHistoryRepository.getInstance().isPerformanceEnabled();
            } catch (Exception e) {
            }
            if (enabled && this.context != null && !tag.isEmpty()) {
                WeatherWorkScheduler.schedule(this.context, ExistingWorkPolicy.REPLACE, tag);
            }
        }
    }

    @Override
    public Object get() {
        int code = ProviderConfig.code;

        new ProviderModule();

        new TaggedHolder(23);
        this.context.getApplicationContext();
        ProvidedComponent component = new ProvidedComponent();
        HashMap map = new HashMap();
        HashMap map1 = new HashMap();
        map.clear();
        map1.clear();
        return component;
    }
}

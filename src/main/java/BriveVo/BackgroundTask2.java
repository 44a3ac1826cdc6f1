/*
 * Runs one of many small background jobs, picked by an integer fixed at construction, so a single
 * Runnable type can be handed to an executor for different work. The jobs act on static state held
 * elsewhere: they persist a pending-event queue, refresh an ad manifest, set analytics user
 * properties from settings, clear expiry and fetch timestamps, cancel a scheduled future, toggle
 * tracking and flush an event logger. Each run executes exactly one case and then returns. The
 * analytics cases swallow any Exception or Error, so a failure there never reaches the executor.
 */
package BriveVo;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.fcm.FCMProtocol;
import com.drameto.ads.AdContentManifest;

import java.util.ArrayList;
import java.util.concurrent.Future;

/**
 * 依 kind 決定執行內容的背景任務
 */
public final class BackgroundTask2 implements Runnable {
    /**
     * Selects the switch case in run. Values below 0 or above 18 take the default branch, which
     * flushes EventLogger just as 18 does.
     */
    public final int kind;


    /**
     * Ignores both arguments and fixes kind at 0.
     */
    public BackgroundTask2(CacheKeeper cacheKeeper, Exception e) {
        this.kind = 0;
    }

    public BackgroundTask2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                int index = MainActivity.DEFAULT_INDEX;
                return;
            }
            case 1: {
                // The manifest check and the rescheduling happen only while refreshing is enabled.
                // When it is off, this run schedules no new refresh.
                if (AdContentManifest.refreshEnabled) {
                    AdContentManifest.maybeCheckManifest();
                    AdContentManifest.scheduleRefresh();
                }
                return;
            }
            case 2: {
                // pendingLock is held for the whole persist, so two flushes from this path never
                // write at the same time. The inner lock covers only copying the events and
                // encoding them.
                synchronized (PendingEventQueue.pendingLock) {
                    // The flag is reset before the queue is read rather than after the write, so a
                    // request that sets it again during this flush stays set.
                    PendingEventQueue.flushScheduled.set(false);
                    String json;
                    synchronized (PendingEventQueue.lock) {
                        // Gson encodes a fresh ArrayList copy of the pending events into one JSON
                        // array string.
                        json = AdRuntime.gson.toJson(new ArrayList<Object>(PendingEventQueue.loadPendingEvents()));
                    }
                    AdCache cache = AdRuntime.adConfigHolder;
                    // Without a cache holder nothing is written. The events are not removed from
                    // the queue here in either case.
                    if (cache != null) {
                        try {
                            cache.write("events", "pending", json);
                        } catch (Exception | Error e) {
                            AdRuntime.logAdError("persist 失敗（記憶體裡還有，下次再寫）", e);
                        }
                    }
                }
                return;
            }
            case 3: {
                AppUtil.refreshTimeState();
                return;
            }
            case 4: {
                PendingEventQueue.size2();
                return;
            }
            case 5: {
                Class<?> receiverClass = AlarmManagerSchedulerBroadcastReceiver.class;
                return;
            }
            case 6: {
                try {
                    // Reports "on" or "off" from the repository's isPerformanceEnabled flag.
                    AnalyticsEvents.setUserPropertySafe(
                            "weather_status_bar",
                            EewHistoryRepository.getInstance().isPerformanceEnabled()
                                    ? "on"
                                    : "off");
                } catch (Error | Exception e) {
                    // 分析不應影響 App
                }
                return;
            }
            case 7: {
                try {
                    AnalyticsEvents.logAdFreeLicense(LocalSettings.getPurchaseStatus().getPurchaseType());
                } catch (Error | Exception e) {
                    // 分析不應影響 App
                }
                return;
            }
            case 8: {
                try {
                    AnalyticsEvents.logPushCategories(
                            LocalSettings.isGeneralMessageEnabled(),
                            LocalSettings.isDisasterWarningEnabled(),
                            LocalSettings.isEmergencyMessageEnabled());
                } catch (Error | Exception e) {
                    // 分析不應影響 App
                }
                return;

            }
            case 9: {
                FetchState.lastFetchMillis = 0L;
                return;
            }
            case 10: {
                try {
                    EewPreferenceManager eewPref = EewPreferenceManager.SECONDARY_INSTANCE;
                    // Every property below reports "eew_off_in_app" when in-app EEW is off,
                    // whatever its own setting is. Otherwise the fullscreen and notify properties
                    // report "off" or a bucket of their threshold; for example, with EEW enabled,
                    // notifications on and a threshold of 4.0, it sends intensityBucket(4.0).
                    boolean isEewInAppEnabled = LocalSettings.isEewEnabled();

                    boolean receivedHighIntensityEew = EewPreferenceManager.isEewReceived();
                    float threshold = EewPreferenceManager.getEewIntensity();
                    AnalyticsEvents.setUserPropertySafe("eew_fullscreen",
                            !isEewInAppEnabled ? "eew_off_in_app" : (!receivedHighIntensityEew ? "off" : AnalyticsEvents.intensityBucket(threshold)));

                    boolean receivedPushNotification = EewPreferenceManager.isNotificationEnabled();
                    float pushThreshold = EewPreferenceManager.getNotificationIntensity();
                    AnalyticsEvents.setUserPropertySafe("eew_notify", !isEewInAppEnabled ? "eew_off_in_app" : (!receivedPushNotification ? "off" : AnalyticsEvents.intensityBucket(pushThreshold)));

                    boolean soundInfiniteLoop = EewPreferenceManager.isAllSoundEnabled();
                    AnalyticsEvents.setUserPropertySafe("eew_alert_sound", !isEewInAppEnabled ? "eew_off_in_app" : soundInfiniteLoop ? "on" : "off");

                    AnalyticsEvents.setUserPropertySafe("eew_location_mode", !isEewInAppEnabled ? "eew_off_in_app" : EewPreferenceManager.isLocationAutoMode() ? "auto" : "manual");

                    // All the properties share one try block. If this lookup or any earlier call
                    // throws, the properties after it are not set in this run.
                    SettingsStore eewStore = SettingsStore.getInstanceIfInitialized("earthquake_settings");
                    boolean autoScreenshot = eewStore.getBoolean("eew_auto_screenshot", false);
                    AnalyticsEvents.setUserPropertySafe("eew_auto_screenshot", !isEewInAppEnabled ? "eew_off_in_app" : autoScreenshot ? "on" : "off");
                } catch (Error | Exception e) {
                    // 分析不應影響 App
                }
                return;
            }
            case 11: {
                // Once the time is reset to 0 the check stays true, so later runs set the flag to
                // FALSE again until expiresAtMillis is given a new future time.
                if (System.currentTimeMillis() >= ExpiryGuard.expiresAtMillis) {
                    ExpiryGuard.expiresAtMillis = 0L;
                    ExpiryGuard.flag.set(Boolean.FALSE);
                }
                return;
            }
            case 12: {
                FCMProtocol.stopAlarm();
                return;
            }
            case 13: {
                Tracker.setEnabled(false);
                return;
            }
            case 14: {
                Tracker.setEnabled(true);
                return;
            }
            case 15: {
                EewHistoryRepository repo = EewHistoryRepository.getInstance();
                SettingsStore eewStore = SettingsStore.getInstanceIfInitialized("user_preferences");
                eewStore.putBoolean("SHOW_WEATHER_INFO_ON_NOTIFICATION_BAR", false);
                // The stored preference and the in-memory live value are both set to false.
                EewHistoryRepository.setLiveValue((BooleanHolder) repo.entries, false);
                return;
            }

            case 16: {
                // Clear user's manual show-ad preference
                EewHistoryRepository.getInstance().setShowAdByUser(false);
                // Refresh tracking status
                Tracker.notifyListeners();
                return;
            }
            case 17: {
                // The field is cleared before cancelling, whether or not it held a future.
                // cancel(false) lets a task that has already started run to completion instead of
                // interrupting it.
                Future<?> future = UsageQueueManager.scheduledFuture;
                UsageQueueManager.scheduledFuture = null;
                if (future != null) {
                    future.cancel(false);
                }
                return;
            }
            case 18: {
                EventLogger.flush();
                return;
            }
            default: {
                EventLogger.flush();
                return;
            }
        }
    }
}

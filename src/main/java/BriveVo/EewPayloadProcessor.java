/*
 * Turns one received push payload into earthquake-alert output. It drops payloads whose conditions
 * fail, posts a warning notification when the alert object is missing, and removes recalled
 * events; otherwise it estimates local intensity and wave arrival from the device location.
 * processPayload stores each message through EewHistoryRepository to get the event's root id,
 * which then ties together the notification id, the recall lookups and dismissRecalledEvent.
 * History work is queued on the shared single-thread executor while display decisions continue on
 * the caller's thread. Preference toggles and intensity thresholds then decide between a custom
 * notification and a direct launch of EEWActivity, and canShowFullScreen decides whether the text
 * warns that the screen cannot open by itself.
 */
package BriveVo;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import androidx.core.app.NotificationCompat;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.RemoteViews;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.diagnostics.RoundScheduler;
import com.drameto.TaiwanWeatherInformation.common.model.earthquake.IntensityLevel;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.fcm.FCMProtocol;
import com.drameto.TaiwanWeatherInformation.fcm.model.Payload;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.receipts.ReportSpec;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds only static members: processPayload is the entry point, and the other two methods are
 * helpers it calls.
 */
public abstract class EewPayloadProcessor {

    /**
     * A single worker thread means EewHistoryTask jobs run one at a time in submission order, so
     * history work for successive messages never overlaps; the thread comes from
     * PriorityThreadFactory built with 2.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new PriorityThreadFactory(2));

    /**
     * Runs on the caller's thread except for the queued history task. Each early return ends
     * handling of this payload. Many storage, lookup and drawing steps catch their own failures,
     * so a bad step degrades the output instead of aborting the alert.
     */
    public static void processPayload(Context context, Payload payload) {
        String str_MANUFACTURER = Build.MANUFACTURER;
        String str_BRAND        = Build.BRAND;
        String str_MODEL        = Build.MODEL;
        String str_SDK_VERSION  = Build.VERSION.RELEASE;

        String str_SerialNumber = Build.ID;

        // 判斷 App 是否在前景
        boolean isForeground = false;
        // The app counts as foreground when any running process reported by ActivityManager has
        // the same name as this package; a null service or null list leaves the flag false.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            if (processInfos != null) {
                for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
                    if (appProcess.processName.equals(context.getPackageName())) {
                        isForeground = true;
                        break;
                    }
                }
            }
        }

        // 判斷螢幕是否開啟
        boolean isScreenOn = false;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // isInteractive reports whether the device is in an interactive state, which is what
            // the screen-on flag records.
            isScreenOn = powerManager.isInteractive();
        }

        boolean isLocked = false;
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null) {
            isLocked = keyguardManager.isKeyguardLocked();
        }

        // Android 14+ 全螢幕意圖權限檢查
        boolean isFullScreenIntentEnabled = true;
        // canUseFullScreenIntent exists only from API 34, so older releases keep the default of
        // true.
        if (Build.VERSION.SDK_INT >= 34) {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                isFullScreenIntentEnabled = notificationManager.canUseFullScreenIntent();
            }
        }

        // 省電白名單狀況
        boolean ignoreBatteryOptimizations = false;
        if (powerManager != null) {
            // Reuses the PowerManager obtained above; without it the whitelist flag stays false.
            ignoreBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }

        // 懸浮窗權限
        boolean canDrawOverlays = Settings.canDrawOverlays(context);

        // 通知權限
        boolean notificationsEnabled = false;
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationsEnabled = notificationManager.areNotificationsEnabled();
        }

        // 判斷 EEW Activity 已啟動
        boolean isAlive = EEWActivity.isAlive;

        // payload 版本資訊
        long payloadVersion = payload.version;

        // 檢查 payload 有效性
        if (!FCMProtocol.matchConditions(context, payload.condition)) return;

        // Conditions are checked first, so a payload whose conditions fail is dropped silently
        // even when it has no alert object; only a payload that passes them reaches this error
        // notification.
        if (payload.cwaeew == null) {
            // Payload 驗證失敗
            AppLog.log(4, "EEW payload validation failed", "payload: exists, cwaeew: " +
                    (payload.cwaeew != null ? "exists" : "null"));

            try {
                // 建立錯誤提示資訊
                String msg = StringUtils.join("訊息類型：", payload.type);

                // Inside this block the alert object is null, so a null or empty type yields the
                // #001 text and every other type yields the #002 text.
                if (payload.type == null || payload.type.isEmpty())
                    msg += ", #001, payload type is null or empty.";
                else if (payload.cwaeew == null)
                    msg += ", #002, cwa eew is null.";
                else
                    msg += ", 未知錯誤, #999";

                // Seconds since the epoch, cast to int, serve as both notification id and request
                // code, so two errors in the same second share one id and the later replaces the
                // earlier; e.g. 12345678 ms gives 12345.
                int notificationId = (int) (System.currentTimeMillis() / 1000);

                // 建立通知
                String title = "地震警報資料異常：" + msg;
                String content = "錯誤詳情：" + msg + "\n\n建議操作：\n1. 檢查是否有 App 更新\n2. 回報問題給開發者";

                // 建立點擊通知後的動作
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // These extras travel with the tap intent; since each error has its own request
                // code, FLAG_UPDATE_CURRENT only refreshes the extras of a PendingIntent built
                // with the same second-based id.
                intent.putExtra("error_source", "eew_payload_error");
                intent.putExtra("error_detail", msg);
                intent.putExtra("notification_id", notificationId);

                // From API 31 (S) the platform requires a mutability flag on every PendingIntent,
                // so FLAG_IMMUTABLE is added there; older releases get FLAG_UPDATE_CURRENT alone.
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        context,
                        notificationId,
                        intent,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE :
                                PendingIntent.FLAG_UPDATE_CURRENT
                );

                EewDataManager eewDataManager = new EewDataManager(context, 12);

                // The warning goes to a channel separate from the alert channel used below and has
                // an orange accent color; the title carries the full msg, while the big-text style
                // adds the suggested steps.
                NotificationCompat.Builder notification = eewDataManager.buildNotification(
                        "kny_warning_v1",
                        "⚠️ 地震警報接收異常",
                        title,
                        null,
                        ColorRes.ic_stat_earthquake_report,
                        null,
                        Color.parseColor("#FF9800"),
                        true,
                        true,
                        false,
                        0,
                        pendingIntent
                );

                // When the notification is expanded, BigTextStyle shows the longer content and its
                // own heading instead of the collapsed text.
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(content);
                bigTextStyle.setBigContentTitle("⚠️ 地震警報接收異常");
                notification.setStyle(bigTextStyle);

                eewDataManager.showNotification(notification, notificationId);

            } catch (Exception e) {
                // Payload 錯誤通知發送失敗
            }
            // Returns whether or not the warning was shown, because nothing after this point can
            // work without the alert object.
            return;
        }

        payload.toString();
        CWAEEW eew = payload.cwaeew;

        // 以 payload 的 messageId 覆寫速報的 messageId
        if (payload.messageId != null && !payload.messageId.trim().isEmpty()) {
            // A nonblank messageId on the payload replaces the one in the alert object before
            // storage and recall lookups read it.
            eew.messageId = payload.messageId;
        }

        // Cancel 判定
        boolean isCancelByMsgType = "Cancel".equalsIgnoreCase(eew.msgType);

        // A message is a recall when deleted is TRUE or msgType equals "Cancel" ignoring case; a
        // null deleted counts as false.
        if (Boolean.TRUE.equals(eew.deleted) || isCancelByMsgType) {
            // 撤回：找出對應的事件並撤除
            String recallTargetMessageId = payload.targetMessageId;
            try {
                EewHistoryRepository repo = EewHistoryRepository.getDatabaseInstance(context);
                if (isCancelByMsgType) {
                    // For Cancel messages the lookup may use both the target id and the references
                    // list, and the event is dismissed only when a root is found.
                    String strictRoot = FutureHelper.findRootOrRecent(repo, recallTargetMessageId, eew.references, System.currentTimeMillis());
                    if (strictRoot != null) {
                        dismissRecalledEvent(context, repo, strictRoot);
                        return;
                    }
                } else if (recallTargetMessageId != null && !recallTargetMessageId.trim().isEmpty()) {
                    // Deleted messages without a nonblank target id skip the lookup entirely.
                    String root = FutureHelper.findMessageRoot(repo, recallTargetMessageId, System.currentTimeMillis());
                    if (root != null) {
                        dismissRecalledEvent(context, repo, root);
                    }
                    // else: 本機無此事件，不需撤除
                }
            } catch (Exception ignored) {
                // 查不到 → 靜默
            }
            // Every recall message ends here, found or not, so recalls never store history or show
            // an alert.
            return;
        }

        // Computed before storing so that an event key exists even if storage fails; catching
        // Error as well as Exception sends both kinds of failure to this fallback.
        String fallbackId = eew.messageIdOrFallback();

        // 事件的根 messageId，查詢失敗時使用 fallbackId
        String id;
        try {
            // storeEventMessage records the message and returns the event's root messageId, which
            // later steps use as the event key.
            id = EewHistoryRepository.getDatabaseInstance(context).storeEventMessage(eew, System.currentTimeMillis());
        } catch (Exception | Error e) {
            id = fallbackId;
        }

        // 已被撤回的事件：撤除並停止處理
        try {
            EewHistoryRepository repo = EewHistoryRepository.getDatabaseInstance(context);
            // A non-null list means roots to recall were found for this event. Each root is
            // dismissed in its own try, so one failing dismissal does not stop the rest. The
            // message is then logged as filtered:recalled and not shown.
            ArrayList<?> recalledRoots = FutureHelper.findRootsToRecall(repo, eew, fallbackId, id, System.currentTimeMillis());
            if (recalledRoots != null) {
                for (Object root : recalledRoots) {
                    try {
                        dismissRecalledEvent(context, repo, (String) root);
                    } catch (Exception | Error ignored) {
                    }
                }
                MessageReceiptRound.record(context, payload.report, "filtered:recalled", true);
                DrawableResolver.logOutcome(payload, "filtered:recalled");
                return;
            }
        } catch (Exception | Error ignored) {
        }

        // A null status becomes empty, so isAlert is true only for "Actual" in any letter case.
        String status = eew.status == null ? "" : eew.status;
        boolean isAlert = "Actual".equalsIgnoreCase(status);
        FCMProtocol.localizeDisplayType(status);

        // 若為測試推播（任何管道），記錄收件資訊
        Payload.EewTest testInfo = payload.test;
        EewTestDiagnosticsKind testReporter = EewTestDiagnosticsKind.INSTANCE;
        // Test payloads record the diagnostics for their arrival path before the dedupe check
        // below, so a test that arrives over two paths logs both arrivals but continues to display
        // only once.
        if (testInfo != null) {
            long now = System.currentTimeMillis();
            String receivedPriority = payload.receivedPriority;
            String receivedOriginalPriority = payload.receivedOriginalPriority;
            Context appContext = context.getApplicationContext();

            // LinkedHashMap keeps the fields in the order they are put, for whoever reads the
            // diagnostics.
            Map<String, Object> arrival = new LinkedHashMap<>();
            if (receivedPriority != null) {
                arrival.put("priority", receivedPriority);
            }
            if (receivedOriginalPriority != null) {
                arrival.put("originalPriority", receivedOriginalPriority);
            }
            try {
                // Each probe has its own try, so a failure in one still leaves the fields gathered
                // by the others.
                PowerManager appPowerManager = appContext.getSystemService(PowerManager.class);
                if (appPowerManager != null) {
                    arrival.put("screenOn", appPowerManager.isInteractive());
                    arrival.put("deviceIdle", appPowerManager.isDeviceIdleMode());
                }
            } catch (Exception | Error ignored) {
            }
            try {
                // Process age is the elapsed time since this process started, clamped at 0.
                long processAge = SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime();
                arrival.put("processAgeMs", Math.max(0L, processAge));
                ActivityManager.RunningAppProcessInfo memoryState = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(memoryState);
                // appState is "foreground" when the memory state reports foreground importance;
                // otherwise a process younger than 10000 ms is "woken", e.g. 4200 ms gives woken
                // and 15000 ms gives background.
                arrival.put("appState",
                        memoryState.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                                ? "foreground"
                                : processAge < 10000L ? "woken" : "background");
            } catch (Exception | Error ignored) {
            }

            // A null path becomes empty, and both blocks below need a positive createdAt and a
            // nonempty path.
            String path = testInfo.path == null ? "" : testInfo.path;
            if (testInfo.createdAt > 0L && !path.isEmpty()) {
                // The key uses the upper-cased path, e.g. path "direct" stores createdAt under
                // EEW_TEST_ARRIVED_DIRECT.
                SettingsStore.getInstanceIfInitialized("local_app_setting").putLong("EEW_TEST_ARRIVED_" + path.toUpperCase(), testInfo.createdAt);
            }
            if (testInfo.createdAt > 0L && !path.isEmpty()) {
                Map<String, Object> pathEntry = new LinkedHashMap<>();
                pathEntry.put("arrivedAt", now);
                if (!arrival.isEmpty()) {
                    pathEntry.put("arrival", arrival);
                }
                Map<String, Object> paths = new LinkedHashMap<>();
                paths.put(path, pathEntry);
                Map<String, Object> diagnostics = new LinkedHashMap<>();
                diagnostics.put("paths", paths);
                // The round is keyed by createdAt as a string, and the entry for this path is
                // nested under "paths".
                RoundScheduler.submitRound(context, testReporter, String.valueOf(testInfo.createdAt), diagnostics, false, -1L);
            }

            // 統一格式 "eewtest:" + createdAt
            String testDedupeKey = "eewtest:" + testInfo.createdAt;
            // The key depends only on createdAt, not on the path, so the first arrival of a test
            // continues and every later arrival with the same createdAt returns here.
            if (AppEvents.isTestReceived(testDedupeKey)) {
                return;
            }

            // Marking happens after the check and before any display work.
            AppEvents.markTestReceived(testDedupeKey);
        }

        // 目前位置
        ExpectedLocation location = LocationResolver.resolve(context);
        // The location is resolved once and reused for distance, site factor, the history task and
        // the display.
        double initialNowLocatLat = location.latitude;
        double initialNowLocatLon = location.longitude;
        location.toString();

        // Great-circle distance from device to epicenter; it is shown in km below and compared
        // with 500 for the far-away case.
        double distance = AppUtils.haversineDistance(initialNowLocatLat, initialNowLocatLon, eew.lat, eew.lon);
        double siteFactor = PurchaseUsageStore.regionalFactor(initialNowLocatLat, initialNowLocatLon, eew.depth);

        // Estimated intensity at the device, from magnitude, depth, distance and site factor; it
        // drives the thresholds, the title and the badge.
        float now_level = AppUtils.estimateIntensity(eew.magnitude, eew.depth, distance, siteFactor);

        EewDataQuality quality = EewDataQuality.validate(eew);
        // The distance is treated as invalid whenever the latitude fails validation.
        boolean isDistInvalid = quality.latitudeInvalid;

        // 資料無效時回報
        if (quality.hasAnyInvalid()) {
            // Invalid fields are reported but do not stop processing; later they force the alert
            // paths on and make the display show placeholders.
            AppUtil.reportSafely("EEWProtocalProcessor.paramCheck", new IllegalArgumentException(quality.describe(eew)));
        }

        //設定預估秒數
        long originTime = eew.t;
        double sWaveSeconds = AppUtils.wavePathAngleScaled(distance, eew.depth);
        // Arrival time is originTime plus sWaveSeconds in milliseconds; e.g. 12.7 s adds 12700 ms,
        // and the cast drops fractions of a millisecond.
        long finalP_Wave_Time = originTime + (long) (sWaveSeconds * 1000.0);

        Calendar calendarBase = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        long nowwTime = calendarBase.getTimeInMillis();
        // With an invalid location, depth or time, the arrival is set to now, so the countdown
        // becomes 0.
        if (quality.hasInvalidLocationDepthOrTime()) {
            finalP_Wave_Time = nowwTime;
        }

        // The task carries the arrival time whether or not anything is shown. The countdown below
        // uses integer division, which truncates toward zero: 5999 ms left gives 5 s, and 999 ms
        // past arrival gives 0.
        Dispatcher2.main().post(new IndexedDeadlineTask(finalP_Wave_Time, 0));

        //設定顯示秒數
        long lastCountDownSec = (finalP_Wave_Time - nowwTime) / 1000L;

        // The history task is queued before the older-report check, so messages filtered as older
        // still reach history with the computed values.
        executor.execute(new EewHistoryTask(quality, eew, now_level, distance, initialNowLocatLat, initialNowLocatLon,
                siteFactor, sWaveSeconds, originTime, context, location, 0));

        // 同一事件較舊的訊息不再顯示
        try {
            // hasNewerReport checks this message against others stored under the same root id; a
            // newer one means this message is logged as filtered:older and not shown.
            if (EewHistoryRepository.getDatabaseInstance(context).hasNewerReport(eew, id)) {
                MessageReceiptRound.record(context, payload.report, "filtered:older", true);
                DrawableResolver.logOutcome(payload, "filtered:older");
                return;
            }
        } catch (Exception | Error ignored) {
            // 查詢失敗 → 不擋，照舊顯示
        }

        // isEewReceived and its intensity govern enableNotification (the full-screen path), while
        // isNotificationEnabled and its intensity govern enableEkeyNotification (the notification
        // path).
        boolean isEnableNotification = EewPreferenceManager.isEewReceived();
        boolean isEnableEkeyNotification = EewPreferenceManager.isNotificationEnabled();
        float enable_Notification_mMi = EewPreferenceManager.getEewIntensity();
        float enable_ekey_Notification_mMi = EewPreferenceManager.getNotificationIntensity();

        // With both toggles off nothing is displayed, and the test round near the end is not
        // submitted.
        if (isEnableEkeyNotification || isEnableNotification) {
            String identifier = eew.identifier != null ? eew.identifier : "";
            boolean isDebug;
            // isDebug is true for a non-Actual status or for an identifier starting with
            // EEW_TEST_REMOTE or EEW_TEST_LOCAL in any case; debug messages bypass both intensity
            // thresholds.
            if (!isAlert
                    || identifier.toUpperCase().startsWith("EEW_TEST_REMOTE")
                    || identifier.toUpperCase().startsWith("EEW_TEST_LOCAL")) {
                isDebug = true;
            } else {
                identifier.toUpperCase().startsWith("EEW_TEST_DEBUG");
                isDebug = false;
            }

            // 通知
            boolean enableEkeyNotification = isEnableEkeyNotification
                    && (isDebug || quality.hasAnyInvalid() || now_level >= enable_ekey_Notification_mMi);
            // 全螢幕
            boolean enableNotification = isEnableNotification
                    && (isDebug || quality.hasAnyInvalid() || now_level >= enable_Notification_mMi);

            // An empty normalized level passes through; a nonempty one ends processing when
            // NetworkInfoUtil.getAlertFlag returns false for it.
            String notiLevel = FCMProtocol.normalizeType(payload.type, payload.status);
            if (!notiLevel.isEmpty() && !NetworkInfoUtil.getAlertFlag(notiLevel)) {
                FCMProtocol.normalizeType(payload.type, payload.status);
                return;
            }

            // Each path needs its toggle plus one of these: debug, any invalid field, or intensity
            // at or above its threshold. E.g. an estimate of 3.2 with notification threshold 3.0
            // and full-screen threshold 4.0 enables only the notification.
            if (enableEkeyNotification || enableNotification) {
                int systemNotificationId = payload.id;
                // A payload-supplied id is used as is except 1111, which becomes 1112; -1 means
                // the id is derived from the root id, the same derivation dismissRecalledEvent
                // uses when it cancels.
                if (systemNotificationId != -1) {
                    // 避開 ID 1111
                    if (systemNotificationId == 1111) {
                        systemNotificationId++;
                    }
                } else {
                    systemNotificationId = NotificationIds.generateId(id);
                }

                // One bundle feeds both the notification's tap intent and the direct launch, so
                // both open EEWActivity with identical extras.
                Bundle bundle = new Bundle();
                if (payload.cwaeew != null) {
                    bundle.putString("eew_json", AlertParser.INSTANCE.toJson(payload.cwaeew));
                }
                // The notification id is added only when a notification will actually be posted.
                if (enableEkeyNotification) {
                    bundle.putInt("eew_notification_id", systemNotificationId);
                }

                // 測試通知資訊
                Payload.EewTest bundleTestInfo = payload.test;
                if (bundleTestInfo != null) {
                    long tm = bundleTestInfo.createdAt;
                    // Test fields are added only for a positive createdAt, and the path is
                    // optional.
                    if (tm > 0L) {
                        bundle.putLong("eew_test_created_at", tm);
                        if (payload.test.path != null) {
                            bundle.putString("eew_test_path", payload.test.path);
                        }
                    }
                }
                // 本地測試：標記以便 Analytics 過濾
                if (payload.localTest) {
                    bundle.putBoolean("eew_analytics_local_test", true);
                }

                ReportSpec report = payload.report;
                if (report != null) {
                    try {
                        // The report is stored as JSON only when usable() is true; a failure while
                        // serialising just leaves it out.
                        if (report.usable()) {
                            bundle.putString("kny_report", MessageReceiptRound.gson.toJson(report));
                        }
                    } catch (Exception | Error ignored) {
                    }
                }

                Intent intent2 = new Intent();
                intent2.putExtras(bundle);
                intent2.setClass(context, EEWActivity.class);
                // NEW_TASK is needed to start an activity from a non-activity context; SINGLE_TOP
                // with CLEAR_TOP reuses an existing EEWActivity instead of stacking another.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // The request code is the notification id, so with FLAG_UPDATE_CURRENT a later
                // message under the same id refreshes this PendingIntent's extras. The title below
                // uses "--" instead of the intensity title when the measurement is invalid, and
                // prefixTitleWithStatus then applies the status.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, systemNotificationId, intent2,
                        Build.VERSION.SDK_INT >= 31 ?
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE :
                                PendingIntent.FLAG_UPDATE_CURRENT);

                // 格式化標題，依狀態加示後綴
                String alertTitle = FCMProtocol.prefixTitleWithStatus(quality.hasInvalidMeasurement()
                                ? "KNY地震速報 : --"
                                : "KNY地震速報 : " + IntensityLevel.fromValue(now_level).getTitle(),
                        status);

                // 距離過遠，不估算震波抵達時間
                boolean farAway = !isDistInvalid && distance > 500.0;

                // Beyond 500 km with a valid latitude no arrival is estimated; otherwise a
                // positive countdown is shown, and zero or less reads as arrived. E.g. 600 km
                // gives the far text, and 120 km with 7 s left gives the 7-second text. When the
                // full-screen path is on but canShowFullScreen is false, the text also asks the
                // user to open the notification.
                String arrivalMsg;
                if (farAway) {
                    arrivalMsg = "距離太遠，不估算抵達時間";
                } else if (lastCountDownSec > 0L) {
                    arrivalMsg = String.format("預計震波 %d 秒後抵達，請馬上應變", lastCountDownSec);
                } else {
                    arrivalMsg = "震波已抵達。";
                }
                // 無法自動跳出全螢幕時，提示使用者點開通知
                String pure_msg = enableNotification && !canShowFullScreen(context)
                        ? arrivalMsg + "（無法自動跳出，請點開查看）"
                        : arrivalMsg;

                if (enableEkeyNotification) {
                    EewDataManager eewDataManager = new EewDataManager(context, 12);

                    // Text, subText and the show-when, auto-cancel and ongoing flags come from the
                    // payload, and the accent is black.
                    NotificationCompat.Builder notification
                            = eewDataManager.buildNotification(
                                    "kny_eew_v1",
                                    alertTitle,
                                    pure_msg,
                                    payload.subText,
                                    ColorRes.ic_stat_earthquake_report,
                                    null,
                                    Color.BLACK,
                                    payload.showWhen,
                                    payload.autoCancel,
                                    payload.isOngoing,
                                    2,
                                    pendingIntent
                            );

                    // DecoratedCustomViewStyle wraps the custom RemoteViews in the system's
                    // standard notification frame.
                    notification.setStyle(new NotificationCompat.DecoratedCustomViewStyle());

                    // 自訂 RemoteViews
                    RemoteViews customView = new RemoteViews(
                            context.getPackageName(),
                            SduiLayoutIds.notification_eew_custom
                    );

                    // 震度徽章：文字 + 顏色；未知震度以 0 顯示
                    boolean intensityUnknown = quality.hasInvalidMeasurement();
                    // Unknown intensity is zeroed so the badge colors fall back to level 0; the
                    // title was built earlier and keeps its "--".
                    if (intensityUnknown) {
                        now_level = 0F;
                    }
                    // Text and color setup share one try, so any failure leaves the rest of the
                    // badge as the layout defines it.
                    try {
                        String[] scaleBadgeStr = {IntensityText.levelText(now_level), IntensityText.levelSuffix(now_level)};
                        String scaleText = intensityUnknown ? "--" : scaleBadgeStr[0];
                        String scaleType = !intensityUnknown ? scaleBadgeStr[1] : "";
                        customView.setTextViewText(ViewIds.earthquakeScale, scaleText);
                        customView.setTextViewText(ViewIds.earthquakeScale_gi, scaleType);

                        int scaleColor = AppUtils.getIntensityTextColor(context, now_level);
                        int scaleBg    = AppUtils.defaultIntensityColor(context, now_level);
                        customView.setTextColor(ViewIds.earthquakeScale, scaleColor);
                        customView.setInt(ViewIds.earthquakeScale, "setBackgroundColor", scaleBg);
                        customView.setTextColor(ViewIds.earthquakeScale_title, scaleColor);
                        customView.setTextColor(ViewIds.earthquakeScale_gi, scaleColor);
                    } catch (Exception | Error ignore) { }

                    // sWaveCountDownTime_sec：遠距時顯示 -，其餘依剩餘秒數
                    if (farAway) {
                        // Far away sets the countdown to -1 so the cell shows " - "; an already
                        // negative countdown shows the same, and 0 shows "0".
                        lastCountDownSec = -1L;
                    }
                    try {
                        if (lastCountDownSec >= 0L)
                            customView.setTextViewText(ViewIds.sWaveCountDownTime_sec,
                                    String.format("%d", lastCountDownSec));
                        else
                            customView.setTextViewText(ViewIds.sWaveCountDownTime_sec, " - ");
                    } catch (Exception | Error ignore) { }

                    // 發震時間（UTC 轉本地時間）；時間格式化失敗時不填說明
                    try {
                        String timeStr = "--";
                        // The time is formatted in the device's default time zone and locale; an
                        // invalid time leaves "--".
                        if (!quality.timeInvalid) {
                            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                            cal.setTimeInMillis(eew.t);
                            DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            fmt.setTimeZone(TimeZone.getDefault());
                            timeStr = fmt.format(cal.getTime());
                        }

                        // 時間 + 距離 + 規模 + 深度 + 震央
                        try {
                            StringBuilder desc = new StringBuilder();
                            // Each number goes through formatOrPlaceholder with its own invalid
                            // flag; the epicenter uses two decimals and is hidden when the
                            // latitude is invalid.
                            desc.append(timeStr)
                                .append(", 距離 : ").append(EewDataQuality.formatOrPlaceholder(distance, isDistInvalid))
                                .append(" km, 規模 : ").append(EewDataQuality.formatOrPlaceholder(eew.magnitude, quality.magnitudeInvalid))
                                .append(", 深度 : ").append(EewDataQuality.formatOrPlaceholder(eew.depth, quality.depthInvalid))
                                .append(" km, ")
                                .append(isDistInvalid
                                        ? "震央 : --"
                                        : String.format("震央 : (%.2f, %.2f)", eew.lat, eew.lon));

                            customView.setTextViewText(ViewIds.description, desc.toString());
                        } catch (Exception | Error ignore) { }
                    } catch (Exception | Error ignore) { }

                    // The custom layout replaces the standard collapsed content.
                    notification.setCustomContentView(customView);

                    // 全螢幕意圖
                    if (enableNotification) {
                        // The full-screen intent reuses the tap PendingIntent, and true marks it
                        // high priority.
                        notification.setFullScreenIntent(pendingIntent, true);
                    }

                    // Posting under an id that is already showing replaces that notification.
                    eewDataManager.showNotification(notification, systemNotificationId);
                    // The last argument is true when no full-screen path follows.
                    MessageReceiptRound.record(context, payload.report, "notification", !enableNotification);
                    DrawableResolver.logOutcome(payload, "notification");
                }

                // 直接開啟 EEWActivity
                if (enableNotification) {
                    // The direct launch gets the same extras as the notification; not-found and
                    // security exceptions are ignored, and other exceptions are caught as well, so
                    // a failed launch does not escape from here.
                    boolean activityAlive = EEWActivity.isAlive;
                    Intent popupIntent = new Intent();
                    popupIntent.putExtras(bundle);
                    popupIntent.setClass(context, EEWActivity.class);
                    popupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Objects.toString(bundle.keySet());
                    System.currentTimeMillis();
                    try {
                        context.startActivity(popupIntent);
                        System.currentTimeMillis();
                    } catch (ActivityNotFoundException | SecurityException ignore) {
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }

                // Only when the full-screen path is off does a test submit its round from here,
                // with no diagnostics and the flag set to true.
                if (!enableNotification) {
                    Payload.EewTest finalTestInfo = payload.test;
                    if (finalTestInfo != null) {
                        long createdAt = finalTestInfo.createdAt;
                        if (createdAt > 0L) {
                            RoundScheduler.submitRound(context, testReporter,
                                    String.valueOf(createdAt), null, true, -1L);
                        }
                    }
                }
            }
        }
    }

    // 撤除事件紀錄並清除通知
    public static void dismissRecalledEvent(Context context, EewHistoryRepository repository, String rootId) {
        // The lock order is the repository first, then its lock. Any other code that takes
        // both locks must use the same order.
        synchronized (repository) {
            // A null or empty root skips the database step, but the notification cancel and the
            // activity message below still run.
            if (rootId != null && !rootId.isEmpty()) {
                // 記錄已撤回的事件
                // The repository's root-to-time map (pending, under its lock) keeps a recalled
                // root from being inserted again.
                synchronized (repository.lock) {
                    ((HashMap<String, Long>) repository.pending).put(rootId, System.currentTimeMillis());
                }
                // The delete runs while the repository's monitor is held, so other code
                // synchronizing on the repository waits until it finishes.
                try {
                    // Deletes every stored message of the event (DatabaseTask 7: by root id).
                    int dropped = ((Number) androidx.room.util.DBUtil.performBlocking(((EewHistoryDao) repository.source).database,
                            false, true, new DatabaseTask(rootId, 7))).intValue();
                    // The change notifier is told only when rows were deleted.
                    if (dropped > 0) {
                        ((BooleanHolder) repository.payload).postValue(System.currentTimeMillis());
                    }
                } catch (Exception | Error e) {
                    // Failures are reported and swallowed, so the notification and activity steps
                    // still run.
                    AppUtil.reportSafely("lIlIIIIIlI" + "：deleteEvent 失敗", e);
                }
            }
        }
        // 清本機通知
        try {
            new EewDataManager(context, 12);
            // The id is derived from the root id the same way processPayload derives it when the
            // payload carries -1.
            EewDataManager.cancelNotification(context, NotificationIds.generateId(rootId));
        } catch (Exception | Error ignored) { }

        // 若 EEWActivity 已啟動 → 通知該事件已撤回
        if (EEWActivity.isAlive) {
            Intent closeIntent = new Intent(context, EEWActivity.class);
            closeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The activity receives the recalled root id as an extra; without CLEAR_TOP,
            // SINGLE_TOP reuses the existing instance only when it is on top.
            closeIntent.putExtra("eew_recalled_root_id", rootId);
            // This launch has no try, so an exception reaches the caller; processPayload calls
            // this method inside try blocks that catch such exceptions.
            context.startActivity(closeIntent);
        }
    }

    /**
     * 含 Android 14+ 全螢幕權限檢查
     */
    public static boolean canShowFullScreen(Context context) {
        boolean allowed;
        // Returns true below API 34. On 34 and later it returns true when full-screen intents are
        // allowed; otherwise the overlay permission decides. A failure in the first check returns
        // true, while a failure in the overlay check returns false.
        try {
            // Android 13- 無需特殊權限，預設可顯示
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return true;
            }

            // Android 14+ 檢查全螢幕意圖權限及懸浮窗權限
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.canUseFullScreenIntent()) {
                return true;
            }
            // allowed is set to false here so that a throwing overlay check leaves the result
            // false.
            allowed = false;
        } catch (Exception | Error ex) {
            // 若檢查失敗，預設為可顯示（避免阻斷正常流程）
            return true;
        }

        // 檢查懸浮窗權限
        try {
            allowed = Settings.canDrawOverlays(context);
        } catch (Exception | Error ignored) { }
        return allowed;
    }
}

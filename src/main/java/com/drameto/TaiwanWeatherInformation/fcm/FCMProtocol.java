/*
 * Receives push broadcasts and turns their JSON payloads into actions: onReceive parses the
 * "payload" extra and hands it to MessageDispatcher, and the static entry points handlePayload,
 * showPayloadNotification and handleHeartBeat run commands, show notifications and queue
 * check-ins. Every path first passes the version gate, and most actions then go through
 * matchConditions. matchConditions treats the payload's condition map as an AND of named rules,
 * each checked against device, app, location, purchase or earthquake-setting state. The match
 * helpers share compareValues, compareLong and compareFloat for their operators, and many of them
 * pass the rule when it cannot be read. Sound playback keeps alarmRingtone and pendingTask as
 * shared static state, so only one alert plays at a time and stopAlarm can cancel it from any
 * path.
 */
package com.drameto.TaiwanWeatherInformation.fcm;

import BriveVo.MiscUtils;
import com.drameto.TaiwanWeatherInformation.model.Telephony;
import BriveVo.BackgroundTask2;
import BriveVo.TownLocationStore;
import BriveVo.EventLogger;
import BriveVo.PurchaseManager;
import BriveVo.EewDataManager;
import BriveVo.DeviceInfoHolder;
import com.google.android.gms.maps.model.LatLng;
import BriveVo.DiffDispatcher;
import BriveVo.StringUtils;
import BriveVo.FeatureFlags;
import BriveVo.AppInfo;
import BriveVo.NetworkStateChecker;
import BriveVo.DrawableResolver;
import BriveVo.MaterialIcons;
import java.util.TimeZone;
import BriveVo.MessageReceiptRound;
import BriveVo.IntentSpecParser;
import BriveVo.BooleanHolder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.maps.android.PolyUtil;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import BriveVo.NotificationIcons;
import BriveVo.NotificationIds;
import BriveVo.NotificationHelper;
import BriveVo.BigPictureTarget;
import BriveVo.EewPreferenceManager;
import androidx.core.content.ContextCompat;
import BriveVo.MessageDispatcher;
import BriveVo.CacheKey;
import BriveVo.GeoPoint;
import BriveVo.EewHistoryRepository;
import BriveVo.EewPayloadProcessor;
import BriveVo.EarthquakeNotifier;
import BriveVo.LocalSettings;
import BriveVo.ConfigManager;
import com.bumptech.glide.Glide;
import BriveVo.SettingsStore;
import androidx.work.ExistingWorkPolicy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import BriveVo.NotificationHandler;
import BriveVo.NetworkInfoUtil;
import BriveVo.TaggedHelper;
import BriveVo.TownPreferences;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.core.app.NotificationCompat;
import androidx.core.app.Person;
import androidx.core.graphics.drawable.IconCompat;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.billing.PurchaseStatus;
import com.drameto.TaiwanWeatherInformation.content.AppManifestWorker;
import com.drameto.TaiwanWeatherInformation.fcm.model.NotificationStyleConfig;
import com.drameto.TaiwanWeatherInformation.fcm.model.Payload;
import com.drameto.TaiwanWeatherInformation.notification.NotificationClickRelayActivity;
import com.drameto.ads.AdContentManifestWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 服務端驅動的自訂 FCM 處理架構
 *
 * BroadcastReceiver 負責接收推播訊息，由服務端決定通知顯示、條件匹配和行為觸發。
 */
public class FCMProtocol extends BroadcastReceiver {

    /**
     * 接收推播廣播
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        Objects.toString(context);
        Objects.toString(intent);
        try {
            // 從廣播取得 payload JSON 並放入調度中心
            String jsonPayload = intent.getStringExtra("payload");
            // Parsing and dispatch both run inside the catch-all below. Any throwable from either
            // step, Error included, ends the broadcast quietly instead of crashing the receiver.
            Payload payload = Payload.translateFrom(jsonPayload);
            MessageDispatcher.dispatch(context, payload, 2);
        } catch (Error | Exception ignored) {
        }
    }

    /**
     * 版本檢查
     */
    public static boolean isVersionSupported(Payload payload) {
        // This is the threshold the payload version is compared against. A payload stamped
        // 20240605 is rejected, while 20240606 or any larger value is accepted. Every long is <=
        // Long.MAX_VALUE, so the whole expression reduces to version >= 20240606.
        long VERSION_JULIAN_20240606 = 20240606L;
        // 允許與 20240606 相等或更高的版本
        return payload.version >= VERSION_JULIAN_20240606 && payload.version <= Long.MAX_VALUE
                || payload.version <= Long.MAX_VALUE && payload.version >= VERSION_JULIAN_20240606;
    }

    /** A heart-beat push is handled only when its version is supported (the same gate as commands). */
    public static boolean isHeartBeatDue(Payload payload) {
        // A null payload is never due. Only the version is checked here; the condition is checked
        // separately in handleHeartBeat.
        return payload != null && isVersionSupported(payload);
    }

    /**
     * 心跳：伺服器請符合條件的裝置回報仍在線。A matching device queues a check-in (trigger
     * "heartBeat"), spread over up to 5 minutes like refresh_all_spread so devices don't answer
     * at once; the check-in worker keeps one pending check-in at a time.
     */
    public static void handleHeartBeat(Context context, Object condition) {
        // No version check happens here. A null or non-map condition makes matchConditions return
        // true, so in that case every device checks in.
        if (!matchConditions(context, condition)) {
            return;
        }
        // nextLong's bound is exclusive, so 300001 draws a delay from 0 to 300000 ms inclusive,
        // which is up to five minutes.
        com.drameto.TaiwanWeatherInformation.userlog.CheckinWorker.enqueueCheckin(context, "heartBeat",
                ThreadLocalRandom.current().nextLong(300001L));
    }

    /**
     * 處理 Payload
     */
    public static void handlePayload(Context context, Payload payload) {
        // This early return happens before the try. The finally block reads payload.report, so it
        // must never run with a null payload.
        if (payload == null) {
            return;
        }

        // 處理結果（用於回報）
        String result = null;
        // The steps run in a fixed order, and the first one that applies returns. The finally
        // block always reports the final result string, even after an early return or an
        // exception. Maintenance commands, remote commands and sound_stop all run before
        // matchConditions, so a condition never gates them.
        try {

            // 1. 版本檢查
            if (!isVersionSupported(payload)) {
                // An unsupported version is reported as skipped, not as an error, and nothing else
                // in the payload is read.
                result = "skipped:version";
                return;
            }

            // 重新整理 App 設定
            if (containsSafe(payload.data, "refresh_app_config")) {
                // result starts pessimistic, so a throw from scheduleRefresh is reported as
                // error:refresh_app_config. Only a normal return overwrites it with ok.
                // containsSafe is a substring test, so this key beats every later key that appears
                // in the same data string.
                result = "error:refresh_app_config";
                try {
                    ConfigManager.getInstance(context).scheduleRefresh();
                    result = "ok";
                } catch (Exception | Error ignored) {
                }
                // This returns whether or not scheduling worked, and no other key in the data
                // string is acted on.
                return;
            }

            // 重新整理全部內容清單（可選擇隨機分散延遲）
            if (containsSafe(payload.data, "refresh_all")) {
                long delayMs;
                // "refresh_all" is itself a substring of "refresh_all_spread". So data holding
                // only "refresh_all_spread" still enters this branch and gets a random delay,
                // while plain "refresh_all" gives a delay of 0.
                if (containsSafe(payload.data, "refresh_all_spread")) {
                    // The random delay of 0 to 300000 ms spreads devices over up to five minutes
                    // so they don't all refresh at once.
                    delayMs = ThreadLocalRandom.current().nextLong(300001L);
                } else {
                    delayMs = 0L;
                }
                // The app manifest and the ad content manifest are refreshed with the same delay.
                AppManifestWorker.schedule(context, delayMs);
                // With no delay the policy passed is REPLACE, so under WorkManager's meaning an
                // immediate refresh replaces any pending run. With a spread delay it is KEEP, so
                // an already queued run stays and the new request is dropped.
                AdContentManifestWorker.enqueue(context.getApplicationContext(),
                        "kny_ads_content_manifest_now", delayMs,
                        delayMs <= 0L ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP);
                // "queued" only records that the work was enqueued; the outcome of the refresh is
                // not reported here.
                result = "queued";
                return;
            }

            // 維護指令排入背景工作
            for (String commandName : RemoteMaintenanceWorker.COMMAND_NAMES) {
                // Command names are tried in COMMAND_NAMES order, and only the first one found in
                // data is enqueued. Matching is by substring, so a name that is a prefix of
                // another listed name can win depending on that order.
                if (containsSafe(payload.data, commandName)) {
                    long delayMs = 0L;
                    // The spread flag is the command name plus "_spread". For example, data
                    // containing "foo_spread" both selects "foo" through the substring match and
                    // turns on the random delay.
                    if (containsSafe(payload.data, commandName + "_spread")) {
                        delayMs = ThreadLocalRandom.current().nextLong(300001L);
                    }
                    // Only one command is handled per push, because the loop returns right after
                    // enqueueing.
                    RemoteMaintenanceWorker.enqueueCommand(context, commandName, delayMs);
                    result = "queued";
                    return;
                }
            }

            // 2. 遠端指令處理；有結果即結束
            String commandResult = MiscUtils.handleCommand(context, payload.data);
            if (commandResult != null) {
                result = commandResult;
                return;
            }

            // 3. sound_stop 指令
            if (containsSafe(payload.data, "sound_stop")) {
                // sound_stop cancels any alert started by playSoundAlert. It is checked before the
                // condition, so it reaches every device whatever the condition map says.
                stopAlarm();
                result = "ok";
                return;
            }

            // 4. 條件匹配
            if (!matchConditions(context, payload.condition)) {
                // Everything after this point is gated by the condition: vibration, sound and the
                // screen launch. matchConditions returns true for a null or non-map condition and
                // when its own evaluation throws.
                result = "skipped:condition";
                return;
            }

            // 5. 震動
            if (payload.vibrate != null && payload.vibrate.length > 0) {
                // Vibration and sound start before the activity launch. The vibrate array is a
                // waveform in milliseconds, passed straight to vibratePattern.
                vibratePattern(context, payload.vibrate, payload.vibrateUsage);
            }

            // 6. 播放提示音
            if (payload.sound) {
                // playSoundAlert clamps soundSeconds: zero or a negative value becomes 3, and
                // anything above 60 becomes 60.
                playSoundAlert(payload.soundSeconds, context, payload.soundType);
            }

            // 7. 開啟目標畫面
            result = "error:intent";
            // result is preset to error:intent, so a throw from parsing the spec or from
            // startActivity is reported that way. A null intent from IntentSpecParser is not an
            // error and still reports ok.
            try {
                Intent launchIntent = IntentSpecParser.toIntent(context, payload.intent);
                if (launchIntent != null) {
                    // The context here need not be an Activity. Starting an activity from a
                    // non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launchIntent);
                }
                result = "ok";
            } catch (Exception | Error ignored) {
            }

        } catch (Exception | Error e) {
            e.getMessage();
            // Any other failure is reported by its exception class name, for example
            // error:NullPointerException.
            result = "error:" + e.getClass().getSimpleName();
        } finally {
            // 上報推播結果
            MessageReceiptRound.reportEvent(context, payload.report, "done", System.currentTimeMillis(), result, true);

            // 推播處理日誌
            try {
                // Logging has its own catch-all, so a failure in EventLogger or DrawableResolver
                // cannot escape the finally block.
                EventLogger.logPush("done", DrawableResolver.buildTypeStatus(payload.type, payload.status), payload.messageId, null, null, null, result);
            } catch (Exception | Error ignored) {}
        }
    }

    /**
     * 顯示通知
     */
    public static void showPayloadNotification(Context context, Payload payload) {
        Objects.toString(payload);
        // Unlike handlePayload, nothing is reported when the payload is rejected here; the method
        // just returns.
        if (payload == null || !isVersionSupported(payload)) {
            return;
        }

        // 地震速報
        if (payload.cwaeew != null) {
            // A payload carrying cwaeew goes whole to EewPayloadProcessor. This happens before any
            // condition check, id handling or builder work in this method.
            EewPayloadProcessor.processPayload(context, payload);
            return;
        }

        // 地震報告：呼叫共用顯示入口
        if (payload.type != null && "earthquake_report".equalsIgnoreCase(payload.type)) {
            // Earthquake reports also skip matchConditions and the generic builder. The type
            // comparison ignores case.
            EarthquakeNotifier.showEarthquakeNotification(context, payload);
            return;
        }

        // 移除
        if (payload.isRemove) {
            new EewDataManager(context, 12);
            // An id of -1 cancels every notification, and any other id cancels just that one.
            // Removal happens before matchConditions, so it reaches every device.
            if (payload.id == -1) {
                EewDataManager.cancelAllNotifications(context);
            } else {
                EewDataManager.cancelNotification(context, payload.id);
            }
            return;
        }

        // 條件匹配
        if (!matchConditions(context, payload.condition)) {
            return;
        }

        // Any status other than Actual or blank gets a bracketed prefix. For example, status
        // "Test" turns the title "地震" into "[測試] 地震".
        String finalTitle = prefixTitleWithStatus(payload.title, payload.status);
        String finalContent = payload.contentText;
        // This can be null when the payload carries no usable intent spec.
        Intent targetIntent = IntentSpecParser.toIntent(context, payload.intent);
        boolean isNoAction = false;
        // An intent map whose action is "noaction" (in any case) suppresses the MainActivity
        // fallback below. The notification then gets no tap target.
        if (payload.intent != null && payload.intent instanceof Map) {
            Object action = ((Map<?, ?>) payload.intent).get("action");
            if (action != null && action.toString().equalsIgnoreCase("noaction")) isNoAction = true;
        }
        // 未指定目標且非 noaction 時開啟主畫面
        if (targetIntent == null && !isNoAction) {
            // MainActivity is the default tap target when the payload named none.
            targetIntent = new Intent(context, MainActivity.class);
        }
        Intent finalTargetIntent = targetIntent;
        // This picks the notification id. -1 asks NotificationIds for a fresh id, 1111 is bumped
        // to 1112, and every other id is used as given. Pushes that share an id therefore target
        // the same notification slot.
        int finalNotifyId = payload.id;
        if (finalNotifyId != -1) {
            // 避開保留的通知 ID
            if (finalNotifyId == 1111) {
                finalNotifyId++;
            }
        } else {
            finalNotifyId = NotificationIds.generateId(null);
        }
        PendingIntent finalContentPendingIntent = null;
        // With no tap target (the noaction case), no PendingIntent is built and the builder
        // receives null.
        if (finalTargetIntent != null) {
            // The type extra defaults to "other", so the tap target always carries a value.
            String finalType = payload.type != null ? payload.type : "other";
            finalTargetIntent.putExtra("kny_notification_type", finalType);
            // The report spec is applied to the target intent before relay wrapping. Whatever it
            // adds therefore lives on the inner intent that gets nested as an extra.
            MessageReceiptRound.attachSpec(finalTargetIntent, payload.report);
            // 非本 App 的目標改經由中繼畫面開啟；驗證失敗時維持原目標
            boolean internalTarget = false;
            // A target counts as internal only when its component is in this package and its class
            // name starts with the app's package prefix. An explicit component is used as is;
            // otherwise resolveActivity asks the package manager. An implicit intent that resolves
            // to nothing leaves internalTarget false and is relayed.
            try {
                ComponentName relayTarget = finalTargetIntent.getComponent();
                if (relayTarget == null) {
                    relayTarget = finalTargetIntent.resolveActivity(context.getPackageManager());
                }
                if (relayTarget != null) {
                    String relayCurrentPackage = context.getPackageName();
                    String relayTargetPackage = relayTarget.getPackageName();
                    String relayTargetClass = relayTarget.getClassName();
                    internalTarget = relayTargetPackage != null
                            && relayTargetClass != null
                            && relayCurrentPackage.equals(relayTargetPackage)
                            && relayTargetClass.startsWith("com.drameto.TaiwanWeatherInformation.");
                }
            } catch (Exception | Error ignore) {
                // If resolution throws, the target is treated as internal and launched directly,
                // without the relay.
                internalTarget = true;
            }
            if (!internalTarget) {
                // An external or unresolved target is nested as the "kny_relay_target" extra of
                // NotificationClickRelayActivity, which becomes the actual tap target.
                Intent relayIntent = new Intent(context, NotificationClickRelayActivity.class);
                relayIntent.putExtra("kny_relay_target", finalTargetIntent);
                finalTargetIntent = relayIntent;
            }
            // From Android 12 (API 31, S) a mutability flag is required, so FLAG_IMMUTABLE is
            // added there. FLAG_UPDATE_CURRENT refreshes the extras of an existing matching
            // PendingIntent.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                    : PendingIntent.FLAG_UPDATE_CURRENT;
            // The notification id doubles as the request code. PendingIntents that differ only in
            // request code are distinct, so each notification keeps its own extras instead of
            // taking the newest ones.
            finalContentPendingIntent = PendingIntent.getActivity(context, finalNotifyId, finalTargetIntent, flags);
        }

        // 決定通知分群 Channel
        String channelId = resolveChannelId(payload);

        // 取得小圖標
        int smallIconRes = NotificationIcons.iconForKeyword(payload.icon);

        // 將小圖標轉換為 Bitmap
        Bitmap smallIconBitmap = NotificationIcons.drawableToBitmap(context, smallIconRes);

        // This EewDataManager builds the notification and is also handed to NotificationHandler
        // below.
        EewDataManager manager = new EewDataManager(context, 12);
        // The content PendingIntent passed here is null for noaction payloads.
        NotificationCompat.Builder builder = manager.buildNotification(
                channelId, finalTitle, finalContent,
                payload.subText, smallIconRes, smallIconBitmap, Color.BLACK,
                payload.showWhen, payload.autoCancel, payload.isOngoing,
                0, finalContentPendingIntent
        );

        // 添加圖標
        NotificationIcons.applyIcon(context, builder, payload.icon, smallIconRes);

        String largeIconSource = payload.largeIcon;
        String keywordForLarge = payload.icon;
        if (builder != null) {
            // 網址型大圖標改用 icon 關鍵字；皆未指定時用 "info"
            if (NotificationIcons.isHttpUrl(largeIconSource)) {
                largeIconSource = keywordForLarge;
            }
            if (!TextUtils.isEmpty(largeIconSource)) {
                keywordForLarge = largeIconSource;
            }
            if (TextUtils.isEmpty(keywordForLarge)) {
                keywordForLarge = "info";
            }

            Bitmap largeBmp = null;
            // The keyword is trimmed and lower-cased for both the cache key ("L:" plus keyword)
            // and the codepoint lookup. So "Warning " and "warning" share one cached bitmap.
            if (keywordForLarge != null && !keywordForLarge.trim().isEmpty()) {
                String cacheKey = "L:" + keywordForLarge.trim().toLowerCase();
                // MaterialIcons.cache is a static LruCache, so rendered badges are reused across
                // notifications.
                LruCache bitmapCache = MaterialIcons.cache;
                largeBmp = (Bitmap) bitmapCache.get(cacheKey);
                if (largeBmp == null) {
                    try {
                        // The icon data is initialised lazily. If initialisation fails or the
                        // keyword is unknown, largeBmp stays null and the small icon is used
                        // instead.
                        if (MaterialIcons.initialize(context)) {
                            Integer iconRes = (Integer) MaterialIcons.codepointMap.get(keywordForLarge.trim().toLowerCase());
                            if (iconRes != null) {
                                largeBmp = MaterialIcons.createBadgeBitmap(context, iconRes);
                                if (largeBmp != null) {
                                    // Only successful renders are cached, so an unknown keyword is
                                    // looked up again on the next notification.
                                    bitmapCache.put(cacheKey, largeBmp);
                                }
                            }
                        }
                    } catch (Error | Exception e) {
                        largeBmp = null;
                    }
                }
            }
            if (largeBmp == null) {
                // The fallback large icon is the small icon drawn as a bitmap.
                largeBmp = NotificationIcons.drawableToBitmap(context, smallIconRes);
            }
            if (largeBmp != null) {
                builder.setLargeIcon(largeBmp);
            }
        }

        // 網址型大圖標：僅提醒一次
        boolean isHttpsImage = (payload.largeIcon != null && payload.largeIcon.trim().toLowerCase().startsWith("http"));
        // Any largeIcon starting with "http" counts here, plain http included. Only-alert-once
        // makes a re-post under the same id update quietly instead of sounding again.
        if (isHttpsImage) {
            builder.setOnlyAlertOnce(true);
        }

        // 交給 Handler 集中處理通知發送
        NotificationHandler resultHandler = new NotificationHandler(manager, finalNotifyId, context, payload);

        // Each branch ends in handleNotification, either directly or, for a loaded big picture,
        // through BigPictureTarget. Null, "default" or unknown style names post the builder as
        // built.
        if (payload.notificationStyle != null && payload.notificationStyle.style != null &&
                !"default".equals(payload.notificationStyle.style)) {
            switch (payload.notificationStyle.style) {
                case "messaging":
                        NotificationStyleConfig config = payload.notificationStyle;
                        // The device user owns the MessagingStyle, and each message sender gets a
                        // Person built only from its name.
                        Person user = new Person.Builder().setName("我").build(); // 當前用戶
                        NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(user);
                        if (config.conversationTitle != null && !config.conversationTitle.isEmpty()) {
                            messagingStyle.setConversationTitle(config.conversationTitle);
                        }
                        messagingStyle.setGroupConversation(config.isGroupConversation);
                        if (config.messages != null) {
                            for (NotificationStyleConfig.MessageItem item : config.messages) {
                                // Empty messages are skipped. A missing sender becomes "未知", and a
                                // timestamp of zero or below becomes the current time.
                                if (item.text != null && !item.text.isEmpty()) {
                                    String senderName = item.senderName != null ? item.senderName : "未知";
                                    Person person = new Person.Builder().setName(senderName).build();
                                    long ts = item.timestamp > 0 ? item.timestamp : System.currentTimeMillis();
                                    messagingStyle.addMessage(item.text, ts, person);
                                    // 限制訊息數量，最多 25 條
                                    if (messagingStyle.getMessages().size() > 25) {
                                        // Removing index 0 after each add keeps the latest 25
                                        // messages in payload order. With 30 messages, the first 5
                                        // are dropped.
                                        messagingStyle.getMessages().remove(0);
                                    }
                                }
                            }
                        }
                        builder.setStyle(messagingStyle);
                        resultHandler.handleNotification(builder);
                        break;

                case "bigText":
                        NotificationStyleConfig bigTextConfig = payload.notificationStyle;
                        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                        // Each BigTextStyle field is set only when non-empty, so a missing field
                        // leaves the builder's normal title or text in place.
                        if (bigTextConfig.bigText != null && !bigTextConfig.bigText.isEmpty()) {
                            bigTextStyle.bigText(bigTextConfig.bigText);
                        }
                        if (bigTextConfig.bigContentTitle != null && !bigTextConfig.bigContentTitle.isEmpty()) {
                            bigTextStyle.setBigContentTitle(bigTextConfig.bigContentTitle);
                        }
                        if (bigTextConfig.summaryText != null && !bigTextConfig.summaryText.isEmpty()) {
                            bigTextStyle.setSummaryText(bigTextConfig.summaryText);
                        }
                        builder.setStyle(bigTextStyle);
                        resultHandler.handleNotification(builder);
                        break;

                case "inbox":
                        NotificationStyleConfig inboxConfig = payload.notificationStyle;
                        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
                        if (inboxConfig.bigContentTitle != null && !inboxConfig.bigContentTitle.isEmpty()) {
                            inboxStyle.setBigContentTitle(inboxConfig.bigContentTitle);
                        }
                        if (inboxConfig.summaryText != null && !inboxConfig.summaryText.isEmpty()) {
                            inboxStyle.setSummaryText(inboxConfig.summaryText);
                        }
                        if (inboxConfig.inboxLines != null) {
                            // Only non-empty lines count, so null and "" entries don't use up the
                            // limit of 7.
                            int lines = 0;
                            for (String line : inboxConfig.inboxLines) {
                                if (line != null && !line.isEmpty()) {
                                    inboxStyle.addLine(line);
                                    lines++;
                                    // 最多 7 行
                                    if (lines >= 7) break;
                                }
                            }
                        }
                        builder.setStyle(inboxStyle);
                        resultHandler.handleNotification(builder);
                        break;

                case "bigPicture":
                        NotificationStyleConfig bigPictureConfig = payload.notificationStyle;
                        // Without a URL the notification is posted as a plain one, with no
                        // picture.
                        if (bigPictureConfig.bigPictureUrl != null && !bigPictureConfig.bigPictureUrl.isEmpty()) {
                            // Sampled down by powers of two to at most the target size.
                            RequestOptions bigPictureOptions = new RequestOptions()
                                    .set(DownsampleStrategy.OPTION, DownsampleStrategy.AT_MOST)
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .dontAnimate()
                                    .lock();
                            try {
                                // The load result goes to BigPictureTarget together with the
                                // config, builder and handler. Disk caching is off, and lock()
                                // stops the options from changing after this point.
                                RequestBuilder<Bitmap> bigPictureRequest = Glide.with(context).asBitmap()
                                        .load(bigPictureConfig.bigPictureUrl).apply(bigPictureOptions);
                                // The target's callbacks run on the main thread.
                                bigPictureRequest.into(new BigPictureTarget(bigPictureConfig, builder, resultHandler));
                            } catch (Exception | Error ignored0) {
                                // A synchronous failure from Glide still posts the notification,
                                // only without the picture.
                                resultHandler.handleNotification(builder);
                            }
                        } else {
                            resultHandler.handleNotification(builder);
                        }
                        break;
                default:
                    // An unrecognised style name falls back to the unstyled builder.
                    resultHandler.handleNotification(builder);
                    break;
            }
        } else {
            // With no style, or style "default", the builder is posted as built.
            resultHandler.handleNotification(builder);
        }
    }

    /**
     * 依 channel 或 type 決定通知 Channel
     */
    public static String resolveChannelId(Payload payload) {
        // A null payload maps to the general channel.
        if (payload == null) {
            return "kny_general_v1";
        }
        String channel = payload.channel;
        // An explicit channel beats type, and an unknown channel name still gives general without
        // looking at type. Channel "loud" with type "eew" gives kny_general_v1. Channel " EEW " is
        // trimmed and lower-cased and gives kny_eew_v1.
        if (channel != null && !channel.trim().isEmpty()) {
            switch (channel.trim().toLowerCase()) {
                case "silent":
                    return "kny_silent_v1";
                case "eew":
                    return "kny_eew_v1";
                case "warning":
                    return "kny_warning_v1";
                case "emergency":
                    return "kny_emergency_v1";
                default:
                    return "kny_general_v1";
            }
        }
        // Without a channel, type is matched ignoring case. eew, emergency_message, and
        // earthquake_report or disaster_warning each pick their own channel; any other type is
        // general.
        String type = payload.type;
        if (type != null) {
            if ("eew".equalsIgnoreCase(type)) {
                return "kny_eew_v1";
            }
            if ("emergency_message".equalsIgnoreCase(type)) {
                return "kny_emergency_v1";
            }
            if ("earthquake_report".equalsIgnoreCase(type) || "disaster_warning".equalsIgnoreCase(type)) {
                return "kny_warning_v1";
            }
        }
        return "kny_general_v1";
    }

    // 提示音停止排程與目前播放中的鈴聲
    public static BackgroundTask2 pendingTask;
    /**
     * This is the ringtone playSoundAlert is playing, or null. Together with pendingTask it is
     * shared static state, written by playSoundAlert and cleared by stopAlarm.
     */
    public static Ringtone alarmRingtone;
    /**
     * The stop task is posted on this main-looper handler, so removeCallbacks must go through this
     * same handler to cancel it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Maps a type and status to a hyphenated label, and status Test or Exercise overrides the
     * type. For example, ("eew", "test") gives "test", ("EEW", null) gives "eew", and an unknown
     * type gives "".
     */
    public static String normalizeType(String rawType, String rawStatus) {
        String status = rawStatus == null ? "" : rawStatus.trim();
        if ("Test".equalsIgnoreCase(status)) return "test";
        if ("Exercise".equalsIgnoreCase(status)) return "exercise";

        String type = rawType == null ? "" : rawType.trim();
        if ("eew".equalsIgnoreCase(type)) return "eew";
        if ("emergency_message".equalsIgnoreCase(type)) return "emergency-message";
        if ("earthquake_report".equalsIgnoreCase(type)) return "earthquake-report";
        if ("disaster_warning".equalsIgnoreCase(type)) return "disaster-warning";
        if ("general_message".equalsIgnoreCase(type) || "notification".equalsIgnoreCase(type)) return "general-message";
        return "";
    }

    /**
     * Status is compared ignoring case and surrounding spaces. Unrecognised text is echoed back:
     * "Draft" becomes "未知(Draft)", and null becomes "未知()".
     */
    public static String localizeDisplayType(String status) {
        String s = status == null ? "" : status.trim();

        if ("Actual".equalsIgnoreCase(s)) {
                return "真實警報";
        }
        if ("Exercise".equalsIgnoreCase(s)) {
                return "演練";
        }
        if ("System".equalsIgnoreCase(s)) {
                return "系統";
        }
        if ("Test".equalsIgnoreCase(s)) {
                return "測試";
        }
        // 其他未知，顯示原文
        return StringUtils.join("未知(", s, ")");
    }

    /**
     * 依狀態（CWA Status）為標題加上前綴。
     *
     * <p>Status 表示事件性質（實際/測試/演練），而不是重要性。
     * 僅對「非實際」狀態加上前綴標籤；Actual 與空值不加前綴。</p>
     *
     * <ul>
     *   <li>Actual: 真實訊息（不加前綴）</li>
     *   <li>Test: 測試訊息 → [測試]</li>
     *   <li>Exercise: 演練訊息 → [演練]</li>
     *   <li>System: → [系統]</li>
     *   <li>其他未知: → [未知({status})]</li>
     * </ul>
     */
    public static String prefixTitleWithStatus(String rawTitle, String status) {
        String s = status == null ? "" : status.trim();
        // A blank or Actual status leaves the title untouched, a null title included.
        if (s.isEmpty() || "Actual".equalsIgnoreCase(s)) {
            return rawTitle;
        }
        StringBuilder sb = new StringBuilder("[");
        sb.append(localizeDisplayType(s));
        sb.append("] ");
        // A null title still gets the prefix, so status Test yields "[測試] ".
        sb.append(rawTitle == null ? "" : rawTitle);
        return sb.toString();
    }

    /**
     * 播放提示音並於指定秒數後停止。
     * usageType: "alarm"、"ringtone"（不分大小寫），其餘為一般通知音。
     */
    public static void playSoundAlert(int durationSeconds, Context context, String usageType) {
        // Stopping first ensures that at most one ringtone and one pending stop task exist at a
        // time.
        if (context == null) return;
        stopAlarm();
        if (durationSeconds <= 0) durationSeconds = 3; // 預設 3 秒
        if (durationSeconds > 60) durationSeconds = 60; // 上限 60 秒
        // The clamp above works like this: 0 gives 3 seconds, 90 gives 60, and 10 stays 10.
        final int ringtoneType;
        final int usage;
        // usageType picks both the default sound and the AudioAttributes usage. Any value other
        // than alarm or ringtone, null included, uses the notification sound.
        boolean isAlarm = "alarm".equalsIgnoreCase(usageType);
        boolean isRingtone = "ringtone".equalsIgnoreCase(usageType);
        if (isAlarm) {
            ringtoneType = RingtoneManager.TYPE_ALARM;
            usage = AudioAttributes.USAGE_ALARM;
        } else if (isRingtone) {
            ringtoneType = RingtoneManager.TYPE_RINGTONE;
            usage = AudioAttributes.USAGE_NOTIFICATION_RINGTONE;
        } else {
            ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
            usage = AudioAttributes.USAGE_NOTIFICATION;
        }
        try {
            // 候選來源，找不到時退回通知音
            Uri uri = RingtoneManager.getDefaultUri(ringtoneType);
            // If no default is set for the chosen type, the default notification sound is tried.
            // If that is also null, nothing plays.
            if (uri == null) uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (uri != null) {
                Ringtone r = RingtoneManager.getRingtone(context.getApplicationContext(), uri);
                if (r != null) {
                    AudioAttributes attrs = new AudioAttributes.Builder()
                            .setUsage(usage)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build();
                    r.setAudioAttributes(attrs);
                    // Looping keeps the tone going for the full duration. Only the delayed stop
                    // task or a call to stopAlarm ends it.
                    r.setLooping(true);
                    r.play();
                    // The statics are stored only after play() returns. An earlier throw goes to
                    // the catch, which clears whatever is left.
                    alarmRingtone = r;
                    pendingTask = new BackgroundTask2(12);
                    // The stop is posted durationSeconds * 1000 ms later, so 5 seconds becomes
                    // 5000 ms. Multiplying by a long keeps the math in long range.
                    mainHandler.postDelayed(pendingTask, durationSeconds * 1000L);
                }
            }
        } catch (Exception | Error e) {
            // On failure, anything partly set up is stopped and both statics are cleared.
            stopAlarm();
        }
    }

    /**
     * The scheduled stop task is removed before the ringtone is stopped, so an older task cannot
     * fire after a new alert begins. Both fields end up null, and calling it with nothing playing
     * changes nothing.
     */
    public static void stopAlarm() {
        try {
            if (pendingTask != null) {
                mainHandler.removeCallbacks(pendingTask);
                pendingTask = null;
            }
            if (alarmRingtone != null) {
                if (alarmRingtone.isPlaying()) alarmRingtone.stop();
                alarmRingtone = null;
            }
        } catch (Error | Exception ignore) {
        }
    }

    /**
     * 依 pattern 震動（毫秒陣列，不重複）
     * - usageType: "alarm" 用鬧鐘用途，其餘用通知用途（不分大小寫）
     */
    public static void vibratePattern(Context context, long[] pattern, String usageType) {
        // Any failure ends quietly, including a null pattern, a missing vibrator service or a
        // device without a vibrator.
        try {
            Vibrator vibrator;
            // From Android 12 (S) the default vibrator comes from VibratorManager; earlier
            // versions use VIBRATOR_SERVICE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vm = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = vm != null ? vm.getDefaultVibrator() : null;
            } else {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            if (vibrator == null || !vibrator.hasVibrator()) return;
            boolean isAlarm = "alarm".equalsIgnoreCase(usageType);
            // The usage tells the system which category the vibration belongs to. Any value other
            // than alarm, null included, is treated as a notification vibration.
            int usage = isAlarm ? AudioAttributes.USAGE_ALARM : AudioAttributes.USAGE_NOTIFICATION;

            VibrationEffect effect = VibrationEffect.createWaveform(pattern, -1); // '-1' 不重複
            vibrator.vibrate(effect, new AudioAttributes.Builder()
                    .setUsage(usage)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                );
            for (long p : pattern) {
            }
        } catch (Error | Exception ignore) {
        }
    }

    /**
     * Evaluates a condition map as a logical AND: every recognised key must pass, unknown keys are
     * ignored, and the first failing key returns false. It passes the condition when the context
     * is null, the condition is null or not a map, or anything throws during setup or evaluation.
     * A location key with no resolved town fails that key.
     */
    public static boolean matchConditions(Context context, Object condition) {
        Map<?, ?> map;
        boolean needsLocation;
        try {
            // A plain String condition is treated the same as having no condition.
            if (context == null || condition == null || condition instanceof String || !(condition instanceof Map)) {
                return true;
            }
            map = (Map<?, ?>) condition;
            map.toString();
            // 條件執行環境：一次性取得並快取所有需要的資料
            prefetchConditionData(context);
            // 位置條件需要當前鄉鎮資料（cityId/cityName/townId/townName/distance/polygon）
            needsLocation =
                    map.containsKey("cityId") ||
                    map.containsKey("cityName") ||
                    map.containsKey("townId") ||
                    map.containsKey("townName") ||
                    map.containsKey("distance") ||
                    map.containsKey("polygon");
        } catch (Error | Exception e) {
            return true;
        }
        // taiwanTown stays null if no location key is present or fetching the town fails, and the
        // location matchers then return false.
        TownInfo taiwanTown = null;
        if (needsLocation) {
            try {
                // 位置比對模式："user_setting"（預設）或 "force_gps"
                String locationMatchMode = "user_setting";
                // locationMatchMode is read with String.valueOf, so a non-string value is turned
                // into text. Anything other than exactly "force_gps" (case-sensitive) uses the
                // user's setting.
                if (map.containsKey("locationMatchMode")) {
                    locationMatchMode = String.valueOf(map.get("locationMatchMode"));
                }

                // TownPreferences supplies the town for the user-setting mode and, through its
                // secondary TaggedHelper, the GPS town.
                TownPreferences locationDataManager = TownPreferences.getInstance(context);

                if ("force_gps".equals(locationMatchMode)) {
                    // 使用原始 GPS 資料
                    taiwanTown = ((TaggedHelper) locationDataManager.secondary).getCurrentTown();
                    // In force_gps mode a missing GPS town rejects the whole condition at once,
                    // not just the location key.
                    if (taiwanTown != null) {
                        // The coordinates come from the TownLocationStore held by a new
                        // TaggedHelper, and the array is read as [lat, lng].
                        TownLocationStore locationStore = (TownLocationStore) new TaggedHelper(context, 1).obj2;

                        double[] coordinates = locationStore.loadCoordinates();

                        // 讀取失敗時重試一次
                        if (coordinates.length != 2) {
                            coordinates = locationStore.loadCoordinates();
                        }

                        // Only a two-element result overwrites the town's x (longitude) and y
                        // (latitude). Otherwise the town keeps the coordinates it came with, and
                        // distance and polygon checks use those.
                        if (coordinates.length == 2) {
                            taiwanTown.x = coordinates[1]; // lng
                            taiwanTown.y = coordinates[0]; // lat

                            String.format("位置比對模式: force_gps，使用原始 GPS 座標: %s (%.6f, %.6f)",
                                    taiwanTown.townName, taiwanTown.y, taiwanTown.x);
                        }
                    } else {
                        return false;
                    }
                } else {
                    // In the default mode the town is whatever the user's location setting yields.
                    taiwanTown = locationDataManager.getCurrentTown();
                }
            } catch (Error | Exception ignore) {}
        }

        try {
            // Keys are visited in the map's own iteration order. Since every key must pass, the
            // order only changes which failure is hit first and which providers get called.
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                // A non-String key throws ClassCastException here, and the outer catch turns that
                // into true.
                String key = (String) entry.getKey();
                Object expectedValue = entry.getValue();

                switch (key) {
                    // The mode key only steers how the town was fetched above; it is not a rule of
                    // its own.
                    case "locationMatchMode" -> {
                        // 跳過
                    }
                    // All location keys use the town resolved above, and each fails when that town
                    // is null.
                    case "cityId" -> {
                        Objects.toString(expectedValue);
                        if (!matchCityId(taiwanTown, expectedValue)) return false;
                    }
                    case "cityName" -> {
                        Objects.toString(expectedValue);
                        if (!matchCityName(taiwanTown, expectedValue)) return false;
                    }
                    case "townId" -> {
                        Objects.toString(expectedValue);
                        if (!matchTownId(taiwanTown, expectedValue)) return false;
                    }
                    case "townName" -> {
                        Objects.toString(expectedValue);
                        if (!matchTownName(taiwanTown, expectedValue)) return false;
                    }
                    case "distance" -> {
                        Objects.toString(expectedValue);
                        if (!matchDistance(taiwanTown, expectedValue)) return false;
                    }
                    case "polygon" -> {
                        Objects.toString(expectedValue);
                        if (!matchPolygon(taiwanTown, expectedValue)) return false;
                    }
                    // The device and environment keys below each call a matcher that reads live
                    // state. Their failure behaviour differs from one matcher to the next.
                    case "build" -> {
                        Objects.toString(expectedValue);
                        if (!matchBuild(expectedValue)) return false;
                    }
                    case "sim" -> {
                        Objects.toString(expectedValue);
                        if (!matchSim(context, expectedValue)) return false;
                    }
                    case "sdk" -> {
                        Objects.toString(expectedValue);
                        if (!matchSdk(expectedValue)) return false;
                    }
                    case "phone" -> {
                        Objects.toString(expectedValue);
                        if (!matchPhone(context, expectedValue)) return false;
                    }
                    case "network" -> {
                        Objects.toString(expectedValue);
                        if (!matchNetwork(context, expectedValue)) return false;
                    }
                    case "connectivity" -> {
                        Objects.toString(expectedValue);
                        if (!matchConnectivity(context, expectedValue)) return false;
                    }
                    case "screen" -> {
                        Objects.toString(expectedValue);
                        if (!matchScreen(context, expectedValue)) return false;
                    }
                    case "screenBrightness" -> {
                        Objects.toString(expectedValue);
                        if (!matchScreenBrightness(context, expectedValue)) return false;
                    }
                    case "powerSaveMode" -> {
                        Objects.toString(expectedValue);
                        if (!matchPowerSaveMode(context, expectedValue)) return false;
                    }
                    case "deviceOrientation" -> {
                        Objects.toString(expectedValue);
                        if (!matchDeviceOrientation(context, expectedValue)) return false;
                    }
                    case "battery" -> {
                        Objects.toString(expectedValue);
                        if (!matchBattery(context, expectedValue)) return false;
                    }
                    case "isPremiumUser" ->  {
                        Objects.toString(expectedValue);
                        // Only a Boolean expectation is checked. Any other value, or an exception
                        // while reading the purchase status, lets the key pass.
                        boolean premiumMatches = true;
                        if (expectedValue instanceof Boolean) {
                            try {
                                premiumMatches = (Boolean) expectedValue == LocalSettings.getPurchaseStatus().isPremiumUser();
                            } catch (Exception ignore0) {
                                premiumMatches = true;
                            }
                        }
                        if (!premiumMatches) return false;
                    }
                    case "purchase" -> {
                        Objects.toString(expectedValue);
                        if (!matchPurchase(expectedValue)) return false;
                    }
                    case "showAd" -> {
                        Objects.toString(expectedValue);
                        if (!matchShowAd(expectedValue)) return false;
                    }
                    case "showWeatherNotification" -> {
                        Objects.toString(expectedValue);
                        if (!matchShowWeatherNotification(expectedValue)) return false;
                    }
                    case "showBackgroundImage" -> {
                        Objects.toString(expectedValue);
                        if (!matchShowBackgroundImage(expectedValue)) return false;
                    }
                    case "adUnlocked" -> {
                        Objects.toString(expectedValue);
                        if (!matchAdUnlocked(expectedValue)) return false;
                    }
                    case "versionCode" -> {
                        Objects.toString(expectedValue);
                        if (!matchVersionCode(context, expectedValue)) return false;
                    }
                    case "versionName" -> {
                        Objects.toString(expectedValue);
                        if (!matchVersionName(context, expectedValue)) return false;
                    }
                    case "firstInstallTime" -> {
                        Objects.toString(expectedValue);
                        if (!matchFirstInstallTime(context, expectedValue)) return false;
                    }
                    case "lastUpdateTime" -> {
                        Objects.toString(expectedValue);
                        if (!matchLastUpdateTime(context, expectedValue)) return false;
                    }
                    case "locale" -> {
                        Objects.toString(expectedValue);
                        if (!matchLocale(context, expectedValue)) return false;
                    }
                    case "language" -> {
                        Objects.toString(expectedValue);
                        if (!matchLanguage(expectedValue)) return false;
                    }
                    case "themeMode" -> {
                        Objects.toString(expectedValue);
                        if (!matchThemeMode(expectedValue)) return false;
                    }
                    case "appMemory" -> {
                        Objects.toString(expectedValue);
                        if (!matchAppMemory(context, expectedValue)) return false;
                    }
                    case "memory" -> {
                        Objects.toString(expectedValue);
                        if (!matchMemory(context, expectedValue)) return false;
                    }
                    case "tokenRegistrationTime" -> {
                        Objects.toString(expectedValue);
                        if (!matchTokenRegistrationTime(context, expectedValue)) return false;
                    }
                    case "appLaunchCount" -> {
                        Objects.toString(expectedValue);
                        if (!matchAppLaunchCount(context, expectedValue)) return false;
                    }
                    case "lastOpenTime" -> {
                        Objects.toString(expectedValue);
                        if (!matchLastOpenTime(context, expectedValue)) return false;
                    }
                    case "dndMode" -> {
                        Objects.toString(expectedValue);
                        if (!matchDndMode(context, expectedValue)) return false;
                    }
                    case "volume" -> {
                        Objects.toString(expectedValue);
                        if (!matchVolume(context, expectedValue)) return false;
                    }
                    // The EEW and earthquake keys read stored user settings, not the alert being
                    // received.
                    case "eewIntensity" -> {
                        Objects.toString(expectedValue);
                        if (!matchEewIntensity(expectedValue)) return false;
                    }
                    case "eewIntensityDisplayMode" -> {
                        Objects.toString(expectedValue);
                        if (!matchEewIntensityDisplayMode(expectedValue)) return false;
                    }
                    case "eewLocationAutoMode" -> {
                        Objects.toString(expectedValue);
                        if (!matchEewLocationAutoMode(expectedValue)) return false;
                    }
                    case "eewSoundAll" -> {
                        Objects.toString(expectedValue);
                        if (!matchEewSoundAll(expectedValue)) return false;
                    }
                    case "eewVibrateAll" -> {
                        Objects.toString(expectedValue);
                        if (!matchEewVibrateAll(expectedValue)) return false;
                    }
                    case "eewFlashlightAll" -> {
                        Objects.toString(expectedValue);
                        if (!matchEewFlashlightAll(expectedValue)) return false;
                    }
                    case "eewNotificationEnabled" -> {
                        Objects.toString(expectedValue);
                        if (!matchEewNotificationEnabled(expectedValue)) return false;
                    }
                    case "eewReceived" -> {
                        Objects.toString(expectedValue);
                        if (!matchEewReceived(expectedValue)) return false;
                    }
                    case "earthquakeReportMagnitude" -> {
                        Objects.toString(expectedValue);
                        if (!matchEarthquakeReportMagnitude(expectedValue)) return false;
                    }
                    case "earthquakeReportReceived" -> {
                        Objects.toString(expectedValue);
                        if (!matchEarthquakeReportReceived(expectedValue)) return false;
                    }
                    case "permissionLocation" -> {
                        Objects.toString(expectedValue);
                        if (!matchPermissionLocation(context, expectedValue)) return false;
                    }
                    case "permissionNotification" -> {
                        Objects.toString(expectedValue);
                        if (!matchPermissionNotification(context, expectedValue)) return false;
                    }
                    case "permissionDnd" -> {
                        Objects.toString(expectedValue);
                        if (!matchPermissionDnd(context, expectedValue)) return false;
                    }
                    case "permissionOverlay" -> {
                        Objects.toString(expectedValue);
                        if (!matchPermissionOverlay(context, expectedValue)) return false;
                    }
                    // Unknown keys, typos included, are ignored and never fail the condition.
                    default -> {
                    }
                }
            }
            // Every present key passed.
            return true;
        } catch (Error | Exception e) {
            // An exception part-way through returns true, even after earlier keys were checked.
            return true;
        }
    }

    /**
     * This is the generic comparison used by most matchers, and a null on either side gives false.
     * Operators ignore case and come in word and symbol forms: eq/==, ne/!=, lt/<, lte/<=, gt/>,
     * gte/>=, plus contains, notcontains, startswith and notstartswith. Any other operator, or a
     * null operator that throws in toLowerCase, gives false.
     */
    public static boolean compareValues(String operator, Object actualValue, Object expectedValue, String label) {
        if (actualValue == null || expectedValue == null) return false;

        try {
            boolean result = true;
            switch (operator.toLowerCase()) {
                case "eq":
                case "==":
                    // Two numbers compare as doubles, so Integer 33 equals Double 33.0, and two
                    // Booleans use equals. Any other mix compares String.valueOf forms ignoring
                    // case, so "WiFi" equals "wifi" and Integer 5 equals "5".
                    if (actualValue instanceof Number && expectedValue instanceof Number) {
                        result = ((Number) actualValue).doubleValue() == ((Number) expectedValue).doubleValue();
                    } else if (actualValue instanceof Boolean && expectedValue instanceof Boolean) {
                        result = actualValue.equals(expectedValue);
                    } else {
                        result = String.valueOf(actualValue).equalsIgnoreCase(String.valueOf(expectedValue));
                    }
                    break;
                case "ne":
                case "!=":
                    // != is defined as the negation of ==, so it inherits the cross-type rules: 5
                    // != "5" is false.
                    result = !compareValues("==", actualValue, expectedValue, null);
                    break;
                case "lt":
                case "<":
                    // The ordering operators need both sides to be Number. A numeric string such
                    // as "33" against 33 gives false; it is not parsed.
                    result = actualValue instanceof Number && expectedValue instanceof Number &&
                           ((Number) actualValue).doubleValue() < ((Number) expectedValue).doubleValue();
                    break;
                case "lte":
                case "<=":
                    result = actualValue instanceof Number && expectedValue instanceof Number &&
                           ((Number) actualValue).doubleValue() <= ((Number) expectedValue).doubleValue();
                    break;
                case "gt":
                case ">":
                    result = actualValue instanceof Number && expectedValue instanceof Number &&
                           ((Number) actualValue).doubleValue() > ((Number) expectedValue).doubleValue();
                    break;
                case "gte":
                case ">=":
                    result = actualValue instanceof Number && expectedValue instanceof Number &&
                           ((Number) actualValue).doubleValue() >= ((Number) expectedValue).doubleValue();
                    break;
                case "contains":
                    // The string operators upper-case both sides, which makes them
                    // case-insensitive. Numbers and Booleans are turned into text first.
                    result = String.valueOf(actualValue).toUpperCase().contains(String.valueOf(expectedValue).toUpperCase());
                    break;
                case "notcontains":
                    result = !String.valueOf(actualValue).toUpperCase().contains(String.valueOf(expectedValue).toUpperCase());
                    break;
                case "startswith":
                    result = String.valueOf(actualValue).toUpperCase().startsWith(String.valueOf(expectedValue).toUpperCase());
                    break;
                case "notstartswith":
                    result = !String.valueOf(actualValue).toUpperCase().startsWith(String.valueOf(expectedValue).toUpperCase());
                    break;
                default:
                    return false;
            }

            if (label != null) {
                String.format("  %s: 實際值=%s, 運算子=%s, 期望值=%s → %s",
                    label, actualValue, operator, expectedValue, result ? "符合" : "不符");
            }

            return result;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only the symbol operators are accepted here, not the word forms that compareValues allows,
     * and an unknown operator gives false. It is used for integer readings such as elapsed days or
     * battery percent.
     */
    public static boolean compareLong(long actualValue, long expectedValue, String operator) {
        return switch (operator) {
            case "==" -> actualValue == expectedValue;
            case "!=" -> actualValue != expectedValue;
            case "<" -> actualValue < expectedValue;
            case "<=" -> actualValue <= expectedValue;
            case ">" -> actualValue > expectedValue;
            case ">=" -> actualValue >= expectedValue;
            default -> false;
        };
    }

    /**
     * Equality uses a 0.001 tolerance: 4.0004 == 4.0 holds, but 4.002 == 4.0 does not. The
     * ordering operators compare exactly.
     */
    public static boolean compareFloat(float actualValue, float expectedValue, String operator) {
        return switch (operator) {
            case "==" -> Math.abs(actualValue - expectedValue) < 0.001f;
            case "!=" -> Math.abs(actualValue - expectedValue) >= 0.001f;
            case "<" -> actualValue < expectedValue;
            case "<=" -> actualValue <= expectedValue;
            case ">" -> actualValue > expectedValue;
            case ">=" -> actualValue >= expectedValue;
            default -> false;
        };
    }

    /**
     * 匹配 town ID
     * 旧格式: "townId": "70200023" (字符串，只支持 == 比较)
     * 新格式: "townId": {"op": "==", "value": "70200023"}
     */
    public static boolean matchTownId(TownInfo town, Object condition) {
        // A null town fails the key.
        if (town == null) return false;
        try {
            if (condition instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> condMap = (Map<String, Object>) condition;
                String operator = String.valueOf(condMap.get("op"));
                Object expectedValue = condMap.get("value");
                // The expected value is turned into text, so a numeric 70200023 compares as
                // "70200023". A null townId makes compareValues return false.
                return compareValues(operator, town.townId, String.valueOf(expectedValue), "townId");
            } else if (condition instanceof String) {
                // 旧格式：只支持 == 比较
                String expected = (String) condition;
                // The legacy string form is an exact, case-sensitive equals, unlike the object
                // form's "==", which ignores case.
                boolean result = expected.equals(town.townId);
                String actualValue = town.townId;
                String expectedValue = expected;
                String.format("  townId (舊格式): 實際值=%s, 期望值=%s → %s",
                    actualValue, expectedValue, result ? "符合" : "不符");
                return result;
            }
        } catch (Error | Exception ignore) {}
        // Any other condition type, such as a number or a list, fails.
        return false;
    }

    /**
     * 匹配 town Name
     * 旧格式: "townName": "板橋"
     * 新格式: "townName": {"op": "contains", "value": "板橋"}
     */
    public static boolean matchTownName(TownInfo town, Object condition) {
        if (town == null) return false;
        try {
            if (condition instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> condMap = (Map<String, Object>) condition;
                String operator = String.valueOf(condMap.get("op"));
                Object expectedValue = condMap.get("value");
                // A null town name becomes "", so contains and startswith run against empty text
                // instead of failing on null.
                String safeTownName = town.townName != null ? town.townName : "";
                return compareValues(operator, safeTownName, String.valueOf(expectedValue), "townName");
            } else if (condition instanceof String) {
                // 旧格式：使用 contains 比较（向後兼容）
                String expected = (String) condition;
                // The legacy form is a case-sensitive substring test, so "板橋" matches "板橋區".
                boolean result = town.townName != null && town.townName.contains(expected);
                String actualValue = town.townName;
                String expectedValue = expected;
                String.format("  townName (舊格式): 實際值=%s, contains=%s → %s",
                    actualValue, expectedValue, result ? "符合" : "不符");
                return result;
            }
        } catch (Error | Exception ignore) {}
        return false;
    }

    /**
     * 匹配 city ID
     * 新格式: "cityId": {"op": "==", "value": "B"}
     */
    public static boolean matchCityId(TownInfo town, Object condition) {
        if (town == null) return false;
        try {
            if (condition instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> condMap = (Map<String, Object>) condition;
                String operator = String.valueOf(condMap.get("op"));
                Object expectedValue = condMap.get("value");
                // The object form compares the expected value as text. Its "==" ignores case,
                // unlike the legacy form below.
                return compareValues(operator, town.cityId, String.valueOf(expectedValue), "cityId");
            } else if (condition instanceof String) {
                // 舊格式：只支持 == 比較
                String expected = (String) condition;
                boolean result = expected.equals(town.cityId);
                String actualValue = town.cityId;
                String expectedValue = expected;
                String.format("  cityId (舊格式): 實際值=%s, 期望值=%s → %s",
                    actualValue, expectedValue, result ? "符合" : "不符");
                return result;
            }
        } catch (Error | Exception ignore) {}
        return false;
    }

    /**
     * 匹配 city Name（市/縣）
     * 支援: "cityName": "新北市" 或 {"op": "contains", "value": "新北"}
     * 台/臺混用，比對前一律「台」→「臺」
     */
    public static boolean matchCityName(TownInfo town, Object condition) {
        if (town == null) return false;
        try {
            if (condition instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Object> condMap = (Map<String, Object>) condition;
                String operator = String.valueOf(condMap.get("op"));
                Object expectedValue = condMap.get("value");
                // Both sides have 台 replaced by 臺 before comparing. Town "台北市" against {op:
                // "contains", value: "臺北"} becomes "臺北市" contains "臺北", which is true.
                String safeCityName = town.cityName != null ? town.cityName.replace('台', '臺') : "";
                String safeExpected = String.valueOf(expectedValue).replace('台', '臺');
                return compareValues(operator, safeCityName, safeExpected, "cityName");
            } else if (condition instanceof String) {
                // 舊格式：使用 contains 比較（向後兼容），台/臺一律正規化
                String expected = ((String) condition).replace('台', '臺');
                String actualNorm = town.cityName != null ? town.cityName.replace('台', '臺') : null;
                // The legacy form is a substring test after the same 台/臺 normalisation, and a null
                // city name fails.
                return actualNorm != null && actualNorm.contains(expected);
            }
        } catch (Error | Exception ignore) {}
        return false;
    }

    /**
     * 匹配距離
     * 格式: {
     *   "op": "in" 或 "notIn",
     *   "lat": 25.0330,
     *   "lng": 121.5654,
     *   "meters": 1000
     * }
     * 計算條件地點與裝置位置的距離
     */
    public static boolean matchDistance(TownInfo taiwanTown, Object condition) {
        // A null town or a non-map condition fails; there is no legacy form for distance.
        if (taiwanTown == null || !(condition instanceof Map)) return false;

        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> condMap = (Map<String, Object>) condition;

            // op defaults to "in", and any value other than notIn (in any case) behaves as "in".
            String operator = condMap.containsKey("op") ? String.valueOf(condMap.get("op")) : "in";
            // lat, lng and meters must all be numbers. A missing one throws NullPointerException,
            // which the catch below turns into no match.
            double targetLat = ((Number) condMap.get("lat")).doubleValue();
            double targetLng = ((Number) condMap.get("lng")).doubleValue();
            double meters = ((Number) condMap.get("meters")).doubleValue();

            // 等距圓柱近似計算距離（公尺）
            double targetLatRad = targetLat * 0.01745329252;
            double deviceLatRad = taiwanTown.y * 0.01745329252;
            double deltaLngRad = targetLng * 0.01745329252 - taiwanTown.x * 0.01745329252;
            // A gap larger than ±π is folded back to the shorter way round. Only its size matters,
            // because eastWest is squared.
            if (deltaLngRad > 3.14159265359) {
                deltaLngRad = 6.28318530712 - deltaLngRad;
            } else if (deltaLngRad < -3.14159265359) {
                deltaLngRad += 6.28318530712;
            }
            double eastWest = Math.cos(targetLatRad) * 6.3706935E06 * deltaLngRad;
            double northSouth = (targetLatRad - deviceLatRad) * 6.3706935E06;
            // Worked example: target (25.0330, 121.5654) and device (25.0430, 121.5654) differ by
            // 0.01° of latitude, about 0.0001745 rad × 6370693.5 ≈ 1112 m. With meters 1000 the
            // device is outside, so "in" fails and "notIn" passes.
            double distanceMeters = Math.sqrt(northSouth * northSouth + eastWest * eastWest);

            // The boundary is inclusive: a device exactly meters away counts as inside.
            boolean inside = distanceMeters <= meters;

            // 應用運算子
            boolean result;
            if ("notIn".equalsIgnoreCase(operator)) {
                result = !inside;
            } else {
                result = inside;
            }

            String.format("  distance: op=%s, 中心點=(%.4f,%.4f), 裝置位置=(%.4f,%.4f), 距離=%.0fm, 限制=%.0fm, 在圓內=%s → %s",
                operator, targetLat, targetLng, taiwanTown.y, taiwanTown.x, distanceMeters, meters,
                inside ? "是" : "否", result ? "符合" : "不符");

            return result;
        } catch (Error | Exception ignore) {
            return false;
        }
    }

    /**
     * 匹配多邊形範圍
     * 判斷裝置經緯度是否在指定的多邊形內
     * 格式: [[lat1, lng1], [lat2, lng2], [lat3, lng3], ...]
     *
     * 物件格式可指定運算子：
     * { "op": "in", "points": [[lat,lng], ...] } 或 { "op": "notIn", "points": [[lat,lng], ...] }
     * 純陣列格式預設為 "in"。
     */
    public static boolean matchPolygon(TownInfo taiwanTown, Object condition) {
        // A null town fails. The polygon may be a bare list of points, which means "in", or a map
        // with op and points.
        if (taiwanTown == null) return false;

        List<?> polygonPoints = null;
        String operator = "in"; // 預設為多邊形內

        if (condition instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> polygonMap = (Map<String, Object>) condition;
            if (polygonMap.containsKey("op")) {
                operator = String.valueOf(polygonMap.get("op"));
            }
            Object pts = polygonMap.get("points");
            // A map without a points list fails.
            if (!(pts instanceof List)) return false;
            polygonPoints = (List<?>) pts;
        } else if (condition instanceof List) {
            // 舊格式：直接給點陣列，預設運算子 "in"
            polygonPoints = (List<?>) condition;
        } else {
            return false;
        }

        // An empty point list fails whatever the op, notIn included.
        if (polygonPoints.isEmpty()) return false;

        try {
            ArrayList<LatLng> polygonBuilder = new ArrayList<>();

            for (Object pointObj : polygonPoints) {
                @SuppressWarnings("unchecked")
                List<Number> point = (List<Number>) pointObj;
                // Each point is [lat, lng]; entries with fewer than two numbers are skipped, and
                // extra numbers are ignored. Values go through float, which keeps about seven
                // significant digits; the device point does the same.
                if (point.size() >= 2) {
                    float lat = point.get(0).floatValue();
                    float lng = point.get(1).floatValue();
                    polygonBuilder.add(new LatLng(lat, lng));
                }
            }

            // The polygon's edges are geodesic, as maps-utils draws them.
            LatLng devicePoint = new LatLng(
                (float) taiwanTown.y,  // lat
                (float) taiwanTown.x   // lng
            );
            // With geodesic set to true, each edge is a great-circle segment instead of a straight
            // line on the map projection. This matters for long edges.
            boolean contains = PolyUtil.containsLocation(devicePoint, polygonBuilder, true);

            // 根據運算子調整結果（in -> 在內；notIn -> 不在內）
            boolean result = contains;
            // notIn (in any case) inverts the result, and any other op, typos included, means
            // "in".
            if ("notIn".equalsIgnoreCase(operator)) {
                result = !contains;
            }

            String.format("  polygon: op=%s, 裝置位置=(%.4f,%.4f), 多邊形頂點數=%d, 在多邊形內=%s → %s",
                operator, taiwanTown.y, taiwanTown.x, polygonPoints.size(), contains ? "是" : "否", result ? "符合" : "不符");

            return result;
        } catch (Error | Exception e) {
            // 格式錯誤或資料有問題
            polygonPoints.toString();
            polygonPoints.size();
            // A malformed point, such as one that is not a list of numbers, throws and fails the
            // key.
            return false;
        }
    }

    /**
     * 匹配 Build 屬性
     * 新格式: {"build": {"model": {"op": "contains", "value": "Pixel 7"}, "manufacturer": {"op": "==", "value": "Google"}}}
     * 舊格式: {"build": {"model": "Pixel"}}（contains 比較）
     * 屬性名稱不分大小寫
     */
    public static boolean matchBuild(Object condition) {
        // Property names ignore case, and each entry may use the object form or the legacy form.
        // Every listed property must match; unknown properties are ignored, and an empty map
        // passes.
        if (!(condition instanceof Map)) return false;

        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> buildMap = (Map<String, Object>) condition;

            // The object form reads properties from NetworkInfoUtil's DeviceInfoHolder, while the
            // legacy branch reads android.os.Build directly.
            DeviceInfoHolder buildInfo = NetworkInfoUtil.getDeviceInfo();

            for (Map.Entry<String, Object> entry : buildMap.entrySet()) {
                String propertyName = entry.getKey();
                Object expectedValue = entry.getValue();

                // 處理新格式：物件格式 {op, value}
                if (expectedValue instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> condMap = (Map<String, Object>) expectedValue;
                    String operator = String.valueOf(condMap.get("op"));
                    Object expected = condMap.get("value");
                    String property = propertyName.toLowerCase();
                    switch (property) {
                        case "model" -> {
                            // Each property goes through compareValues, so "==" ignores case and a
                            // null property fails.
                            if (!compareValues(operator, (String) buildInfo.model, expected, "build.model")) return false;
                        }
                        case "manufacturer" -> {
                            if (!compareValues(operator, (String) buildInfo.manufacturer, expected, "build.manufacturer")) return false;
                        }
                        case "brand" -> {
                            if (!compareValues(operator, (String) buildInfo.brand, expected, "build.brand")) return false;
                        }
                        case "product" -> {
                            if (!compareValues(operator, (String) buildInfo.product, expected, "build.product")) return false;
                        }
                        case "device" -> {
                            if (!compareValues(operator, (String) buildInfo.device, expected, "build.device")) return false;
                        }
                        case "hardware" -> {
                            if (!compareValues(operator, (String) buildInfo.hardware, expected, "build.hardware")) return false;
                        }
                        case "board" -> {
                            if (!compareValues(operator, (String) buildInfo.board, expected, "build.board")) return false;
                        }
                        case "display" -> {
                            if (!compareValues(operator, (String) buildInfo.display, expected, "build.display")) return false;
                        }
                        case "fingerprint" -> {
                            if (!compareValues(operator, (String) buildInfo.fingerprint, expected, "build.fingerprint")) return false;
                        }
                        case "versionrelease" -> {
                            if (!compareValues(operator, (String) buildInfo.versionRelease, expected, "build.versionRelease")) return false;
                        }
                        default -> {
                        }
                    }
                } else {
                    // 向後兼容：直接值格式（使用 contains 比較）
                    String expectedStr = String.valueOf(expectedValue).toUpperCase();
                    String property = propertyName.toLowerCase();
                    switch (property) {
                        case "model" -> {
                            boolean result = Build.MODEL.toUpperCase().contains(expectedStr);
                            String actualValue = Build.MODEL;
                            String.format("  build.model (舊格式): 實際值=%s, contains=%s → %s",
                                    actualValue, expectedValue, result ? "符合" : "不符");
                            if (!result) return false;
                        }
                        case "manufacturer" -> {
                            boolean result = Build.MANUFACTURER.toUpperCase().contains(expectedStr);
                            String actualValue = Build.MANUFACTURER;
                            String.format("  build.manufacturer (舊格式): 實際值=%s, contains=%s → %s",
                                    actualValue, expectedValue, result ? "符合" : "不符");
                            if (!result) return false;
                        }
                        case "product" -> {
                            boolean result = Build.PRODUCT.toUpperCase().contains(expectedStr);
                            String actualValue = Build.PRODUCT;
                            String.format("  build.product (舊格式): 實際值=%s, contains=%s → %s",
                                    actualValue, expectedValue, result ? "符合" : "不符");
                            if (!result) return false;
                        }
                        case "device" -> {
                            boolean result = Build.DEVICE.toUpperCase().contains(expectedStr);
                            String actualValue = Build.DEVICE;
                            String.format("  build.device (舊格式): 實際值=%s, contains=%s → %s",
                                    actualValue, expectedValue, result ? "符合" : "不符");
                            if (!result) return false;
                        }
                        case "brand" -> {
                            boolean result = Build.BRAND.toUpperCase().contains(expectedStr);
                            String actualValue = Build.BRAND;
                            String.format("  build.brand (舊格式): 實際值=%s, contains=%s → %s",
                                    actualValue, expectedValue, result ? "符合" : "不符");
                            if (!result) return false;
                        }
                        default -> {
                        }
                    }
                }
            }

            return true;
        } catch (Error | Exception ignore) {
            return false;
        }
    }


    /**
     * 匹配 SIM 卡資訊
     * 格式: {"sim": {"state": {"op": "!=", "value": 1}, "operator": {"op": "contains", "value": "TAIWAN"}}}
     * 支援匹配項目: state(SIM狀態), operator(SIM營運商), operatorName(營運商名稱), countryIso(國家代碼)
     */
    public static boolean matchSim(Context context, Object condition) {
        // Only object-form entries are checked; bare values and unknown properties are skipped. A
        // throw, for example while reading telephony state, fails the key.
        if (!(condition instanceof Map)) return false;

        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> simMap = (Map<String, Object>) condition;

            // The TelephonyManager snapshot: SIM state, operator, operator name and country.
            Telephony simInfo = new Telephony(context);
            if (simInfo == null) return false;

            for (Map.Entry<String, Object> entry : simMap.entrySet()) {
                String propertyName = entry.getKey();
                Object expectedValue = entry.getValue();

                // 僅處理物件格式 {op, value}
                if (expectedValue instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> condMap = (Map<String, Object>) expectedValue;
                    String operator = String.valueOf(condMap.get("op"));
                    Object expected = condMap.get("value");
                    String property = propertyName.toLowerCase();
                    switch (property) {
                        case "state" -> {
                            // SIM state compares numerically if it is stored as a number, while
                            // operator, operatorName and countryIso go through the string rules of
                            // compareValues.
                            if (!compareValues(operator, simInfo.getSimState, expected, "sim.state")) return false;
                        }
                        case "operator" -> {
                            if (!compareValues(operator, (String) simInfo.getSimOperator, expected, "sim.operator")) return false;
                        }
                        case "operatorname" -> {
                            if (!compareValues(operator, (String) simInfo.getSimOperatorName, expected, "sim.operatorName")) return false;
                        }
                        case "countryiso" -> {
                            if (!compareValues(operator, (String) simInfo.getSimCountryIso, expected, "sim.countryIso")) return false;
                        }
                        default -> {
                        }
                    }
                }
            }

            return true;
        } catch (Error | Exception ignore) {
            return false;
        }
    }


    /**
     * 匹配 locale 相關
     * 格式: {"locale": {"timezone": {"op": "contains", "value": "Asia"}, "language": {"op": "==", "value": "zh"}}}
     * 支援匹配項目: displayName(本地語言顯示名稱), country(國家/地區), language(語言代碼), timezone(時區ID)
     */
    public static boolean matchLocale(Context context, Object condition) {
        // The same object-only scheme as matchSim, read from the JVM default locale.
        if (!(condition instanceof Map)) return false;

        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> localeMap = (Map<String, Object>) condition;

            Locale localeInfo = Locale.getDefault();
            if (localeInfo == null) return false;

            for (Map.Entry<String, Object> entry : localeMap.entrySet()) {
                String propertyName = entry.getKey();
                Object expectedValue = entry.getValue();

                // 僅處理物件格式 {op, value}
                if (expectedValue instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> condMap = (Map<String, Object>) expectedValue;
                    String operator = String.valueOf(condMap.get("op"));
                    Object expected = condMap.get("value");
                    String property = propertyName.toLowerCase();
                    switch (property) {
                        case "displayname" -> {
                            if (!compareValues(operator, localeInfo.getDisplayName(), expected, "locale.displayName")) return false;
                        }
                        case "country" -> {
                            if (!compareValues(operator, localeInfo.getCountry(), expected, "locale.country")) return false;
                        }
                        case "language" -> {
                            if (!compareValues(operator, localeInfo.getLanguage(), expected, "locale.language")) return false;
                        }
                        case "timezone" -> {
                            // timezone comes from the default TimeZone ID, such as "Asia/Taipei",
                            // not from the Locale, so contains "Asia" matches it.
                            if (!compareValues(operator, TimeZone.getDefault().getID(), expected, "locale.timezone")) return false;
                        }
                        default -> {
                        }
                    }
                }
            }

            return true;
        } catch (Error | Exception ignore) {
            return false;
        }
    }


    // ==================== 網路條件匹配 ====================

    /**
     * 匹配網路相關設備資訊
     * 服務端格式：{"network": {"type": {"op": "==", "value": "wifi"}, "roaming": {"op": "==", "value": true}, "operator": {"op": "contains", "value": "中華"}}}
     * 支援匹配項目: type(網路類型), operator(網路營運商), operatorName(網路營運商名稱), roaming(漫遊狀態), countryIso(國家代碼)
     */
    public static boolean matchNetwork(Context context, Object condition) {
        // Object-form rules cover type, operator, operatorName, roaming and countryIso. Legacy
        // bare values cover only operator, operatorName and countryIso, so a bare type or roaming
        // is skipped.
        if (!(condition instanceof Map)) return false;

        @SuppressWarnings("unchecked")
        Map<String, Object> networkMap = (Map<String, Object>) condition;

        try {
            // The TelephonyManager snapshot: network type, operator, operator name, roaming and country.
            Telephony networkInfo = new Telephony(context);
            if (networkInfo == null) return false;

            for (Map.Entry<String, Object> entry : networkMap.entrySet()) {
                String propertyName = entry.getKey();
                Object expectedValue = entry.getValue();

                // 處理新格式：物件格式 {op, value}
                if (expectedValue instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> condMap = (Map<String, Object>) expectedValue;
                    String operator = String.valueOf(condMap.get("op"));
                    Object expected = condMap.get("value");
                    String property = propertyName.toLowerCase();
                    switch (property) {
                        case "type" -> {
                            if (!compareValues(operator, networkInfo.getNetworkType, expected, "network.type")) return false;
                        }
                        case "operator" -> {
                            if (!compareValues(operator, (String) networkInfo.getNetworkOperator, expected, "network.operator")) return false;
                        }
                        case "operatorname" -> {
                            if (!compareValues(operator, (String) networkInfo.getNetworkOperatorName, expected, "network.operatorName")) return false;
                        }
                        case "roaming" -> {
                            if (!compareValues(operator, networkInfo.isNetworkRoaming, expected, "network.roaming")) return false;
                        }
                        case "countryiso" -> {
                            if (!compareValues(operator, (String) networkInfo.getNetworkCountryIso, expected, "network.countryIso")) return false;
                        }
                        default -> {
                        }
                    }
                } else {
                    // 向後兼容：直接值格式
                    String expectedStr = String.valueOf(expectedValue);
                    String property = propertyName.toLowerCase();
                    switch (property) {
                        case "operator" -> {
                            // The legacy operator is an exact, case-sensitive equals of the
                            // operator code, and a null code fails.
                            boolean result = expectedStr.equals((String) networkInfo.getNetworkOperator);
                            String actualValue = (String) networkInfo.getNetworkOperator;
                            String.format("  network.operator (舊格式): 實際值=%s, 期望值=%s → %s",
                                    actualValue, expectedValue, result ? "符合" : "不符");
                            if (!result) return false;
                        }
                        case "operatorname" -> {
                            String operatorName = (String) networkInfo.getNetworkOperatorName;
                            // The legacy operatorName is a case-insensitive substring test.
                            boolean result = operatorName != null
                                    && operatorName.toUpperCase().contains(expectedStr.toUpperCase());
                            String actualValue = (String) networkInfo.getNetworkOperatorName;
                            String.format("  network.operatorName (舊格式): 實際值=%s, contains=%s → %s",
                                    actualValue, expectedValue, result ? "符合" : "不符");
                            if (!result) return false;
                        }
                        case "countryiso" -> {
                            // The legacy countryIso ignores case, so "TW" matches "tw".
                            boolean result = expectedStr.equalsIgnoreCase((String) networkInfo.getNetworkCountryIso);
                            String actualValue = (String) networkInfo.getNetworkCountryIso;
                            String.format("  network.countryIso (舊格式): 實際值=%s, 期望值=%s → %s",
                                    actualValue, expectedValue, result ? "符合" : "不符");
                            if (!result) return false;
                        }
                        default -> {
                        }
                    }
                }
            }
            return true;
        } catch (Error | Exception ignore) {
            return false;
        }
    }

    // 條件執行環境：預先觸發各資料提供者的快取
    public static void prefetchConditionData(Context context) {
        // Calls each provider the matchers rely on and discards the results. Any throw stops the
        // remaining calls and is swallowed, so a failure here never blocks evaluation.
        if (context == null) return;
        try {
            DiffDispatcher.isScreenOn(context);
            NetworkInfoUtil.getDeviceInfo();
            AppInfo.getVersionCode(context);
            AppInfo.getVersionName(context);
            Locale.getDefault();
            new Telephony(context);
            FeatureFlags.isWifiConnected(context);
            FeatureFlags.isMobileConnected(context);
            FeatureFlags.isVpnConnected(context);
            NetworkStateChecker.isOnline(context);
            TownPreferences.getInstance(context).getCurrentTown();
        } catch (Error | Exception ignore) {}
    }

    /**
     * This is a plain substring test, not a key lookup: "refresh_all_spread" contains both
     * "refresh_all" and itself. A null text or keyword gives false.
     */
    public static boolean containsSafe(String text, String keyword) {
        return text != null && keyword != null && text.contains(keyword);
    }

    /**
     * 匹配連線相關狀態
     * 服務端格式：{"connectivity": {"hasInternet": {"op": "==", "value": true}, "wifi": {"op": "==", "value": true}}}
     * 支援匹配項目: hasInternet(連線狀態), wifi, cellular, vpn
     */
    public static boolean matchConnectivity(Context context, Object condition) {
        // Each object-form property becomes a boolean expectation: only a value whose text is
        // "true" (in any case) means true, and everything else means false. Bare values and
        // unknown properties are skipped.
        if (!(condition instanceof Map)) return false;

        @SuppressWarnings("unchecked")
        Map<String, Object> connectivityMap = (Map<String, Object>) condition;

        try {
            for (Map.Entry<String, Object> entry : connectivityMap.entrySet()) {
                String propertyName = entry.getKey();
                Object expectedValue = entry.getValue();

                // 處理物件格式 {op, value}
                if (expectedValue instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> condMap = (Map<String, Object>) expectedValue;
                    String operator = String.valueOf(condMap.get("op"));
                    boolean expected = "true".equalsIgnoreCase(String.valueOf(condMap.get("value")));
                    String property = propertyName.toLowerCase();
                    switch (property) {
                        case "hasinternet" -> {
                            // Both sides are Booleans, so == and != compare exactly.
                            boolean actual = NetworkStateChecker.isOnline(context);
                            if (!compareValues(operator, actual, expected, "connectivity.hasInternet")) return false;
                        }
                        case "wifi" -> {
                            boolean actual = FeatureFlags.isWifiConnected(context);
                            if (!compareValues(operator, actual, expected, "connectivity.wifi")) return false;
                        }
                        case "cellular" -> {
                            boolean actual = FeatureFlags.isMobileConnected(context);
                            if (!compareValues(operator, actual, expected, "connectivity.cellular")) return false;
                        }
                        case "vpn" -> {
                            boolean actual = FeatureFlags.isVpnConnected(context);
                            if (!compareValues(operator, actual, expected, "connectivity.vpn")) return false;
                        }
                        default -> {
                        }
                    }
                }
            }
            return true;
        } catch (Error | Exception ignore) {
            return false;
        }
    }

    /**
     * 匹配螢幕狀態
     * 服務端格式：{"screen": "on"} 或 {"screen": "off"}
     */
    public static boolean matchScreen(Context context, Object condition) {
        // Only "on" or "off" (in any case) can match; any other string, or a map, fails.
        if (!(condition instanceof String)) return false;
        String expected = (String) condition;
        boolean screenOn = DiffDispatcher.isScreenOn(context);
        boolean result = false;
        if ("on".equalsIgnoreCase(expected)) {
            result = screenOn;
        } else if ("off".equalsIgnoreCase(expected)) {
            result = !screenOn;
        }
        new StringBuilder(StringUtils.join("  screen: 實際狀態=", screenOn ? "on" : "off", ", 期望=", expected, " → "))
                .append(result ? "符合" : "不符");
        return result;
    }

    /**
     * 匹配省電模式
     * 服務端格式：{"powerSaveMode": {"op": "==", "value": true}}
     */
    public static boolean matchPowerSaveMode(Context context, Object condition) {
        // Only == and != are accepted. A non-Boolean value throws ClassCastException and a missing
        // one throws NullPointerException on unboxing; both let the rule pass.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            Boolean expectedValue = (Boolean) condMap.get("value");
            boolean expected = expectedValue;
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // If there is no PowerManager, the rule passes.
            if (powerManager == null) return true;
            boolean actual = powerManager.isPowerSaveMode();
            boolean result = "==".equals(operator) && expected == actual || "!=".equals(operator) && expected != actual;
            new StringBuilder("  powerSaveMode: op=").append(operator).append(", 目標=").append(expectedValue)
                    .append(", 當前=").append(actual).append(" → ").append(result ? "符合" : "不符");
            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配電池相關狀態
     * 格式: {"battery": {"level": {"op": "<", "value": 20}, "charging": true, "low": false}}
     * 支援匹配項目: level(電池電量百分比), charging(充電狀態), low(低電量狀態)
     */
    public static boolean matchBattery(Context context, Object condition) {
        // level, charging and low are checked separately, and any absent key is skipped. A null
        // sticky intent skips every check and passes.
        if (!(condition instanceof Map)) return false;

        @SuppressWarnings("unchecked")
        Map<String, Object> batteryMap = (Map<String, Object>) condition;

        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering a null receiver just returns the sticky ACTION_BATTERY_CHANGED intent.
            // Nothing is registered, so nothing needs unregistering.
            Intent batteryStatus = context.registerReceiver(null, filter);

            if (batteryStatus != null) {
                // 檢查電池電量
                if (batteryMap.containsKey("level")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> condMap = (Map<String, Object>) batteryMap.get("level");
                    String operator = String.valueOf(condMap.get("op"));
                    // A level rule that is not a map, or has no numeric value, throws, and the
                    // whole battery key then passes.
                    int expected = ((Number) condMap.get("value")).intValue();
                    int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    // The percent is level / scale × 100, truncated. Level 45 of scale 100 gives
                    // 45, and level 7 of 50 gives 14.
                    int actual = (int) ((float) level / scale * 100);
                    if (!compareLong(actual, expected, operator)) {
                        String.format("  battery.level: op=%s, 目標=%d%%, 當前=%d%% → 不符", operator, expected, actual);
                        return false;
                    }
                }

                // 檢查充電狀態
                if (batteryMap.containsKey("charging")) {
                    boolean expected = "true".equalsIgnoreCase(String.valueOf(batteryMap.get("charging")));
                    int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    // A full battery still on the charger counts as charging, the same as one that
                    // is actively charging.
                    boolean isCharging = status == 2 /* CHARGING */ || status == 5 /* FULL */;
                    if (isCharging != expected) return false;
                }

                // 檢查低電量狀態
                if (batteryMap.containsKey("low")) {
                    boolean expected = "true".equalsIgnoreCase(String.valueOf(batteryMap.get("low")));
                    // low is the system's low-battery flag, not a threshold, and it reads as false
                    // when absent.
                    boolean isLow = batteryStatus.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false);
                    if (isLow != expected) return false;
                }
            }

            return true;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配 SDK 版本條件
     * 服務端格式：{"sdk": {"op": ">=", "value": 33}}
     */
    public static boolean matchSdk(Object condition) {
        // SDK_INT is an Integer, so a numeric value compares numerically. A string "33" still
        // works for == through the string fallback, but not for >=.
        if (!(condition instanceof Map)) return false;

        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> condMap = (Map<String, Object>) condition;
            String operator = String.valueOf(condMap.get("op"));
            Object expectedValue = condMap.get("value");
            return compareValues(operator, Build.VERSION.SDK_INT, expectedValue, "SDK_INT");
        } catch (Error | Exception ignore) {
            return false;
        }
    }

    // ==================== 時間相關條件匹配 ====================

    /**
     * 匹配首次安裝時間條件
     * 服務端格式：{"firstInstallTime": {"op": ">=", "value": 30, "unit": "days"}}
     */
    public static boolean matchFirstInstallTime(Context context, Object condition) {
        // Time since first install is truncated to whole units: unit "hours" divides by 3600000
        // ms, and anything else divides by 86400000 ms (days). 47 hours since install is 1 day, so
        // {op: ">=", value: 2} fails.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            long expectedValue = ((Number) condMap.get("value")).longValue();
            String unit = condMap.containsKey("unit") ? String.valueOf(condMap.get("unit")) : "days";
            long firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            long elapsed = System.currentTimeMillis() - firstInstallTime;
            long actualValue = "hours".equals(unit) ? elapsed / 3600000L : elapsed / 86400000L;
            boolean result = compareLong(actualValue, expectedValue, operator);
            String.format("  firstInstallTime: op=%s, 目標=%d %s, 距今=%d %s → %s",
                    operator, expectedValue, unit, actualValue, unit, result ? "符合" : "不符");
            return result;
        } catch (Exception ignore) {
            // Missing package info, a non-numeric value or any other throw lets the rule pass.
            return true;
        }
    }

    /**
     * 匹配上次更新時間條件
     * 服務端格式：{"lastUpdateTime": {"op": ">=", "value": 30, "unit": "days"}}
     */
    public static boolean matchLastUpdateTime(Context context, Object condition) {
        // Same arithmetic as matchFirstInstallTime, measured from the last update. A never-updated
        // app has lastUpdateTime equal to firstInstallTime.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            long expectedValue = ((Number) condMap.get("value")).longValue();
            String unit = condMap.containsKey("unit") ? String.valueOf(condMap.get("unit")) : "days";
            long lastUpdateTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
            long elapsed = System.currentTimeMillis() - lastUpdateTime;
            long actualValue = "hours".equals(unit) ? elapsed / 3600000L : elapsed / 86400000L;
            boolean result = compareLong(actualValue, expectedValue, operator);
            String.format("  lastUpdateTime: op=%s, 目標=%d %s, 距今=%d %s → %s",
                    operator, expectedValue, unit, actualValue, unit, result ? "符合" : "不符");
            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配版本代碼條件
     * 服務端格式：{"versionCode": {"op": ">=", "value": 100}}
     */
    public static boolean matchVersionCode(Context context, Object condition) {
        // Ordering operators need both the value and AppInfo's result to be Numbers; otherwise
        // only the string-based operators can match.
        if (!(condition instanceof Map)) return false;

        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> condMap = (Map<String, Object>) condition;
            String operator = String.valueOf(condMap.get("op"));
            Object expectedValue = condMap.get("value");
            Object actualValue = AppInfo.getVersionCode(context);
            return compareValues(operator, actualValue, expectedValue, "versionCode");
        } catch (Error | Exception ignore) {
            return false;
        }
    }

    /**
     * 匹配版本名稱條件
     * 服務端格式：{"versionName": {"op": "contains", "value": "2.1"}}
     */
    public static boolean matchVersionName(Context context, Object condition) {
        // If the version name is a String, the useful operators are ==, contains and startswith.
        // Ordering operators fail because the actual side is not a Number.
        if (!(condition instanceof Map)) return false;

        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> condMap = (Map<String, Object>) condition;
            String operator = String.valueOf(condMap.get("op"));
            Object expectedValue = condMap.get("value");
            Object actualValue = AppInfo.getVersionName(context);
            return compareValues(operator, actualValue, expectedValue, "versionName");
        } catch (Error | Exception ignore) {
            return false;
        }
    }

    /**
     * 匹配地震速報音效、震動、閃光燈的全域開關條件
     */
    public static boolean matchEewSoundAll(Object condition) {
        // Only op "==" is supported, and any other op fails. A non-Boolean or missing value
        // throws, and the rule then passes.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            boolean expected = (Boolean) condMap.get("value");
            boolean actual = EewPreferenceManager.isAllSoundEnabled();
            return "==".equals(operator) ? (expected == actual) : false;
        } catch (Exception e) { return true; }
    }

    /**
     * Same rules as matchEewSoundAll, checked against the global vibration switch.
     */
    public static boolean matchEewVibrateAll(Object condition) {
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            boolean expected = (Boolean) condMap.get("value");
            boolean actual = EewPreferenceManager.isAllVibrateEnabled();
            return "==".equals(operator) ? (expected == actual) : false;
        } catch (Exception e) { return true; }
    }

    /**
     * Same rules as matchEewSoundAll, checked against the global flashlight switch.
     */
    public static boolean matchEewFlashlightAll(Object condition) {
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            boolean expected = (Boolean) condMap.get("value");
            boolean actual = EewPreferenceManager.isAllFlashlightEnabled();
            return "==".equals(operator) ? (expected == actual) : false;
        } catch (Exception e) { return true; }
    }

    /**
     * 匹配廣告解鎖狀態
     * 服務端格式：{"adUnlocked": true}
     * 非 Boolean 值時放行
     */
    public static boolean matchAdUnlocked(Object condition) {
        // Uses a bare Boolean, unlike the op/value maps elsewhere, and any other value passes.
        if (!(condition instanceof Boolean)) return true;
        try {
            Boolean expected = (Boolean) condition;
            boolean actual = LocalSettings.getPurchaseStatus().isAdUnlocked();
            boolean result = expected == actual;
            StringBuilder sb0 = new StringBuilder();
            sb0.append("  adUnlocked: 期望=");
            sb0.append(expected);
            sb0.append(", 實際=");
            sb0.append(actual);
            sb0.append(" → ");
            sb0.append(result ? "符合" : "不符");
            return result;
        } catch (Exception e) {
            return true; // 解析錯誤時預設放行
        }
    }

    /**
     * 匹配裝置方向條件
     * 服務端格式：{"deviceOrientation": {"op": "==", "value": "portrait"}}
     * 支援：portrait（直向）、landscape（橫向）
     */
    public static boolean matchDeviceOrientation(Context context, Object condition) {
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            // Only == and != are accepted. The expected text is compared case-sensitively, so
            // "Portrait" never matches.
            String operator = String.valueOf(condMap.get("op"));
            String expectedValue = String.valueOf(condMap.get("value"));
            int orientation = context.getResources().getConfiguration().orientation;
            // 2 為橫向，其餘視為直向
            String actualValue = "portrait";
            if (orientation == 2) {
                actualValue = "landscape";
            }
            boolean result = "==".equals(operator) && expectedValue.equals(actualValue)
                    || "!=".equals(operator) && !expectedValue.equals(actualValue);
            new StringBuilder("  deviceOrientation: op=").append(operator).append(", 目標=").append(expectedValue)
                    .append(", 當前=").append(actualValue).append(" → ").append(result ? "符合" : "不符");
            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配語系條件
     * 服務端格式：{"language": {"op": "==", "value": "en"}} 或 {"language": {"op": "!=", "value": "zh"}}
     */
    public static boolean matchLanguage(Object condition) {
        // The expected value is compared ignoring case against the language code alone, so "zh"
        // matches both zh-TW and zh-CN. Any op other than == and != fails.
        if (!(condition instanceof Map)) return false;

        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> condMap = (Map<String, Object>) condition;
            String operator = String.valueOf(condMap.get("op"));
            String expectedValue = String.valueOf(condMap.get("value"));

            String currentLanguage = Locale.getDefault().getLanguage(); // e.g. "zh", "en"

            boolean result;
            if ("==".equals(operator)) {
                result = expectedValue.equalsIgnoreCase(currentLanguage);
            } else if ("!=".equals(operator)) {
                result = !expectedValue.equalsIgnoreCase(currentLanguage);
            } else {
                result = false;
            }

            String.format("  language: op=%s, 期望=%s, 實際=%s → %s", operator, expectedValue, currentLanguage, result ? "符合" : "不符");
            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配主題模式條件
     * 服務端格式：{"themeMode": {"op": "==", "value": "dark"}}
     * 目前的實際值固定為 dark
     */
    public static boolean matchThemeMode(Object condition) {
        // Because the actual mode is always dark, {op: "==", value: "light"} fails and {op: "!=",
        // value: "light"} passes. Any other op fails.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            String expectedValue = String.valueOf(condMap.get("value"));
            boolean result = "==".equals(operator) && expectedValue.equalsIgnoreCase("dark")
                    || "!=".equals(operator) && !expectedValue.equalsIgnoreCase("dark");
            new StringBuilder("  themeMode: op=").append(operator).append(", 期望=").append(expectedValue)
                    .append(", 實際=dark → ").append(result ? "符合" : "不符");
            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配 App 記憶體使用量（PSS，MB）
     * 服務端格式：{"appMemory": {"op": ">", "value": 200}}
     */
    public static boolean matchAppMemory(Context context, Object condition) {
        // getTotalPss is in kilobytes, so dividing by 1024 gives MB: 204800 KB is 200.0 MB.
        // compareFloat allows 0.001 MB of slack for ==. A missing ActivityManager or an empty
        // result passes.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            double expectedValue = ((Number) condMap.get("value")).doubleValue();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) return true;
            Debug.MemoryInfo[] memoryInfos = activityManager.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
            if (memoryInfos != null && memoryInfos.length != 0) {
                double actualValue = memoryInfos[0].getTotalPss() / 1024.0;
                boolean result = compareFloat((float) actualValue, (float) expectedValue, operator);
                String.format("  appMemory: op=%s, 目標=%.2fMB, 當前=%.2fMB (PSS) → %s",
                        operator, expectedValue, actualValue, result ? "符合" : "不符");
                return result;
            }
        } catch (Exception ignore) {}
        return true;
    }

    /**
     * 匹配系統記憶體（GB）
     * 服務端格式：{"memory": {"total": {"op": ">=", "value": 4}, "available": {"op": "<", "value": 1}}}
     */
    public static boolean matchMemory(Context context, Object condition) {
        // totalMem and availMem are bytes divided by 2^30 (1073741824), so 4294967296 bytes is
        // 4.0. total and available are checked separately and either may be left out. Any throw,
        // such as from a non-map sub-rule, lets the rule pass.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> memoryMap = (Map<String, Object>) condition;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) return true;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            if (memoryMap.containsKey("total")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> condMap = (Map<String, Object>) memoryMap.get("total");
                String operator = String.valueOf(condMap.get("op"));
                double expectedValue = ((Number) condMap.get("value")).doubleValue();
                double actualValue = memoryInfo.totalMem / 1.073741824E09;
                if (!compareFloat((float) actualValue, (float) expectedValue, operator)) {
                    String.format("  memory.total: op=%s, 目標=%.2fGB, 當前=%.2fGB → 不符",
                            operator, expectedValue, actualValue);
                    return false;
                }
            }
            if (memoryMap.containsKey("available")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> condMap = (Map<String, Object>) memoryMap.get("available");
                String operator = String.valueOf(condMap.get("op"));
                double expectedValue = ((Number) condMap.get("value")).doubleValue();
                double actualValue = memoryInfo.availMem / 1.073741824E09;
                if (!compareFloat((float) actualValue, (float) expectedValue, operator)) {
                    String.format("  memory.available: op=%s, 目標=%.2fGB, 當前=%.2fGB → 不符",
                            operator, expectedValue, actualValue);
                    return false;
                }
            }
        } catch (Exception ignore) {}
        return true;
    }

    /**
     * 匹配 Token 註冊時間條件
     * 服務端格式：{"tokenRegistrationTime": {"op": ">=", "value": 7, "unit": "days"}}
     * 沒有註冊紀錄時放行
     */
    public static boolean matchTokenRegistrationTime(Context context, Object condition) {
        // Elapsed time since the stored registration is counted in whole days, or in hours when
        // unit is "hours". A stored 0 means there is no record and passes, and so do read errors.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            long expectedValue = ((Number) condMap.get("value")).longValue();
            String unit = condMap.containsKey("unit") ? String.valueOf(condMap.get("unit")) : "days";
            long registeredAt = LocalSettings.getLong("fcm_token_registration_time");
            if (registeredAt != 0L) {
                long elapsed = System.currentTimeMillis() - registeredAt;
                long actualValue = "hours".equals(unit) ? elapsed / 3600000L : elapsed / 86400000L;
                boolean result = compareLong(actualValue, expectedValue, operator);
                String.format("  tokenRegistrationTime: op=%s, 目標=%d %s, 距今=%d %s → %s",
                        operator, expectedValue, unit, actualValue, unit, result ? "符合" : "不符");
                return result;
            }
        } catch (Exception ignore) {}
        return true;
    }

    /**
     * 匹配應用啟動次數條件
     * 服務端格式：{"appLaunchCount": {"op": ">", "value": 10}} // 應用啟動超過 10 次
     */
    public static boolean matchAppLaunchCount(Context context, Object condition) {
        // The stored launch count defaults to 0, so {op: ">", value: 10} fails on a device that
        // never recorded a launch.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            int expectedValue = ((Number) condMap.get("value")).intValue();
            int actualValue = 0;
            if (context != null) {
                try {
                    actualValue = LocalSettings.getInt("app_launch_count", 0);
                } catch (Exception ignore) {}
            }
            boolean result = compareLong(actualValue, expectedValue, operator);
            String.format("  appLaunchCount: op=%s, 目標=%d, 當前=%d → %s", operator, expectedValue, actualValue, result ? "符合" : "不符");
            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配上次開啟時間條件
     * 服務端格式：{"lastOpenTime": {"op": ">=", "value": 24, "unit": "hours"}} // 超過 24 小時未開啟
     * 沒有開啟紀錄時不符合
     */
    public static boolean matchLastOpenTime(Context context, Object condition) {
        // Unlike the other time rules, the unit defaults to hours here, and "days" must be named
        // to get days. A non-map condition or no stored open time fails, while parse errors pass.
        // Example: a last open 30 hours ago with {op: ">=", value: 24} passes.
        if (condition instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> condMap = (Map<String, Object>) condition;
            try {
                String operator = String.valueOf(condMap.get("op"));
                long expectedValue = ((Number) condMap.get("value")).longValue();
                String unit = condMap.containsKey("unit") ? String.valueOf(condMap.get("unit")) : "hours";
                long lastOpen = 0L;
                if (context != null) {
                    try {
                        lastOpen = LocalSettings.getLong("app_last_open_time");
                    } catch (Exception ignore) {
                        lastOpen = 0L;
                    }
                }
                if (lastOpen != 0L) {
                    long elapsed = System.currentTimeMillis() - lastOpen;
                    long actualValue = "days".equals(unit) ? elapsed / 86400000L : elapsed / 3600000L;
                    boolean result = compareLong(actualValue, expectedValue, operator);
                    String.format("  lastOpenTime: op=%s, 目標=%d %s, 當前=%d %s → %s",
                            operator, expectedValue, unit, actualValue, unit, result ? "符合" : "不符");
                    return result;
                }
            } catch (Exception ignore) {
                return true;
            }
        }
        return false;
    }

    /**
     * 匹配勿擾模式條件
     * 服務端格式：{"dndMode": {"op": "==", "value": true}} // 是否開啟勿擾模式
     */
    public static boolean matchDndMode(Context context, Object condition) {
        // Any filter other than 1 counts as Do Not Disturb on, including priority-only,
        // alarms-only, none and the unknown value 0. Only == and != are accepted.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            Boolean expectedValue = (Boolean) condMap.get("value");
            boolean expected = expectedValue;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) return true;
            int filter = notificationManager.getCurrentInterruptionFilter();
            // 1 為 INTERRUPTION_FILTER_ALL，其餘視為勿擾中
            boolean actual = filter != 1;
            boolean result = "==".equals(operator) && expected == actual || "!=".equals(operator) && expected != actual;
            String.format("  dndMode: op=%s, 目標=%s, 當前=%s (filter=%d) → %s",
                    operator, expectedValue, actual, filter, result ? "符合" : "不符");
            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配音量條件
     * 服務端格式：{"volume": {"op": "<", "value": 5, "type": "music"}} // 媒體音量小於 5
     * type 可為：ring, notification, alarm, music, system
     */
    public static boolean matchVolume(Context context, Object condition) {
        // The value is the raw step from getStreamVolume, not a percentage, and each stream's
        // maximum varies by device. So {op: "<", value: 5} means below step 5. type ignores case,
        // and unknown types fall back to music.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            int expectedValue = ((Number) condMap.get("value")).intValue();
            String type = condMap.containsKey("type") ? String.valueOf(condMap.get("type")) : "music";
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) return true;
            int stream = AudioManager.STREAM_MUSIC;
            String typeName = "音樂";
            switch (type.toLowerCase()) {
                case "ring":
                    stream = AudioManager.STREAM_RING;
                    typeName = "鈴聲";
                    break;
                case "alarm":
                    stream = AudioManager.STREAM_ALARM;
                    typeName = "鬧鐘";
                    break;
                case "notification":
                    stream = AudioManager.STREAM_NOTIFICATION;
                    typeName = "通知";
                    break;
                case "system":
                    stream = AudioManager.STREAM_SYSTEM;
                    typeName = "系統";
                    break;
                case "music":
                default:
                    stream = AudioManager.STREAM_MUSIC;
                    typeName = "音樂";
                    break;
            }
            int actualValue = audioManager.getStreamVolume(stream);
            boolean result = compareLong(actualValue, expectedValue, operator);
            String.format("  volume: type=%s(%s), op=%s, 目標=%d, 當前=%d → %s",
                    type, typeName, operator, expectedValue, actualValue, result ? "符合" : "不符");
            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配螢幕亮度條件
     * 服務端格式：{"screenBrightness": {"op": "<", "value": 50}} // 螢幕亮度小於 50/255
     */
    public static boolean matchScreenBrightness(Context context, Object condition) {
        // -1 means the setting couldn't be read, and then the rule passes.
        if (!(condition instanceof Map)) return false;

        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;

        try {
            String operator = String.valueOf(condMap.get("op"));
            int expectedValue = ((Number) condMap.get("value")).intValue();

            int actualValue = Settings.System.getInt(
                context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS,
                -1
            );

            if (actualValue != -1) {
                boolean result = compareLong(actualValue, expectedValue, operator);
                String.format("  screenBrightness: op=%s, 目標=%d, 當前=%d → %s",
                    operator, expectedValue, actualValue, result ? "符合" : "不符");
                return result;
            }

            return true;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配地震速報最大震度條件
     * 服務端格式：{"eewIntensity": {"op": ">=", "value": 4.0}}
     */
    public static boolean matchEewIntensity(Object condition) {
        // The stored EEW intensity setting is compared with compareFloat. For example, a setting
        // of 4.0 against {op: ">=", value: 4.0} passes.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            float targetValue = ((Number) condMap.get("value")).floatValue();
            float actualValue = EewPreferenceManager.getEewIntensity();
            boolean result = compareFloat(actualValue, targetValue, operator);
            String.format("  eewIntensity: op=%s, 目標=%.1f, 實際=%.1f → %s", operator, targetValue, actualValue, result ? "符合" : "不符");
            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配地震速報震度顯示模式條件
     * 服務端格式：{"eewIntensityDisplayMode": {"op": "==", "value": "detail"}}
     */
    public static boolean matchEewIntensityDisplayMode(Object condition) {
        // The comparison is exact and case-sensitive. A missing value becomes the text "null", and
        // ops other than == and != fail.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            String expected = String.valueOf(condMap.get("value"));
            String actual = EewPreferenceManager.getIntensityDisplayMode();
            if ("==".equals(operator)) return expected.equals(actual);
            if ("!=".equals(operator)) return !expected.equals(actual);
            return false;
        } catch (Exception ignore) { return true; }
    }

    /**
     * 匹配地震速報自動定位設定條件
     * 服務端格式：{"eewLocationAutoMode": {"op": "==", "value": false}}
     */
    public static boolean matchEewLocationAutoMode(Object condition) {
        // Only == is supported, and a non-Boolean value lets the rule pass.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            boolean expected = (Boolean) condMap.get("value");
            boolean actual = EewPreferenceManager.isLocationAutoMode();
            return "==".equals(operator) ? (expected == actual) : false;
        } catch (Exception ignore) { return true; }
    }

    /**
     * 匹配地震速報通知開關條件
     * 服務端格式：{"eewNotificationEnabled": {"op": "==", "value": false}}
     */
    public static boolean matchEewNotificationEnabled(Object condition) {
        // Only == is supported, and a non-Boolean value lets the rule pass.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            boolean expected = (Boolean) condMap.get("value");
            boolean actual = EewPreferenceManager.isNotificationEnabled();
            return "==".equals(operator) ? (expected == actual) : false;
        } catch (Exception ignore) { return true; }
    }

    /**
     * 匹配是否曾收到地震速報條件
     * 服務端格式：{"eewReceived": {"op": "==", "value": true}}
     */
    public static boolean matchEewReceived(Object condition) {
        // Only == is supported, and a non-Boolean value lets the rule pass.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            boolean expected = (Boolean) condMap.get("value");
            boolean actual = EewPreferenceManager.isEewReceived();
            return "==".equals(operator) ? (expected == actual) : false;
        } catch (Exception ignore) { return true; }
    }

    /**
     * 匹配地震報告規模條件
     * 服務端格式：{"earthquakeReportMagnitude": {"op": ">=", "value": 4.0}}
     */
    public static boolean matchEarthquakeReportMagnitude(Object condition) {
        // Same compareFloat rules as matchEewIntensity, checked against the stored earthquake
        // report magnitude setting.
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            float targetValue = ((Number) condMap.get("value")).floatValue();
            float actualValue = EewPreferenceManager.getEarthquakeReportMagnitude();
            boolean result = compareFloat(actualValue, targetValue, operator);
            String.format("  earthquakeReportMagnitude: op=%s, 目標=%.1f, 實際=%.1f → %s",
                    operator, targetValue, actualValue, result ? "符合" : "不符");
            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配地震報告接收開關
     * 服務端格式：{"earthquakeReportReceived": {"op": "==", "value": true/false}}
     */
    public static boolean matchEarthquakeReportReceived(Object condition) {
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            boolean expected = (Boolean) condMap.get("value");
            // The EewPreferenceManager instance is fetched before the store is read through
            // getInstanceIfInitialized. If that store is null, getBoolean throws and the rule
            // passes. An unset key reads as true.
            EewPreferenceManager.getInstance();
            boolean actual = SettingsStore.getInstanceIfInitialized("earthquake_settings").getBoolean("earthquake_report_received", true);
            return "==".equals(operator) ? (expected == actual) : false;
        } catch (Exception ignore) { return true; }
    }

    /**
     * 匹配天氣通知是否開啟
     * 服務端格式：{"showWeatherNotification": {"op": "==", "value": true}}
     */
    public static boolean matchShowWeatherNotification(Object condition) {
        // Only == is supported. The actual value is whatever
        // EewHistoryRepository.isPerformanceEnabled returns.
        if (!(condition instanceof Map)) return false;

        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;

        try {
            String operator = String.valueOf(condMap.get("op"));
            Boolean expectedValue = (Boolean) condMap.get("value");
            boolean expected = expectedValue;
            boolean actualValue = EewHistoryRepository.getInstance().isPerformanceEnabled();

            boolean result;
            if (("==").equals(operator)) {
                result = expected == actualValue;
            } else {
                result = false;
            }

            String.format("  showWeatherNotification: op=%s, 期望=%s, 實際=%s → %s",
                operator, expectedValue, actualValue, result ? "符合" : "不符");

            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配背景圖片是否開啟
     * 服務端格式：{"showBackgroundImage": {"op": "==", "value": true}}
     */
    public static boolean matchShowBackgroundImage(Object condition) {
        // Only == is supported. The actual value is whatever
        // EewHistoryRepository.isShowBackgroundImageByUser returns.
        if (!(condition instanceof Map)) return false;

        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;

        try {
            String operator = String.valueOf(condMap.get("op"));
            Boolean expectedValue = (Boolean) condMap.get("value");
            boolean expected = expectedValue;
            boolean actualValue = EewHistoryRepository.getInstance().isShowBackgroundImageByUser();

            boolean result;
            if (("==").equals(operator)) {
                result = expected == actualValue;
            } else {
                result = false;
            }

            String.format("  showBackgroundImage: op=%s, 期望=%s, 實際=%s → %s",
                operator, expectedValue, actualValue, result ? "符合" : "不符");

            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配廣告是否開啟
     * 服務端格式：{"showAd": {"op": "==", "value": true}}
     */
    public static boolean matchShowAd(Object condition) {
        // Only == is supported. PurchaseManager.isAdRewardActive is tried first; if it throws, the
        // BooleanHolder behind EewHistoryRepository's source supplies the value.
        if (!(condition instanceof Map)) return false;

        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;

        try {
            String operator = String.valueOf(condMap.get("op"));
            boolean expectedValue = (Boolean) condMap.get("value");
            boolean actualValue;
            try {
                actualValue = PurchaseManager.isAdRewardActive();
            } catch (Exception | Error ignore) {
                actualValue = (Boolean) ((BooleanHolder) EewHistoryRepository.getInstance().source).getValue();
            }

            boolean result;
            if (("==").equals(operator)) {
                result = expectedValue == actualValue;
            } else {
                result = false;
            }

            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配購買狀態
     * 服務端格式：{"purchase": {"state": {"op": "==", "value": "SUBSCRIBED"}, "type": {"op": "==", "value": "SUBSCRIPTION"}}}
     * 純條件判斷，不控制廣告顯示
     * 支援的屬性：state（訂閱狀態）、type（購買類型）、autoRenewing（是否自動續訂）
     */
    public static boolean matchPurchase(Object condition) {
        // Unlike most matchers, a non-map condition passes. Each known property must match, and
        // unknown properties are ignored.
        if (!(condition instanceof Map)) return true;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;

        try {
            PurchaseStatus status = LocalSettings.getPurchaseStatus();

            for (Map.Entry<String, Object> entry : condMap.entrySet()) {
                String propName = entry.getKey();
                Object propValue = entry.getValue();

                switch (propName) {
                    case "state":
                        if (!matchSubscriptionState(status, propValue)) return false;
                        break;
                    case "type":
                        if (!matchPurchaseType(status, propValue)) return false;
                        break;
                    case "autoRenewing":
                        boolean renewMatches = true;
                        // autoRenewing uses a bare Boolean; a non-Boolean value or a failed read
                        // passes.
                        if (propValue instanceof Boolean) {
                            try {
                                renewMatches = (Boolean) propValue == status.isAutoRenewing();
                            } catch (Exception e_1) {
                                renewMatches = true;
                            }
                        }
                        if (!renewMatches) return false;
                        break;
                    default:
                        break;
                }
            }

            return true;
        } catch (Exception e) {
            return true; // 解析錯誤時預設放行
        }
    }

    /**
     * The enum constant's name is compared exactly and case-sensitively, so "SUBSCRIBED" matches
     * and "subscribed" does not. Non-map input passes, unknown ops fail, and read errors pass.
     */
    public static boolean matchSubscriptionState(PurchaseStatus status, Object condition) {
        if (!(condition instanceof Map)) return true;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            String expected = String.valueOf(condMap.get("value"));
            String actual = status.getSubscriptionState().name();

            if ("==".equals(operator)) {
                return expected.equals(actual);
            } else if ("!=".equals(operator)) {
                return !expected.equals(actual);
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Same rules as matchSubscriptionState, applied to the purchase type enum.
     */
    public static boolean matchPurchaseType(PurchaseStatus status, Object condition) {
        if (!(condition instanceof Map)) return true;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            String expected = String.valueOf(condMap.get("value"));
            String actual = status.getPurchaseType().name();
            if ("==".equals(operator)) {
                return expected.equals(actual);
            } else if ("!=".equals(operator)) {
                return !expected.equals(actual);
            }
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    // ==================== 權限條件匹配 ====================

    /**
     * 匹配定位權限（精確或概略任一即可）
     * 服務端格式：{"permissionLocation": {"op": "==", "value": true}}
     */
    public static boolean matchPermissionLocation(Context context, Object condition) {
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            Boolean expectedValue = (Boolean) condMap.get("value");
            boolean expected = expectedValue;
            // 0 is PackageManager.PERMISSION_GRANTED, and either fine or coarse location counts as
            // granted.
            boolean fineGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
            boolean coarseGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
            boolean actual = fineGranted || coarseGranted;
            boolean result = "==".equals(operator) && expected == actual || "!=".equals(operator) && expected != actual;
            new StringBuilder("  permissionLocation: op=").append(operator).append(", 期望=").append(expectedValue)
                    .append(", 實際=").append(actual).append(" → ").append(result ? "符合" : "不符");
            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配通知權限（Android 13 以上需同時具備 POST_NOTIFICATIONS 權限）
     * 服務端格式：{"permissionNotification": {"op": "==", "value": true}}
     */
    public static boolean matchPermissionNotification(Context context, Object condition) {
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            boolean expected = (Boolean) condMap.get("value");
            boolean actual;
            // From API 33 (Android 13) the runtime POST_NOTIFICATIONS grant is needed in addition
            // to the app-level switch. Earlier versions check only areNotificationsEnabled. Either
            // way, a failed read counts as disabled.
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    boolean enabled;
                    try {
                        enabled = new NotificationHelper(context).notificationManager.areNotificationsEnabled();
                    } catch (Exception e) {
                        enabled = false;
                    }
                    actual = enabled;
                } else {
                    actual = false;
                }
            } else {
                try {
                    actual = new NotificationHelper(context).notificationManager.areNotificationsEnabled();
                } catch (Exception e) {
                    actual = false;
                }
            }
            return "==".equals(operator) && expected == actual || "!=".equals(operator) && expected != actual;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配勿擾權限
     * 服務端格式：{"permissionDnd": {"op": "==", "value": true}}
     */
    public static boolean matchPermissionDnd(Context context, Object condition) {
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            Boolean expectedValue = (Boolean) condMap.get("value");
            boolean expected = expectedValue;
            boolean actual;
            try {
                // This is the user-granted access to change Do Not Disturb. A missing manager or a
                // throw counts as not granted.
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                actual = notificationManager != null && notificationManager.isNotificationPolicyAccessGranted();
            } catch (Exception e) {
                actual = false;
            }
            boolean result = "==".equals(operator) && expected == actual || "!=".equals(operator) && expected != actual;
            new StringBuilder("  permissionDnd: op=").append(operator).append(", 期望=").append(expectedValue)
                    .append(", 實際=").append(actual).append(" → ").append(result ? "符合" : "不符");
            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * 匹配懸浮視窗權限
     * 服務端格式：{"permissionOverlay": {"op": "==", "value": true}}
     */
    public static boolean matchPermissionOverlay(Context context, Object condition) {
        if (!(condition instanceof Map)) return false;
        @SuppressWarnings("unchecked")
        Map<String, Object> condMap = (Map<String, Object>) condition;
        try {
            String operator = String.valueOf(condMap.get("op"));
            Boolean expectedValue = (Boolean) condMap.get("value");
            boolean expected = expectedValue;
            // canDrawOverlays reports whether the app may draw over other apps. A throw lets the
            // rule pass.
            boolean actual = Settings.canDrawOverlays(context);
            boolean result = "==".equals(operator) && expected == actual || "!=".equals(operator) && expected != actual;
            new StringBuilder("  permissionOverlay: op=").append(operator).append(", 期望=").append(expectedValue)
                    .append(", 實際=").append(actual).append(" → ").append(result ? "符合" : "不符");
            return result;
        } catch (Exception ignore) {
            return true;
        }
    }

    /**
     * Only the "type" property in object form is checked, against the integer phone type from
     * Telephony. Other keys and bare values are ignored, and a throw fails the key.
     */
    public static boolean matchPhone(Context context, Object condition) {
        if (!(condition instanceof Map)) return false;

        @SuppressWarnings("unchecked")
        Map<String, Object> phoneMap = (Map<String, Object>) condition;

        try {
            int phoneType = new Telephony(context).getPhoneType;

            for (Map.Entry<String, Object> entry : phoneMap.entrySet()) {
                String propertyName = entry.getKey();
                Object expectedValue = entry.getValue();

                // 處理物件格式 {op, value}
                if (expectedValue instanceof Map) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> condMap = (Map<String, Object>) expectedValue;
                    String operator = String.valueOf(condMap.get("op"));
                    Object expected = condMap.get("value");
                    if ("type".equalsIgnoreCase(propertyName)) {
                        if (!compareValues(operator, phoneType, expected, "phone.type")) return false;
                    }
                }
            }

            return true;
        } catch (Error | Exception ignore) {
            return false;
        }
    }

}

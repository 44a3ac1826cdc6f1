/*
 * Assembles the PermissionItem rows for a permission settings screen by reading the live Android
 * state for each entry every time it is called. Each item is created with its current granted
 * flag, and some then get extra flags or a summary. When OppoDevice reports support, a second pass
 * fills each item's detail with HTML steps chosen by its PermissionType; otherwise every detail is
 * set to null. The app version row is built last from ConfigManager's config and local
 * SettingsStore values. If anything in that lookup throws, a fixed up-to-date row is used instead.
 */
package BriveVo;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

import java.util.ArrayList;

/**
 * Builds the settings checklist in a fixed order: notifications, full-screen intent (API 34+
 * only), battery, Do Not Disturb, overlay, background pop-up (only when OppoDevice reports
 * support), location, alert location, and app version last.
 */
public final class PermissionRepository {

    /**
     * 建立所有權限項目清單
     */
    public static ArrayList buildPermissionItems(Context context) {
        // The list is named for notifications but collects every row, and each add appends, so the
        // order of statements here is the order the caller receives.
        ArrayList<PermissionItem> notificationStatus = new ArrayList<>();
        // The app-level notification switch is the granted state on every API level, even when the
        // row is typed POST_NOTIFICATIONS.
        boolean isNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        // 通知權限：Android 13+ 用 POST_NOTIFICATIONS，較舊版本用通知總開關
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionItem postItem = new PermissionItem(PermissionType.POST_NOTIFICATIONS, 1, "🔔", "通知", "接收地震速報、天氣警報等重要通知", "⚠️ 此功能必須授權才能正常使用", isNotificationEnabled);
            if (!isNotificationEnabled) {
                // 已授權但通知被關閉，或系統不再跳出詢問框時，只能前往設定頁
                boolean needsSettings;
                // If the runtime permission is granted but notifications are still off, no system
                // dialog can change that, so the row points to settings.
                if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                    needsSettings = true;
                } else {
                    boolean previouslyRequested = SettingsStore.getInstanceIfInitialized("local_app_setting").getBoolean("HAS_REQUESTED_POST_NOTIFICATIONS", false);
                    // A permission that was never requested gives false, because the system dialog
                    // can still appear. One already requested from an Activity gives the inverse
                    // of shouldShowRequestPermissionRationale, so a false rationale sends the user
                    // to settings. One requested with a non-Activity context gives true.
                    needsSettings = !(previouslyRequested && context instanceof Activity ? ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, "android.permission.POST_NOTIFICATIONS") : !previouslyRequested);
                }
                if (needsSettings) {
                    // Only this path sets the notification row's summary; otherwise summary is
                    // left as constructed.
                    postItem.summary = "前往設定";
                }
            }
            notificationStatus.add(postItem);
        } else {
            notificationStatus.add(new PermissionItem(PermissionType.NOTIFICATION, 1, "🔔", "通知", "接收地震速報、天氣警報等重要通知", "⚠️ 此功能必須授權才能正常使用", isNotificationEnabled));
        }
        if (Build.VERSION.SDK_INT >= 34) {
            // 全螢幕通知 USE_FULL_SCREEN_INTENT（Android 14+）
            boolean isFullScreenIntentEnabled = true;
            if (Build.VERSION.SDK_INT >= 34) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                // A missing NotificationManager counts as not granted.
                isFullScreenIntentEnabled = notificationManager != null && notificationManager.canUseFullScreenIntent();
            }
            notificationStatus.add(new PermissionItem(PermissionType.FULL_SCREEN_INTENT, 1, "⚡", "鎖定畫面自動跳出", "螢幕鎖定時，地震速報才能直接跳出警報畫面", "⚠️ <b>Android 14+</b> 需要授權。沒有它，手機鎖著的時候地震來了只會有一則通知，不會跳出警報畫面", isFullScreenIntentEnabled));
        }
        // 電池最佳化豁免
        String packageName = context.getPackageName();
        Class<?> batteryHelperState = PowerManager.class;
        PowerManager powerManager;
        // The exemption is checked for this app's own package, and a null PowerManager yields
        // false.
        PermissionItem batteryItem = new PermissionItem(PermissionType.BATTERY_OPTIMIZATION, 1, "🔋", "電池效能最佳化", "待機時仍能即時收到地震速報", "⚠️ 未授權時，手機待機／省電模式可能延遲、甚至擋掉地震速報推播", (powerManager = (PowerManager) context.getSystemService("power")) != null && powerManager.isIgnoringBatteryOptimizations(packageName));
        // dismissed is set whether or not the exemption is granted.
        batteryItem.dismissed = true;
        notificationStatus.add(batteryItem);
        // 勿擾模式存取權限
        NotificationManager policyManager;
        // The hint embeds the app name from resources so the user can find the entry in the system
        // access list.
        notificationStatus.add(new PermissionItem(PermissionType.NOTIFICATION_POLICY, 1, "🔕", "勿擾模式存取權限", "允許通知在勿擾模式下發出聲音", "💡 點擊「立即授權」後，請在設定頁面中找到「<b>" + context.getString(AppStrings.app_name) + "</b>」並開啟權限", (policyManager = (NotificationManager) context.getSystemService("notification")) != null && policyManager.isNotificationPolicyAccessGranted()));
        // 顯示在其他應用程式上層 SYSTEM_ALERT_WINDOW
        notificationStatus.add(new PermissionItem(PermissionType.SYSTEM_ALERT_WINDOW, 1, "🖼️", "顯示在其他應用程式上層", "地震速報要跳出警報畫面，必須有這個權限", "⚠️ 沒有它，地震來的時候只會收到一則通知，畫面不會自動跳出來", Settings.canDrawOverlays(context)));

        // The pop-up row exists only when OppoDevice.isSupported() is true, and the same check
        // gates the instruction pass below.
        if (OppoDevice.isSupported()) {
            Boolean popupAllowed;
            // Any Exception or Error thrown while querying, linkage errors included, is treated as
            // an unknown state rather than failing the whole list.
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsManager != null) {
                    // MODE_ALLOWED gives true and MODE_IGNORED or MODE_ERRORED give false. Any
                    // other mode, such as MODE_DEFAULT, leaves the state unknown (null).
                    int mode = appOpsManager.unsafeCheckOpNoThrow("android:background_start_activity", android.os.Process.myUid(), context.getPackageName());
                    if (mode == AppOpsManager.MODE_ALLOWED) popupAllowed = true;
                    else if (mode == AppOpsManager.MODE_IGNORED || mode == AppOpsManager.MODE_ERRORED) popupAllowed = false;
                    else popupAllowed = null;
                } else {
                    popupAllowed = null;
                }
            } catch (Exception ignored) {
                popupAllowed = null;
            } catch (Error ignored) {
                popupAllowed = null;
            }

            boolean notifyOnly = popupAllowed == null; // 無法查詢背景彈出狀態
            // The granted flag is true only for a known allowed state. popupAllowed is unboxed
            // only after notifyOnly rules out null, so a null state gives false without a
            // NullPointerException.
            PermissionItem popupItem = new PermissionItem(
                    PermissionType.OPPO_BACKGROUND_POPUP, 1, "📱",
                    "背景彈出介面", "允許 APP 在背景時顯示地震速報警報畫面",
                    StringUtils.join(
                            "💡 <b>特殊型號手機專屬設定</b><br/><br/>" +
                                    "部分品牌手機（OPPO、vivo、小米、華為等）需要額外設定<br/><br/>" +
                                    "點擊「前往設定」後，請依照以下步驟開啟權限：<br/><br/>" +
                                    "📱 <b>設定步驟</b><br/>" +
                                    "1. 點擊「<b>應用程式</b>」或「<b>應用</b>」<br/>" +
                                    "2. 點擊「<b>特殊應用程式存取權</b>」<br/>" +
                                    "3. 找到「<b>背景彈出介面</b>」並點擊<br/>" +
                                    "4. 找到「<b>",
                            context.getString(AppStrings.app_name),
                            "</b>」並開啟<br/><br/>" +
                                    "⚠️ <b>為什麼需要這個權限？</b><br/>" +
                                    "地震速報需要在背景時立即顯示警報畫面，部分手機預設會阻擋此行為。" +
                                    "開啟此權限後，才能在地震發生時即時看到警報。"),
                    !notifyOnly && popupAllowed);
            // When the state can't be read, the row is marked muted and reported. pending and the
            // settings summary are set in every case.
            popupItem.isMuted = notifyOnly;
            popupItem.reported = notifyOnly;
            popupItem.pending = true;
            popupItem.summary = "前往設定";
            notificationStatus.add(popupItem);
        }

        // 位置權限
        notificationStatus.add(new PermissionItem(PermissionType.LOCATION, 2, "📍", "位置權限", "自動取得您的位置以提供精確的天氣資訊，以及所在地的地震速報", "💡 點擊「立即授權」會跳出系統詢問框；若先前已拒絕兩次，系統不再詢問，請改到「<b>權限</b>」→「<b>位置資訊</b>」手動開啟", ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0));

        // 「地震速報 警報位置」項目
        ExpectedLocation expected = LocationResolver.resolve(context);
        // The row counts as done when LocationResolver found a selection, independent of the
        // location permission row above.
        notificationStatus.add(new PermissionItem(PermissionType.EEW_LOCATION, 1, "🌐", "地震速報 警報位置", "沒有這個，地震來的時候只能用「台北車站」估算震度——不在台北的話震度會被低估", "💡 點擊前往「地震設定」：開啟定位權限，或改成「手動挑選」自己的所在地", !expected.isMissingSelection()));

        // 逐項填入教學（依項目類型的序號）
        for (PermissionItem item : notificationStatus) {
            PermissionType g = item.group;
            String md = null;
            // This is evaluated again for every row inside the loop.
            if (OppoDevice.isSupported()) {
                // The step text is chosen by PermissionType ordinal, so reordering the enum moves these
                // instructions onto different items.
                switch (g.ordinal()) {
                    // Ordinals 0 and 1 share the notification-settings steps, and ordinals without
                    // a case leave md null.
                    case 0:
                    case 1:
                        md =
                                "📱 <b>你的手機上的步驟</b><br/><br/>" +
                                        "1. 點按鈕會開啟這支 App 的<b>通知設定</b><br/>" +
                                        "2. 打開「<b>允許通知</b>」<br/>" +
                                        "3. 確認「<b>橫幅</b>」和「<b>鎖定畫面</b>」都是開的——關掉的話地震警報<b>不會浮出來</b>，鎖定時也看不到<br/>" +
                                        "4. 往下的「<b>類別</b>」裡找到「<b>地震速報</b>」，確認它也是開的";
                        break;
                    case 2:
                        md = "📱 <b>你的手機上，這一項叫「零打擾存取權」</b><br/><br/>" +
                                "1. 點「立即授權」會開啟「<b>零打擾存取權</b>」<br/>" +
                                "2. 在清單裡找到「<b>範例氣象 App</b>」並開啟";
                        break;
                    case 3:
                        md =
                                "📱 <b>你的手機上的步驟</b><br/><br/>" +
                                        "1. 點「立即授權」會跳出「<b>要允許應用程式一直在背景中執行嗎？</b>」<br/>" +
                                        "2. 選「<b>允許</b>」<br/><br/>" +
                                        "⚠️ 這一項開完<b>還沒結束</b>——請再看下面的「<b>允許完全背景行為</b>」。那是你手機廠商自己另外加的開關，預設是關的，<b>兩個都開</b>才擋得住待機時的限制（實測開一個不會連動另一個）。";
                        break;
                    case 4:
                        md = "📱 <b>你的手機上，這一項叫「浮動視窗」</b><br/><br/>" +
                                "1. 點「立即授權」會開啟「<b>應用程式資訊</b>」<br/>" +
                                "2. 往下找到「<b>浮動視窗</b>」並點擊<br/>" +
                                "3. 打開「<b>授予浮動視窗權限</b>」";
                        break;
                    case 5:
                        md = "📱 <b>你的手機上，這一項叫「傳送全螢幕通知」</b><br/><br/>" +
                                "1. 點「立即授權」會<b>直接開到</b>「傳送全螢幕通知」<br/>" +
                                "2. 打開「<b>允許應用程式傳送全螢幕通知</b>」";
                        break;
                }
            }
            // Title is always overwritten, with null for groups without a case and for every item
            // when OppoDevice is unsupported.
            item.detail = md;
        }
        // APP 版本狀態
        PermissionItem versionItem = null;
        PermissionType versionGroup = PermissionType.APP_VERSION_CHECK;
        try {
            // A null anywhere along this chain (config, version, texts) throws into the catch
            // below, which yields the fixed up-to-date row.
            AppConfig appConfig = ConfigManager.getInstance(context).config;
            AppConfig.Version version = appConfig.version;
            Integer latestVersion = version.latestVersionCode;
            // A missing latestVersionCode becomes 0, and 0 or less means no known published
            // version, so the row reports up to date.
            long latestVersionCode = latestVersion != null ? latestVersion.intValue() : 0L;
            boolean hasLatest = latestVersionCode > 0L;
            String icon = "✅";
            String requirement = "目前版本：v3.6.0.0-2026103121";
            String hint = "";
            String label;
            int level;
            boolean isLatest;
            // The row is up to date when nothing is published or the built-in version code is at
            // least the published one. For example, a published code of 0 gives level 3, label
            // "最新版本" and an empty hint.
            if (!hasLatest || 2026103121L >= latestVersionCode) {
                label = "最新版本";
                isLatest = true;
                level = 3;
            } else {
                icon = "⚠️";
                String updateLevel = version.updateLevel;
                // The value is trimmed and lowercased before matching, so " Required " maps to
                // level 1. null or any unknown word falls through to level 3.
                String normalizedLevel = updateLevel != null ? updateLevel.trim().toLowerCase() : "optional";
                switch (normalizedLevel) {
                    case "required":
                        level = 1;
                        break;
                    case "recommended":
                        level = 2;
                        break;
                    default:
                        level = 3;
                        break;
                }
                Helpers.requirementName(level);
                requirement = "目前版本：v3.6.0.0-2026103121（有新版本可更新）";
                label = "可更新";
                String message = version.message;
                if (message == null || message.trim().isEmpty()) {
                    AppConfig.Texts texts = appConfig.texts;
                    // The fallback text uses the required hint only for level 1; levels 2 and 3
                    // both use the recommended hint.
                    message = level == 1 ? texts.updateHintRequired : texts.updateHintRecommended;
                }
                // 使用者已忽略此版本且非強制更新時，不再提示
                if (SettingsStore.getInstanceIfInitialized("local_app_setting").getLong("IGNORED_VERSION_CODE", 0L) == latestVersionCode && level != 1) {
                    level = 3;
                } else {
                    hint = message;
                }
                isLatest = false;
            }
            // The row is read-only and muted in both the normal and the fallback path, and
            // extraText carries the status label.
            PermissionItem item = new PermissionItem(versionGroup, level, icon, "APP 版本", requirement, hint, isLatest);
            item.extraText = label;
            item.readOnly = true;
            item.isMuted = true;
            Helpers.requirementName(level);
            versionItem = item;
        } catch (Exception | Error e) {
            e.getMessage();
            try {
                PermissionItem item = new PermissionItem(versionGroup, 3, "✅", "APP 版本", "目前版本：v3.6.0.0-2026103121", "", true);
                item.extraText = "最新版本";
                item.readOnly = true;
                item.isMuted = true;
                versionItem = item;
            } catch (Exception ignored) {
                // 建立失敗時不加入版本項目
            }
        }
        // versionItem stays null only when building the fallback row itself threw an Exception,
        // and then the list ends without a version row.
        if (versionItem != null) notificationStatus.add(versionItem);
        return notificationStatus;
    }
}

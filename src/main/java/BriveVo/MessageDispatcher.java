/*
 * Routes an incoming push Payload to the matching notification or command handler. dispatch
 * validates and replaces the payload, applies a minimum-version gate to eew packets, drops
 * duplicates by message id, reports receipt and records a check-in. It then handles remove
 * commands, filters categories the user switched off, and branches on type. Unrecognized types
 * fall back to showFallbackMessage. Everything after the null checks runs inside a catch-all that
 * swallows both exceptions and errors.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.fcm.FCMProtocol;
import com.drameto.TaiwanWeatherInformation.fcm.model.Payload;

public abstract class MessageDispatcher {

    /**
     * Mutates the given payload into a general_message built from the fallback's title, body and
     * channel, then shows it. A missing fallback or a blank title shows nothing; a null body
     * becomes an empty string and a blank channel becomes general.
     */
    public static void showFallbackMessage(Context ctx, Payload payload) {
        Payload.Fallback fb = payload.fallback;
        if (fb == null
                || fb.title == null || fb.title.trim().isEmpty()) return;
        payload.type = "general_message";
        payload.title = fb.title;
        payload.contentText = (fb.body != null) ? fb.body : "";
        payload.channel = (fb.channel != null && !fb.channel.trim().isEmpty()) ? fb.channel : "general";
        FCMProtocol.showPayloadNotification(ctx, payload);
    }

    /** @param source 訊息來源；值為 2 時標記為本機測試（{@code localTest=true}）。 */
    public static void dispatch(Context context, Payload payload, int source) {
        // Taken before any check, so the received report measures from the moment dispatch was
        // entered.
        final long startTime = System.currentTimeMillis();
        if (context == null || payload == null) return;
        try {
        if (payload.type == null) return;

        // schema 驗證：不通過即不處理
        CameraHelper result = new ValueKind(22).validatePayload(payload);
        // An invalid packet is dropped before dedup, so it never marks its message id as seen.
        if (!result.isValid) return;
        payload = result.payload;
        payload.localTest = (source == 2);

        // 版本閘門：eew 或含 cwaeew 的封包須達最低版本才處理
        if (("eew".equalsIgnoreCase(payload.type) || payload.cwaeew != null) && payload.version < 20260919L) return;

        String type = payload.type;

        // ── 1. 去重檢查 ──
        String dedupKey = payload.messageId;
        // A null or blank messageId skips dedup, so such packets are processed every time.
        // Otherwise the id is marked seen before any processing, so a packet that later fails is
        // not handled again.
        if (dedupKey != null && !dedupKey.trim().isEmpty()) {
            if (LocalSettings.isPayloadSeen(dedupKey)) return;
            LocalSettings.markPayloadSeen(dedupKey);
        }

        // ── 2. 採用 message_id 供回執關聯，並回報 received ──
        if (payload.report != null) payload.report.adoptMessageId(dedupKey);
        // log-only = report 存在但不要求 shown / done
        boolean logOnly = (payload.report != null && !payload.report.wants("shown") && !payload.report.wants("done"));
        MessageReceiptRound.reportEvent(context, payload.report, "received", startTime, null, logOnly);
        // 每則封包到手記一筆
        DrawableResolver.logReceived(payload);

        // ── 3. 記錄活躍紀錄 ──
        // 須在 filtered/unknown-type 早退【之前】執行，使用者關閉開關/未知 type 的封包也會記錄。
        // try/catch 隔離：記錄失敗不可中斷後續顯示。
        try { CheckinUploader.triggerCheckin(context, payload.type); } catch (Exception | Error ignored) {}

        // ── 4. remove 指令 → 直接取消通知，不進入分類路由 ──
        if ("remove".equalsIgnoreCase(payload.action)) {
            new EewDataManager(context, 12);
            // An id of -1 cancels every notification. Any other id cancels that single
            // notification, with 1111 shifted to 1112 first.
            int removeId = payload.id;

            if (removeId == -1) {
                EewDataManager.cancelAllNotifications(context);
            } else {
                if (removeId == -1) removeId = NotificationIds.generateId(null);
                if (removeId == 1111) removeId++;
                EewDataManager.cancelNotification(context, removeId);
            }
            return;
        }

        // ── 5. 使用者已關閉此類別 → 不顯示對應通知（eew 不在此早退）──
        if (!"eew".equalsIgnoreCase(type)) {
            String filterKey = FCMProtocol.normalizeType(payload.type, payload.status);
            // An empty filter key means the type has no user toggle, so the packet passes; eew
            // packets never reach this check.
            boolean unknownType = filterKey.isEmpty();  // 無對應過濾鍵時不過濾
            if (!unknownType && !NetworkInfoUtil.getAlertFlag(filterKey)) {
                FCMProtocol.normalizeType(type, payload.status);
                // The drop is recorded both in the receipt report and in the local outcome log
                // before returning.
                MessageReceiptRound.reportShown(context, payload.report, "filtered:user-off", true);
                DrawableResolver.logOutcome(payload, "filtered:user-off");
                return;
            }
        }

        // ── 6. 分發處理 ──
        if ("eew".equalsIgnoreCase(type)) {
            // Types are compared ignoring case, so EEW and eew both reach this processor.
            EewPayloadProcessor.processPayload(context, payload);
        } else if ("emergency_message".equalsIgnoreCase(type)) {
            EmergencyHelper.showEmergencyNotification(context, payload);
        } else if ("earthquake_report".equalsIgnoreCase(type)) {
            EarthquakeNotifier.showEarthquakeNotification(context, payload);
        } else if ("disaster_warning".equalsIgnoreCase(type)
                || "general_message".equalsIgnoreCase(type)
                || "notification".equalsIgnoreCase(type)) {
            FCMProtocol.showPayloadNotification(context, payload);
        } else if ("command".equalsIgnoreCase(type)) {
            FCMProtocol.handlePayload(context, payload);
        } else if ("heart-beat".equalsIgnoreCase(type)) {
            // 心跳：通過 isHeartBeatDue 檢查才處理
            if (FCMProtocol.isHeartBeatDue(payload)) FCMProtocol.handleHeartBeat(context, payload.condition);
        } else {
            // 未知 type → 只用 fallback；沒有 fallback 就靜默不顯示
            showFallbackMessage(context, payload);
        }

        } catch (Exception | Error ignored) {
            // 封包處理最外層兜底：任何未預期例外一律靜默丟棄
        }
    }
}

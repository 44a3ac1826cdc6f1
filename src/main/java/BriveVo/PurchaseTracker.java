/*
 * Keeps a purchase-event log and a pending-purchase list in step with Play Billing activity.
 * buildPurchaseEvent turns a billing callback into a PurchaseEvent, filling gaps first from a
 * cached attempt and then from the pending list. applyPurchaseResult and reconcilePending maintain
 * that list; reconcilePending also emits pending_check events when a pending purchase completes or
 * disappears. Both collections persist as JSON: events through parseEventArray, appendEvents and
 * serializeEvents, capped at 500, and pending entries through parsePendingArray and
 * serializePending with short keys. loadPurchaseEvents reads the event store under storeLock.
 */
package BriveVo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

//  購買事件與待處理購買的整理、儲存與 JSON 轉換
public abstract class PurchaseTracker
{
    //  保護購買事件儲存區的鎖
    public static final Object storeLock = new Object();


    //  將 BillingEvent 轉成 PurchaseEvent；不認得的類型回傳 null。
    //  BillingEvent 缺少的欄位依序由 cachedAttempt 與 pendingReports 補齊。
    public static PurchaseEvent buildPurchaseEvent(BillingEvent bc,
                                                CachedPurchase cachedAttempt,
                                                ArrayList<NoticeInfo> pendingReports,
                                                long now, String appVersionName, long appVersionCode) {
        // ── Step ──
        String step;
        // An unrecognised event name returns null here, before any lookup work is done.
        switch (bc.event) {
            case "launch": step = "launch";  break;
            case "purchase_result": step = "result";  break;
            case "consume": step = "consume"; break;
            case "acknowledge": step = "acknowledge"; break;
            default: return null;
        }

        final String purchaseToken = bc.purchaseToken;
        // The event's developerPayload is used as the order id and is preferred over the pending
        // entry's source when non-empty.
        final String orderId = bc.developerPayload;
        final String productId = bc.productId;
        final int rc = bc.responseCode;
        // Response code 0 counts as success for the launch, consume and acknowledge statuses.
        final boolean ok = rc == 0;

        // ── Status ──
        String status;
        switch (bc.event) {
            case "launch":
                status = ok ? "launch_ok": "launch_failed";
                break;
            case "purchase_result":
                // The textual status takes precedence; only results that are neither success nor
                // pending are classified by code, so status "fail" with rc 7 gives
                // item_already_owned.
                if ("success".equals(bc.status)) {
                    status = "purchased";
                } else if ("pending".equals(bc.status)) {
                    status = "pending";
                } else {
                    //  Play Billing 回應碼
                    switch (rc) {
                        case 1:
                            status = "user_canceled";
                            break;
                        case 7:
                            status = "item_already_owned";
                            break;
                        case 4:
                            status = "item_unavailable";
                            break;
                        case 3:
                            status = "billing_unavailable";
                            break;
                        case 5:
                            status = "developer_error";
                            break;
                        // Codes -1, 2 and 12 all map to service_unavailable.
                        case -1:
                        case 2:
                        case 12:
                            status = "service_unavailable";
                            break;
                        case -2:
                            status = "feature_not_supported";
                            break;
                        // Any other code, including 0 paired with an unrecognised status, becomes
                        // plain error.
                        default:
                            status = "error";
                    }
                }
                break;
            case "consume":
                status = ok ? "consume_ok" : "consume_failed"; break;
            case "acknowledge":
                status = ok ? "acknowledge_ok" : "acknowledge_failed"; break;
            default:
                status = null;
                break;
        }
        if (step == null || status == null) return null;

        // ── 依 purchaseToken 找對應的待處理紀錄 ──
        NoticeInfo matchedPending = null;
        // The token is matched against each entry's code and the first match wins; a null token
        // skips the search.
        if (purchaseToken != null) {
            for (NoticeInfo p : pendingReports) {
                if (p.code.equals(purchaseToken)) {
                    matchedPending = p;
                    break;
                }
            }
        }

        // ── productId 不符時不使用 cachedAttempt ──
        CachedPurchase matched = (cachedAttempt != null && (productId == null || productId.equals((String) cachedAttempt.productId)))
                ? cachedAttempt : null;

        // ── 補齊欄位：BillingEvent → cachedAttempt → matchedPending ──
        String attemptId = matched != null ? (String) matched.requestId
                : (matchedPending != null ? matchedPending.title : null);

        // Like attemptId above, productId prefers the matched cached attempt over the pending
        // entry, but the event's own non-null value comes first.
        String productIdFinal = productId;
        if (productIdFinal == null) {
            productIdFinal = matched != null ? (String) matched.productId
                    : (matchedPending != null ? matchedPending.summary : null);
        }

        // Three separate steps so that a cached attempt with a null productType still falls
        // through to the pending entry's time field.
        String productType = bc.productType;
        if (productType == null && matched != null) {
            productType = (String) matched.productType;
        }
        if (productType == null) {
            productType = matchedPending != null ? matchedPending.time : null;
        }

        // An empty order id also falls back to the pending entry, whereas productId falls back
        // only on null.
        String orderIdFinal = (orderId != null && !orderId.isEmpty()) ? orderId
                : (matchedPending != null ? matchedPending.source : null);

        Integer responseCode = bc.responseCode;
        String debugMessage = bc.debugMessage;
        // Price and currency come only from the cached attempt; without one, priceMicros is -1 and
        // currency is null.
        long priceMicros = matched != null ? matched.priceMicros : -1L;
        String currency = matched != null ? (String) matched.currency : null;
        // The event's token is used as is, even when null; the pending lookup never replaces it.
        String purchaseTokenFinal = bc.purchaseToken;

        // Each event gets a fresh random UUID, lowercased, as its id.
        return new PurchaseEvent(UUID.randomUUID().toString().toLowerCase(Locale.ROOT),
                now, step, status, attemptId, responseCode, debugMessage,
                productIdFinal, productType, priceMicros, currency, purchaseTokenFinal, orderIdFinal,
                appVersionName, appVersionCode);
    }


    //  整理本機購買（狀態、token、第一個商品、附加欄位），交給背景工作處理
    public static void recordPurchases(final Context context, ArrayList<Purchase> purchases) {
        // The application context, not the caller's, is handed to the background task.
        final Context appContext = context.getApplicationContext();
        // The timestamp is taken once on the calling thread, before the task is queued.
        final long now = System.currentTimeMillis();
        final ArrayList<ReportHeader> cached = new ArrayList<>();
        for (Purchase p : purchases) {
            // Null purchases and those without a purchase token are skipped.
            if (p == null || p.getPurchaseToken() == null) continue;
            // Only the first product is kept; an empty product list yields a null sku.
            List<String> skus = p.getProducts();
            String sku = skus.isEmpty() ? null : skus.get(0);
            String mobileCode = p.getOrderId();
            // Each purchase is reduced to its state, token, sku and order id.
            cached.add(new ReportHeader(p.getPurchaseState(), p.getPurchaseToken(), sku, mobileCode));
        }
        // The work is queued on AppExecutors.background, so this method returns before anything is
        // processed.
        AppExecutors.background.execute(new PurchaseUploadTask(appContext, cached, now, 0));
    }


    //  比對待處理清單（allReviews）與本機購買快取（cached），結果寫入 out：
    //    非 pending 的項目原樣保留；
    //    快取中仍為待處理（狀態 2）的 pending 項目原樣保留；
    //    其餘 pending 項目產生一筆 pending_check 事件（快取狀態 1 為 pending_completed，
    //    否則為 pending_dropped），並改為非 pending 保留；
    //    快取中待處理、但清單裡沒有的購買加入為新的 pending 項目。
    //  out 最多保留最後 50 筆；回傳產生的事件。
    public static ArrayList<PurchaseEvent> reconcilePending(
            ArrayList<NoticeInfo> allReviews,
            ArrayList<ReportHeader> cached,
            ArrayList<NoticeInfo> out,
            long now, String appVersionName, long appVersionCode) {
        final ArrayList<PurchaseEvent> events = new ArrayList<>();

        // seenDbCodes collects every listed code so the final loop can add only cached purchases
        // missing from the list.
        HashSet<String> seenDbCodes = new HashSet<>();
        HashMap<String, ReportHeader> cachedByTitle = new HashMap<>();
        // Cached purchases are keyed by title; if a title repeats, the last entry wins.
        for (ReportHeader p : cached) cachedByTitle.put(p.title, p);

        for (NoticeInfo notice : allReviews) {
            seenDbCodes.add(notice.code);

            // Non-urgent notices pass through untouched and produce no event.
            if (!notice.urgent) {
                out.add(notice);
                continue;
            }
            ReportHeader cachePending = cachedByTitle.get(notice.code);
            if (cachePending != null && cachePending.level == 2) {
                //  仍在待處理，保留
                out.add(notice);
            } else {
                // For example, cached level 1 gives pending_completed, while level 0 or no cached
                // entry gives pending_dropped.
                String status = (cachePending != null && cachePending.level == 1)
                        ? "pending_completed" : "pending_dropped";

                // A non-empty cached link wins over the notice's source, and the chosen value goes
                // into both the event and the rewritten notice.
                String link = (cachePending != null && cachePending.link != null && !cachePending.link.isEmpty())
                        ? cachePending.link : notice.source;
                String title = notice.title;
                // productId prefers the notice summary and falls back to the cached description.
                String productId = notice.summary != null ? notice.summary
                        : (cachePending != null ? cachePending.description : null);
                // The notice title becomes attemptId, its time the product type and its code the
                // token; response code, debug message, price and currency stay empty.
                events.add(new PurchaseEvent(
                        UUID.randomUUID().toString().toLowerCase(Locale.ROOT),
                        now, "pending_check", status,
                        title, null, null, productId, notice.time,
                        -1L, null, notice.code, link, appVersionName, appVersionCode));
                // The notice is kept but marked non-urgent, so later passes copy it through
                // without checking it again.
                out.add(new NoticeInfo(notice.code, notice.title, notice.summary, notice.time, link, false));
            }
        }

        //  快取中待處理、清單中沒有的購買
        for (ReportHeader p : cached) {
            // Only state-2 purchases whose token was never listed are added, as urgent notices
            // with no title or type.
            if (p.level == 2 && !seenDbCodes.contains(p.title)) {
                out.add(new NoticeInfo(p.title, null, p.description, null, p.link, true));
            }
        }

        while (out.size() > 50) out.remove(0);

        // The trim just above drops from the front to keep the last 50, so 53 entries lose the
        // first 3; events are still returned for notices removed by the trim.
        return events;
    }


    //  將 result 步驟的購買結果寫入待處理清單，相同 token 以新資料取代
    public static List<NoticeInfo> applyPurchaseResult(ArrayList<NoticeInfo> notices, PurchaseEvent result) {
        // Other steps, or a missing token, return the input list itself rather than a copy.
        if (!"result".equals(result.step) || result.purchaseToken == null) return notices;

        // Only a pending status makes the entry urgent; purchased and every failure status store
        // it as non-urgent.
        boolean urgent = "pending".equals(result.status);
        NoticeInfo entry = new NoticeInfo(
                result.purchaseToken, result.attemptId, result.productId,
                result.productType, result.orderId, urgent);

        // Entries with the same token are left out so the new entry, appended last, replaces them;
        // for example, [A, B] with a new B becomes [A, B'].
        ArrayList<NoticeInfo> updated = new ArrayList<>();
        for (NoticeInfo n : notices) {
            if (!n.code.equals(entry.code)) {
                updated.add(n);
            }
        }
        updated.add(entry);

        // 保留最近 50 筆
        while (updated.size() > 50) {
            // Removing from the front discards the oldest entries first.
            updated.remove(0);
        }
        return updated;
    }


    /**
     * The cap used by appendEvents, which drops the oldest events first.
     */
    private static final int MAX_EVENTS = 500;

    //  取得儲存的前 100 筆購買事件；讀取失敗時回傳空列表
    public static ArrayList<PurchaseEvent> loadPurchaseEvents(Context context) {
        try {
            // The event store is read while holding storeLock.
            synchronized (storeLock) {
                SettingsStore store = SettingsStore.getInstance(context.getApplicationContext(), "_STORE_PURCHASE_EVENTS");
                String json = store.getString("events", "");
                ArrayList<PurchaseEvent> all = parseEventArray(json);
                // Returns the first 100 stored, which are the oldest because appendEvents adds to
                // the end; with 500 stored, this yields indexes 0 to 99.
                return new ArrayList<>(all.subList(0, Math.min(100, all.size())));
            }
        } catch (Exception | Error ignored) {
            // Any failure, including an Error, yields an empty list instead of propagating.
            return new ArrayList<>();
        }
    }

    //  解析購買事件；缺少必要欄位或格式錯誤的項目略過
    public static ArrayList<PurchaseEvent> parseEventArray(String json) {
        ArrayList<PurchaseEvent> result = new ArrayList<>();
        JsonArray arr = null;
        // Null, empty, malformed or non-array JSON all produce an empty result.
        if (json != null && !json.isEmpty()) {
            try {
                JsonElement el = com.google.gson.JsonParser.parseString(json);
                if (el instanceof JsonArray) arr = el.getAsJsonArray();
            } catch (RuntimeException ignored) {}
        }
        if (arr == null) return result;
        for (Object item : arr) {
            JsonElement el = (JsonElement) item;
            PurchaseEvent event = null;
            if (el instanceof JsonObject) {
                try {
                    JsonObject obj = el.getAsJsonObject();
                    String eventId = PurchaseEvent.readString(obj, "eventId");
                    String step = PurchaseEvent.readString(obj, "step");
                    String status = PurchaseEvent.readString(obj, "status");
                    // eventId, step, status and at are required; any item without them is skipped.
                    if (eventId != null && step != null && status != null && obj.has("at")) {
                        long versionCode = -1L;
                        String currency = null;
                        long priceMicros = -1L;
                        // price and app are read only when they are objects; otherwise priceMicros
                        // and versionCode stay -1 and the strings stay null.
                        if (obj.has("price") && obj.get("price") instanceof JsonObject) {
                            JsonObject price = (JsonObject) obj.get("price");
                            priceMicros = price.has("micros") ? price.get("micros").getAsLong() : -1L;
                            currency = PurchaseEvent.readString(price, "currency");
                        }
                        String versionName = null;
                        if (obj.has("app") && obj.get("app") instanceof JsonObject) {
                            JsonObject app = (JsonObject) obj.get("app");
                            versionName = PurchaseEvent.readString(app, "versionName");
                            if (app.has("versionCode")) {
                                versionCode = app.get("versionCode").getAsLong();
                            }
                        }
                        // A wrongly typed at or responseCode throws here, and the catch discards
                        // only this item.
                        event = new PurchaseEvent(eventId, obj.get("at").getAsLong(), step, status,
                                PurchaseEvent.readString(obj, "attemptId"),
                                obj.has("responseCode") ? Integer.valueOf(obj.get("responseCode").getAsInt()) : null,
                                PurchaseEvent.readString(obj, "debugMessage"),
                                PurchaseEvent.readString(obj, "productId"),
                                PurchaseEvent.readString(obj, "productType"),
                                priceMicros, currency,
                                PurchaseEvent.readString(obj, "purchaseToken"),
                                PurchaseEvent.readString(obj, "orderId"),
                                versionName, versionCode);
                    }
                } catch (RuntimeException ignored) {
                    event = null;
                }
            }
            if (event != null) result.add(event);
        }
        return result;
    }

    //  解析待處理購買列表；沒有 token（"t"）的項目略過
    public static ArrayList<NoticeInfo> parsePendingArray(String json) {
        ArrayList<NoticeInfo> result = new ArrayList<>();
        JsonArray arr = null;
        if (json != null && !json.isEmpty()) {
            try {
                JsonElement el = com.google.gson.JsonParser.parseString(json);
                if (el instanceof JsonArray) arr = el.getAsJsonArray();
            } catch (RuntimeException ignored) {}
        }
        if (arr == null) return result;
        for (Object item : arr) {
            JsonElement el = (JsonElement) item;
            try {
                // A non-object element throws here and is skipped by the catch.
                JsonObject pr = el.getAsJsonObject();
                // The t key becomes the notice code; entries where it is missing or empty are
                // dropped.
                String title = pr.has("t") ? pr.get("t").getAsString() : null;
                if (title == null || title.isEmpty()) continue;
                result.add(new NoticeInfo(title,
                        readJsonString(pr, "a"),
                        readJsonString(pr, "p"),
                        readJsonString(pr, "y"),
                        readJsonString(pr, "o"),
                        pr.has("pending") && pr.get("pending").getAsBoolean()));
            } catch (RuntimeException ignored) {}
        }
        return result;
    }

    //  取出字串欄位；欄位不存在或不是字面值時回傳 null
    public static String readJsonString(JsonObject obj, String name) {
        JsonElement el = obj.get(name);
        // A JSON null is a JsonNull rather than a JsonPrimitive, so it also reads as null; numbers
        // and booleans come back in string form.
        if (el == null || !(el instanceof JsonPrimitive)) return null;
        return el.getAsString();
    }

    //  將事件加到已儲存的購買事件後面，最多保留 500 筆
    public static void appendEvents(SettingsStore storePe, List<PurchaseEvent> newEvents) {
        // The whole stored array is read, extended and rewritten; stored JSON that cannot be read
        // counts as empty, so the rewrite holds only the new events.
        String json = storePe.getString("events", "");
        ArrayList<PurchaseEvent> all = parseEventArray(json);
        all.addAll(newEvents);
        while (all.size() > MAX_EVENTS) all.remove(0);
        storePe.putStringSync("events", serializeEvents(all));
    }

    //  轉為 JSON
    public static String serializeEvents(ArrayList<PurchaseEvent> list) {
        JsonArray arr = new JsonArray();
        for (PurchaseEvent pr : list) {
            JsonObject o = pr.toJson();
            // Events whose toJson returns null are left out of the array.
            if (o != null) arr.add(o);
        }
        return arr.toString();
    }

    // 轉為 JSON
    public static String serializePending(List<NoticeInfo> list) {
        JsonArray arr = new JsonArray();
        for (NoticeInfo p : list) {
            JsonObject o = new JsonObject();
            // t is always written; the other text keys are written only when non-null, matching
            // the null defaults in parsePendingArray.
            o.addProperty("t", p.code);
            if (p.title != null) o.addProperty("a", p.title);
            if (p.summary != null) o.addProperty("p", p.summary);
            if (p.time != null) o.addProperty("y", p.time);
            if (p.source != null) o.addProperty("o", p.source);
            o.addProperty("pending", p.urgent);
            arr.add(o);
        }
        return arr.toString();
    }
}

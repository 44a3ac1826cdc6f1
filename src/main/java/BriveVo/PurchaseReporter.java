/*
 * Reports purchases and pending purchase events to the backend's device/purchases endpoint and
 * applies the reply to local stores. enqueueReport converts Play Billing purchases to
 * PurchaseRecord2 and hands them to a background task. sendReport splits a list into batches,
 * builds each body with buildRequestBody, posts it and reads the reply through parseResponse.
 * After each accepted batch it merges per-purchase verdicts into the stored purchase log, saves
 * the donation summary, and drops handled events from storage and from the in-memory list used for
 * the next batch. The static retryBudget is shared by every sendReport call in the process.
 */
package BriveVo;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 將購買資料送到後端，並依後端回應更新本機的購買紀錄、贊助摘要與待送事件。
 */
public abstract class PurchaseReporter
{
    // ==================== 狀態欄位 ====================

    public static final AtomicBoolean initialized     = new AtomicBoolean();
    /**
     * Remaining shrink-and-retry attempts after a 413 reply, shared by all sendReport calls.
     * Starting at 8, it allows eight retries in total, and nothing in this class refills it.
     */
    public static final AtomicInteger retryBudget     = new AtomicInteger(8);

    /**
     * 將 PurchaseRecord2 以「欄位對欄位」的方式轉換成回報用的 PurchaseRecord。
     */
    public static PurchaseRecord toPurchaseRecord(final PurchaseRecord2 purchase)
    {
        // PurchaseRecord2.fromPurchase fills its slots as: packageName the product type,
        // developerPayload the order id, expiryTime the price micros, signature the currency,
        // orderId the original JSON, originalJson the signature and createdAt the time it was seen.
        return new PurchaseRecord(
                purchase.purchaseToken,
                purchase.productId,
                purchase.packageName,
                purchase.developerPayload,
                purchase.purchaseTime,
                purchase.pending,
                purchase.acknowledged,
                purchase.autoRenewing,
                purchase.obfuscatedAccountId,
                purchase.expiryTime,
                purchase.signature,
                purchase.orderId,
                purchase.originalJson,
                purchase.createdAt,
                0L,
                0L
        );
    }

    /** toPurchaseRecord for each element of a list of PurchaseRecord2, in order. */
    public static ArrayList<PurchaseRecord> toPurchaseRecords(final List purchases)
    {
        final ArrayList<PurchaseRecord> records = new ArrayList<>(purchases.size());
        for (final Object purchase : purchases) {
            // The raw List is cast element by element, so an element that is not a PurchaseRecord2
            // throws ClassCastException.
            records.add(toPurchaseRecord((PurchaseRecord2) purchase));
        }
        return records;
    }

    /**
     * The inverse of toPurchaseRecord, slot for slot, for stored purchase-log records being
     * reported again (sendReport turns them back with toPurchaseRecord); sentAt and rejectedAt
     * are not carried.
     */
    public static ArrayList<PurchaseRecord2> fromPurchaseRecords(final List records)
    {
        final ArrayList<PurchaseRecord2> purchases = new ArrayList<>(records.size());
        for (final Object o : records) {
            final PurchaseRecord r = (PurchaseRecord) o;
            purchases.add(new PurchaseRecord2(r.purchaseToken, r.productId, r.productType, r.orderId, r.purchaseTime,
                    r.pending, r.acknowledged, r.autoRenewing, r.obfuscatedAccountId, r.priceMicros, r.currency,
                    r.originalJson, r.signature, r.seenAt, 0L, 0L));
        }
        return purchases;
    }

    /**
     * 將 Google Play 回傳的 Purchase 轉換成 PurchaseRecord2，
     * 再將報告加入背景執行緒送出。
     */
    public static void enqueueReport(Context context, String trigger, ArrayList<Purchase> prst, final PurchaseReportCallback callback)
    {
        // The application context is kept so the background task does not hold the caller's
        // context, which may be an Activity.
        final Context appCtx = context.getApplicationContext();
        // One timestamp is shared by every purchase converted in this call.
        final long now = System.currentTimeMillis();

        final ArrayList<PurchaseRecord2> purchases = new ArrayList<>();
        for (final Purchase purchase : prst)
        {
            final String oid = BillingClient2.resolveProductType(appCtx, purchase);
            final PurchaseRecord2 p = PurchaseRecord2.fromPurchase(purchase, oid, -1L, null, now);
            // Purchases that fromPurchase cannot convert come back null and are left out of the
            // report.
            if (p != null) {
                purchases.add(p);
            }
        }

        AppExecutors.background.execute(new NewsResolveTask(appCtx, purchases, trigger, callback, 8));
    }

    /**
     * 上限控制：排序後最多取 50 筆可轉成 JSON 的購買。
     */
    public static ArrayList<PurchaseRecord2> selectReportable(final ArrayList<PurchaseRecord2> purchases)
    {
        // Sorting a copy leaves the caller's list in its original order.
        final ArrayList<PurchaseRecord2> list = new ArrayList<>(purchases);
        Collections.sort(list, new ItemComparator(19));
        final ArrayList<PurchaseRecord2> out = new ArrayList<>();
        for (final PurchaseRecord2 p : list) {
            // Purchases that purchaseToJson rejects are skipped without counting toward the 50.
            // With 60 sorted purchases where the first 5 fail, the result is sorted items 6
            // through 55.
            if (out.size() >= 50) {
                break;
            }
            // 逐筆轉換，無法轉成 JSON 的不送出。
            if (PurchaseValidator.purchaseToJson(PurchaseReporter.toPurchaseRecord(p)) == null) {
                continue;
            }
            out.add(p);
        }
        return out;
    }

    /**
     * 分批將購買記錄與事件送到後端，並依回應更新本機資料。
     * 有任一批成功時，回呼呼叫端。
     */
    public static void sendReport(Context context, String trigger, ArrayList<PurchaseRecord2> purchases, ArrayList<PurchaseEvent> events, final PurchaseReportCallback callback)
    {
        ArrayList<PurchaseEvent> pendingEvents = new ArrayList<>(events);
        boolean success = false;
        int splitIndex  = 0;
        int splitSize   = purchases.size();
        // isFirst forces one pass even when purchases is empty, so pending events are still sent.
        // The batch is then subList(0, 0), and a successful reply leaves splitIndex at 0, which
        // ends the loop.
        boolean isFirst = true;
        while ( isFirst || splitIndex < purchases.size() )
        {
            isFirst   = false;
            // Keeps the batch inside the list. The size never grows back after a 413, so later
            // batches reuse the smaller size: with 10 purchases, one 413 gives size 5, success
            // moves to index 5, and the next batch is 5 again.
            splitSize = Math.min(splitSize, purchases.size() - splitIndex);
            List<PurchaseRecord2> split = purchases.subList(splitIndex, splitIndex + splitSize);
            String body = buildRequestBody(context, trigger, split, pendingEvents);
            TypedResult result;
            // A null body means the device ID failed validation. It is treated like a failed
            // request with code -1, which ends the loop below.
            if ( body == null ) {
                result = new TypedResult(-1, null, 5);
            } else {
                try {
                    final EvalOutcome r = ApiClient.getInstance(context).postBody(
                            body.getBytes(StandardCharsets.UTF_8),
                            "device/purchases",
                            null
                    );
                    final int statusCode = r.statusCode;
                    if (statusCode >= 200 && statusCode < 300) {
                        ObjectTriple responseResult = parseResponse(r.body, System.currentTimeMillis());
                        result = new TypedResult(statusCode, responseResult, 5);
                    } else {
                        result = new TypedResult(statusCode, null, 5);
                    }
                } catch (IOException e) {
                    result = new TypedResult(-1, null, 5);
                }
            }

            // 413：請求過大，縮小批次後重試（重試次數有上限）
            if (result.code == 413) {
                // getAndDecrement returns the value before decrementing, so the ninth 413 in the
                // process stops the send, and so does every 413 after it.
                if ( retryBudget.getAndDecrement() <= 0 ) {
                    break;
                }
                // Halves the batch, for example 7 to 3 to 1. When a single purchase still draws
                // 413, that purchase is skipped and all the rest are tried together.
                if (splitSize > 1) {
                    splitSize = Math.max(1, splitSize / 2);
                } else {
                    splitIndex = splitIndex + 1;
                    splitSize  = purchases.size() - splitIndex;
                }
                continue;
            }

            // Any other non-2xx code, a failed request, or a 2xx reply that parseResponse rejected
            // ends the send. Batches that already succeeded keep success set.
            if (result.code < 200 || result.code >= 300 || (ObjectTriple) result.payload == null) {
                break;
            }

            // 確認 HTTP 狀態成功並且資料完整後，依伺服器回應更新本機購買紀錄
            final ObjectTriple response = (ObjectTriple) result.payload;
            int split2Size = split.size();
            // Verdicts are used only when the reply lists exactly one entry per purchase in this
            // batch; any other count leaves the purchase log unchanged.
            ArrayList<Boolean> verifyResults = ((((ArrayList) response.second).size() == split2Size) ? (ArrayList<Boolean>) response.second : null);
            if (verifyResults != null && !split.isEmpty())
            {
                ArrayList<String> purchaseIds = new ArrayList<>(split.size());
                for (final PurchaseRecord2 purchase : split) {
                    // These strings are the keys handed to applySendResults, in the same order as
                    // the verdicts.
                    purchaseIds.add(purchase.toDisplayString());
                }

                if (!purchaseIds.isEmpty()
                        && purchaseIds.size() == verifyResults.size())
                {
                    try {
                        // purchaseLock is held across the load, merge and save of the log.
                        synchronized (PurchaseUsageStore.purchaseLock) {
                            PurchaseLogSnapshot old = PurchaseUsageStore.loadPurchaseLog(context);
                            if (old != null)
                            {
                                long nowEpoch = System.currentTimeMillis();
                                ArrayList newList = PurchaseUsageStore.applySendResults((ArrayList) old.purchases, purchaseIds, verifyResults, nowEpoch);
                                String oldJson = PurchaseUsageStore.serializePurchases((ArrayList) old.purchases, Collections.emptyList());
                                String newJson = PurchaseUsageStore.serializePurchases(newList, Collections.emptyList());
                                // Old and new lists are serialized the same way and compared, so
                                // the log is written only when the merge changed it.
                                if (!oldJson.equals(newJson)) {
                                    PurchaseUsageStore.savePurchaseLog(context, old, newList);
                                }
                            }
                        }
                    } catch ( Exception ignored ) {
                    }
                }
            }

            // 更新本機贊助摘要（伺服器回應）
            final DonationSummary summary = (DonationSummary) response.first;
            // Each successful batch that carries a summary overwrites the stored one, so the last
            // such batch's summary remains.
            if (summary != null)
            {
                try {
                    SettingsStore.getInstance(context, "_STORE_DONATED")
                            .putString("backendSummary", summary.toJson().toString());
                } catch (Exception ignored) {}
            }

            // 上行成功後，依後端回應結果移除已受理的事件
            final LinkedHashMap eventResults = (LinkedHashMap) response.third;
            HashSet<String> eventsAccepted = new HashSet<>();
            for (final PurchaseEvent e : pendingEvents) {
                // An event counts as handled when the reply lists its id with a boolean accepted
                // flag, whether that flag is true or false.
                if (eventResults.containsKey(e.eventId)) {
                    eventsAccepted.add(e.eventId);
                }
            }
            if (!eventsAccepted.isEmpty()) {
                removePurchaseEvents(context, eventsAccepted);
                // 同步更新記憶體中的待送事件以避免再次上報
                ArrayList<PurchaseEvent> remaining = new ArrayList<>();
                for (final PurchaseEvent e : pendingEvents) {
                    if (!eventsAccepted.contains(e.eventId)) {
                        remaining.add(e);
                    }
                }
                // Replacing the in-memory list keeps handled events out of the next batch's body.
                pendingEvents = remaining;
            }
            // 成功後若仍有剩餘事件會在下一輪處理

            success    = true;
            splitIndex = splitIndex + splitSize;
        }

        if (success) {
            // The callback runs at most once per call, after all batches, and only if at least one
            // batch succeeded.
            if ( callback != null ) AppUtil.runSafely(callback::onSaved, "StorePurchaseReport.onSaved");
        }
    }

    /**
     * 組出送往後端的 JSON；裝置 ID 格式不符時回傳 null。
     */
    private static String buildRequestBody(Context context, String trigger, List<PurchaseRecord2> split, List<PurchaseEvent> events)
    {
        final ArrayList<PurchaseRecord> records = new ArrayList<>(split.size());
        for (final PurchaseRecord2 purchase : split) {
            records.add(toPurchaseRecord(purchase));
        }
        final String deviceId = CheckinUploader.deviceId();
        final long now = System.currentTimeMillis();
        String versionName = AppInfo.getVersionName(context);
        // A missing version name is sent as an empty string.
        if (versionName == null) {
            versionName = "";
        }
        final long versionCode = AppInfo.getVersionCode(context);
        final boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // The ID is trimmed and lower-cased before matching, so the checked form and the sent form
        // are the same. A mismatch makes the whole body null.
        final String normalizedId = deviceId.trim().toLowerCase(Locale.ROOT);
        if (!PurchaseValidator.DEVICE_ID_PATTERN.matcher(normalizedId).matches()) {
            return null;
        }

        final JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", 1);
        root.addProperty("deviceId", normalizedId);
        root.addProperty("trigger", trigger);
        root.addProperty("clientTime", now);

        final JsonObject app = new JsonObject();
        // Version names longer than 32 characters are cut to their first 32.
        if (versionName.length() > 32) {
            versionName = versionName.substring(0, 32);
        }
        app.addProperty("versionName", versionName);
        // A negative version code is sent as 0.
        app.addProperty("versionCode", Math.max(0L, versionCode));
        app.addProperty("build", debuggable ? "debug" : "release");
        root.add("app", app);

        // 每次最多 50 筆購買
        final JsonArray purchasesJson = new JsonArray();
        // Records that purchaseToJson rejects are skipped and do not count toward the 50.
        for (final PurchaseRecord record : records) {
            if (purchasesJson.size() >= 50) {
                break;
            }
            final JsonObject json = PurchaseValidator.purchaseToJson(record);
            if (json != null) {
                purchasesJson.add(json);
            }
        }
        root.add("purchases", purchasesJson);

        // 每次最多 100 筆事件；沒有事件時不送此欄位
        final JsonArray eventsJson = new JsonArray();
        // Gson's asList is a live view of eventsJson, so its size follows each add below.
        final List<JsonElement> eventItems = eventsJson.asList();
        for (final PurchaseEvent event : events) {
            if (eventItems.size() >= 100) {
                break;
            }
            final JsonObject json = event.toJson();
            if (json != null) {
                eventsJson.add(json);
            }
        }
        if (eventItems.size() > 0) {
            root.add("events", eventsJson);
        }
        return root.toString();
    }

    /**
     * 解析後端回應；內容為空、不是 JSON 物件或 ok 不為 true 時回傳 null。
     */
    private static ObjectTriple parseResponse(String body, long now)
    {
        // An empty body yields null, which sendReport treats as a failed batch.
        if (body.isEmpty()) {
            return null;
        }
        final JsonObject root;
        try {
            final JsonElement parsed = JsonParser.parseString(body);
            if (!(parsed instanceof JsonObject)) {
                return null;
            }
            root = parsed.getAsJsonObject();
            final JsonElement ok = root.get("ok");
            // ok must be a JSON boolean, so a string such as "true" is rejected.
            if (!(ok instanceof JsonPrimitive) || !(((JsonPrimitive) ok).isBoolean())) {
                return null;
            }
            if (!ok.getAsBoolean()) {
                return null;
            }
        } catch (RuntimeException e) {
            // Gson reports malformed JSON as a RuntimeException, which is turned into no result.
            return null;
        }

        // 每筆購買的受理結果；缺少或格式不符時為 null
        final ArrayList<Boolean> accepted = new ArrayList<>();
        // One entry is added per array element, so positions line up with the batch. The entry is
        // null when the element is not an object or its accepted is not a boolean:
        // [{"accepted":true},{},5] gives [true, null, null].
        final JsonElement purchasesNode = root.get("purchases");
        if (purchasesNode instanceof JsonArray) {
            for (final Object o : purchasesNode.getAsJsonArray()) {
                final JsonElement item = (JsonElement) o;
                final JsonElement flag = item instanceof JsonObject ? item.getAsJsonObject().get("accepted") : null;
                accepted.add(flag instanceof JsonPrimitive && ((JsonPrimitive) flag).isBoolean()
                        ? Boolean.valueOf(flag.getAsBoolean()) : null);
            }
        }

        final Map<String, Boolean> eventResults = new LinkedHashMap<>();
        final JsonElement eventsNode = root.get("events");
        if (eventsNode instanceof JsonArray) {
            for (final Object o : eventsNode.getAsJsonArray()) {
                final JsonElement item = (JsonElement) o;
                if (!(item instanceof JsonObject)) {
                    continue;
                }
                final JsonElement eventId = item.getAsJsonObject().get("eventId");
                final JsonElement flag = item.getAsJsonObject().get("accepted");
                // Events without a primitive eventId or a boolean accepted are left out. A
                // repeated eventId keeps its first position but takes the later flag.
                if (eventId instanceof JsonPrimitive && flag instanceof JsonPrimitive
                        && ((JsonPrimitive) flag).isBoolean()) {
                    eventResults.put(eventId.getAsString(), flag.getAsBoolean());
                }
            }
        }

        DonationSummary summary;
        // A summary that fails to parse is dropped without rejecting the rest of the reply.
        try {
            final JsonElement summaryNode = root.get("summary");
            if (summaryNode instanceof JsonObject) {
                summary = DonationSummary.fromJson(summaryNode.getAsJsonObject(), now);
            } else {
                summary = null;
            }
        } catch (RuntimeException e) {
            summary = null;
        }
        // sendReport reads first as the summary, second as the purchase verdicts and third as the
        // event results.
        return new ObjectTriple(13, summary, accepted, eventResults);
    }

    /**
     * 從本機儲存的待送事件中移除後端已受理的事件。
     */
    private static void removePurchaseEvents(Context context, HashSet<String> acceptedIds)
    {
        if (acceptedIds.isEmpty()) {
            return;
        }
        try {
            // storeLock is held across the read, filter and write of the stored event list.
            synchronized (PurchaseTracker.storeLock) {
                final SettingsStore store = SettingsStore.getInstance(context.getApplicationContext(), "_STORE_PURCHASE_EVENTS");
                // getCache loads the store. When loadFailed is set nothing is written, so a failed
                // load never replaces the stored events.
                store.getCache();
                if (!store.loadFailed) {
                    final ArrayList stored = PurchaseTracker.parseEventArray(store.getString("events", ""));
                    final HashSet<String> ids = new HashSet<>(acceptedIds);
                    final ArrayList<PurchaseEvent> kept = new ArrayList<>();
                    for (final Object o : stored) {
                        final PurchaseEvent event = (PurchaseEvent) o;
                        if (!ids.contains(event.eventId)) {
                            kept.add(event);
                        }
                    }
                    // The list is written back synchronously, and only when at least one event was
                    // removed.
                    if (kept.size() != stored.size()) {
                        store.putStringSync("events", PurchaseTracker.serializeEvents(kept));
                    }
                }
            }
        } catch (Exception | Error ignored) {}
    }
}

/*
 * Implements the msgreceipt collection round. Callers report one stage of a pushed message, which
 * is filtered by its ReportSpec, sampled by device and message id, and handed to RoundScheduler as
 * a single-event payload under the spec id. send later receives a payload, turns it into a
 * MessageReceiptRequest, posts it and maps the HTTP status to SENT, DROP or RETRY. Specs travel
 * between components as JSON in an Intent extra.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.drameto.TaiwanWeatherInformation.common.diagnostics.CollectionRounds$Kind;
import com.drameto.TaiwanWeatherInformation.common.diagnostics.CollectionRounds$Outcome;
import com.drameto.TaiwanWeatherInformation.common.diagnostics.RoundScheduler;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.receipts.MessageReceiptRequest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.receipts.ReportSpec;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.HttpException;

// 訊息事件（收到/顯示/點開/完成）的收據回報：事件先累積，再一次送往後端。
public final class MessageReceiptRound implements CollectionRounds$Kind {

    /**
     * Shared instance, passed to the scheduler as the round kind.
     */
    public static final MessageReceiptRound INSTANCE = new MessageReceiptRound();

    // 送往後端的事件順序；events map 以這四個字當 key。
    public static final String[] EVENT_STAGES = {"received", "shown", "opened", "done"};

    /**
     * Intent extra key that holds the spec as JSON.
     */
    public static final String EXTRA_REPORT = "kny_report";

    // 抽樣用的安裝 id 快取；取不到時用空字串。
    public static volatile String cachedDeviceId = null;

    /**
     * Shared by attachSpec and readSpec so they serialize a spec symmetrically.
     */
    public static final Gson gson = new Gson();

    @Override public String name() { return "msgreceipt"; }
    @Override public long maxWaitMs() { return 10_000L; }
    /**
     * This spread matches the 10000 ms fallback that reportEvent uses when the spec gives no
     * spreadSec.
     */
    @Override public long spreadMs() { return 10_000L; }
    @Override public long settleMs() { return 2_000L; }


    /**
     * Drops the event unless the spec is usable and asks for this stage, then samples it and
     * submits it. isFirst is passed through to the scheduler unchanged. Any Exception or Error is
     * swallowed, so reporting never disturbs the caller.
     */
    public static void reportEvent(Context context, ReportSpec spec, String stage, long at,
                                   String result, boolean isFirst) {
        try {
            if (context == null || spec == null || !spec.usable() || !spec.wants(stage)) return;

            String deviceId = null;
            // The device id is needed only for partial sampling; at rate 1.0 shouldSample returns
            // true without using it.
            if (spec.rate < 1.0) {
                deviceId = cachedDeviceId;
                if (deviceId == null) {
                    try { deviceId = LocalSettings.getOrCreateInstallId(); }
                    catch (Exception | Error ignore) { deviceId = ""; }
                    // An empty id is also cached, so a failing lookup is not retried for every
                    // event. Two threads may both look it up before one of them stores the result.
                    cachedDeviceId = deviceId;
                }
            }
            if (!shouldSample(deviceId, spec.id, spec.rate)) return;

            LinkedHashMap<String, Object> payload = buildPayload(spec, stage, at, result);
            // spreadSec is in seconds, so 5 becomes 5000 ms, and zero or a negative value falls
            // back to 10000.
            long spreadMs = spec.spreadSec > 0 ? spec.spreadSec * 1000L : 10_000L;
            RoundScheduler.submitRound(context, INSTANCE, spec.id, payload, isFirst, spreadMs);
        } catch (Exception | Error ignore) {
        }
    }

    /** How handling a pushed message ended ("done" stage), e.g. "notification" or "filtered:older". */
    public static void record(Context context, ReportSpec spec, String result, boolean isFirst) {
        reportEvent(context, spec, "done", System.currentTimeMillis(), result, isFirst);
    }

    public static void reportShown(Context context, ReportSpec spec, String msgId, boolean isFirst) {
        // Stores the message id in the event's result field.
        reportEvent(context, spec, "shown", System.currentTimeMillis(), msgId, isFirst);
    }

    /**
     * Builds {id, shard?, sentAt?, events: {stage: {at, result?}}}. Optional fields are left out
     * rather than set to null, and send reads back these exact keys.
     */
    public static LinkedHashMap<String, Object> buildPayload(ReportSpec spec, String stage,
                                                             long at, String result) {
        LinkedHashMap<String, Object> event = new LinkedHashMap<>();
        event.put("at", at);
        if (result != null) event.put("result", result);

        LinkedHashMap<String, Object> events = new LinkedHashMap<>();
        events.put(stage, event);

        LinkedHashMap<String, Object> payload = new LinkedHashMap<>();
        payload.put("id", spec.id);
        if (spec.shard != null) payload.put("shard", spec.shard);
        // A sentAt of 0 or less is treated as unknown and omitted.
        if (spec.sentAt > 0) payload.put("sentAt", spec.sentAt);
        payload.put("events", events);
        return payload;
    }

    public static ReportSpec readSpec(Intent intent) {
        try {
            String json = intent == null ? null : intent.getStringExtra(EXTRA_REPORT);
            // A missing, empty or malformed extra yields null, so callers must handle a null spec.
            return (json == null || json.isEmpty()) ? null : gson.fromJson(json, ReportSpec.class);
        } catch (Exception | Error e) {
            return null;
        }
    }

    public static void attachSpec(Intent intent, ReportSpec spec) {
        try {
            // A spec that is not usable is never attached, so readSpec returns null for it later.
            if (spec != null && spec.usable()) {
                intent.putExtra(EXTRA_REPORT, gson.toJson(spec));
            }
        } catch (Exception | Error ignore) {

        }
    }

    /**
     * Sampling is deterministic: the same device and message id always fall into the same bucket,
     * so every stage of one message is kept or dropped together.
     */
    public static boolean shouldSample(String deviceId, String id, double rate) {
        if (rate >= 1.0) return true;
        if (rate <= 0.0) return false;
        String seed = (deviceId == null ? "" : deviceId) + ":" + id;
        double bucket = 0.0;
        try {
            byte[] h = MessageDigest.getInstance("SHA-256")
                    .digest(seed.getBytes(StandardCharsets.UTF_8));
            long v = 0;
            // Takes the first 7 digest bytes (56 bits) as an unsigned number, and dividing by 2^56
            // maps it into [0, 1). For example, a first byte of 0x40 followed by zeros gives 2^54,
            // which is a bucket of 0.25, kept only when rate is above 0.25.
            for (int i = 0; i < 7; i++) v = (v << 8) | (h[i] & 0xffL);
            bucket = (double) v / 72057594037927936.0; // 2^56
        } catch (Exception e) {
            
        }
        // If SHA-256 is unavailable the bucket stays 0, so any positive rate keeps the event.
        return bucket < rate;
    }

    @Override
    public boolean accepts(Context context) { return true; }

    @Override
    public void beforeSend(Context context, String bucketKey, Map payload) { }

    @Override
    public CollectionRounds$Outcome send(Context context, String bucketKey, Map mergedPayload) {
        String appVersion = null;
        try {
            appVersion = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignore) { }
        long now = System.currentTimeMillis();

        MessageReceiptRequest body = new MessageReceiptRequest();
        body.appVersion = appVersion;
        body.phoneNow = now;

        Object idVal = mergedPayload.get("id");
        // Falls back to the bucket key when the payload has no string id.
        String id = idVal instanceof String ? (String) idVal : bucketKey;
        // A shard or sentAt that is missing or not numeric is sent as null.
        Integer shard = mergedPayload.get("shard") instanceof Number
                ? ((Number) mergedPayload.get("shard")).intValue() : null;
        Long sentAt = mergedPayload.get("sentAt") instanceof Number
                ? ((Number) mergedPayload.get("sentAt")).longValue() : null;
        Object events = mergedPayload.get("events");
        if (events instanceof Map) {
            Map<?, ?> eventsMap = (Map<?, ?>) events;
            // Walking EVENT_STAGES fixes the order of the events and ignores unknown stage keys. A
            // stage without a numeric "at" is skipped.
            for (String stage : EVENT_STAGES) {
                Object s = eventsMap.get(stage);
                if (s instanceof Map && ((Map<?, ?>) s).get("at") instanceof Number) {
                    Map<?, ?> ev = (Map<?, ?>) s;
                    MessageReceiptRequest.Event e = new MessageReceiptRequest.Event();
                    e.id = id;
                    e.event = stage;
                    e.at = ((Number) ev.get("at")).longValue();
                    e.shard = shard;
                    e.sentAt = sentAt;
                    e.result = ev.get("result") instanceof String ? (String) ev.get("result") : null;
                    body.events.add(e);
                }
            }
        }
        // When there is nothing valid to post, it returns DROP without any network call.
        if (body.events.isEmpty()) return CollectionRounds$Outcome.DROP;

        ApiClient client = ApiClient.getInstance(context.getApplicationContext());
        int code;
        try {
            // blockingGet blocks the calling thread until the request finishes or fails.
            client.api.postMessageReceipts(body).blockingGet();
            code = 200;
        } catch (Exception e) {
            code = -1;
            Throwable t = e;
            int hops = 0;
            // Searches at most three levels of causes for an HttpException. If none is found, the
            // code stays -1.
            while (hops < 3 && t != null) {
                if (t instanceof HttpException) {
                    code = ((HttpException) t).code();
                    break;
                }
                t = t.getCause();
                hops++;
            }
        }

        body.events.size();
        // Any 2xx status counts as sent, and 400 or 404 is dropped. Everything else, such as 503
        // or -1 from a network failure, gives RETRY.
        if (code >= 200 && code < 300) return CollectionRounds$Outcome.SENT;
        if (code == 400 || code == 404) return CollectionRounds$Outcome.DROP;
        return CollectionRounds$Outcome.RETRY;
    }
}

/*
 * Sends a device check-in to the server and acts on the reply. runCheckin reads the user-log
 * config and builds a stats snapshot. It diffs the flattened snapshot against the one saved under
 * the no-backup files directory and, unless the trigger forces it, waits until the stored next
 * check-in time. It then posts a JSON payload, turns the reply into flags and stores the next
 * schedule through CheckinStateStore. On success it also saves the new snapshot, may re-register
 * for push and may queue a log upload, while triggerCheckin only hands a UserLogTask to a
 * background executor.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.drameto.TaiwanWeatherInformation.userlog.LogUploadWorker;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public abstract class CheckinUploader {
    public static final AtomicBoolean running = new AtomicBoolean(false);
    public static final SecureRandom random = new SecureRandom();

    /**
     * Lowercases with Locale.ROOT so the result does not depend on the device language; a null
     * install ID becomes an empty string.
     */
    public static String deviceId() {
        String id = LocalSettings.getOrCreateInstallId();
        if (id == null) {
            return "";
        }
        return id.toLowerCase(Locale.ROOT);
    }

    /**
     * Acts only for an empty trigger or "emergency_message", ignoring case; a null or other
     * trigger does nothing, and any exception or Error, such as from a null context, is swallowed.
     */
    public static void triggerCheckin(Context appContext, String trigger) {
        try {
            if ("".equalsIgnoreCase(trigger) || "emergency_message".equalsIgnoreCase(trigger)) {
                long now = System.currentTimeMillis();
                Context ctx = appContext.getApplicationContext();
                UsageLogExecutor.executor.execute(new UserLogTask(ctx, now, 0));
            }
        } catch (Exception | Error e) {
        }
    }

    public static void runCheckin(Context appContext, String trigger) throws IOException {
        AppConfig.UserLogBlock block = ConfigManager.getInstance(appContext).config.userlog;
        UserLogConfig cfg;
        try {
            // A RuntimeException while reading the config block falls back to a fixed default
            // config instead of aborting the check-in.
            cfg = UserLogConfig.fromBlock(block);
        } catch (RuntimeException e) {
            cfg = new UserLogConfig(false, false, true, false, 600L, 86400L, 604800L, 3600L, 604800L, 600L, 0, false, true);
        }
        // Nothing is built, sent or stored unless the config is both configured and enabled.
        if (!cfg.configured || !cfg.enabled) {
            return;
        }
        // Only the "nextOpenCommand" trigger skips the schedule check below; every other trigger
        // is held to the stored next check-in time.
        boolean force = "nextOpenCommand".equals(trigger);
        LinkedHashMap<String, Object> snap = BaseStats.buildSnapshot(appContext);
        LinkedHashMap<String, Object> body = new LinkedHashMap<>();
        // body is the flattened copy used for diffing and saving, while the nested snap is what
        // goes into the payload.
        StateSnapshot.flattenInto("", StateSnapshot.treeMapper.toJsonTree(snap), body);
        File prevFile = new File(appContext.getNoBackupFilesDir(), "userlog/checkin-last.json");
        LinkedHashMap<String, Object> prevSnap = StateSnapshot.readSnapshot(prevFile);
        // Without a saved snapshot no keys are listed as changed, yet the snapshot still counts as
        // changed for scheduling.
        List<String> changedKeys = prevSnap == null ? new ArrayList<>() : new ArrayList<>(StateSnapshot.diffChanged(prevSnap, body).keySet());
        CheckinState cb = CheckinStateStore.read(appContext);
        long now = System.currentTimeMillis();
        if (!force) {
            boolean changed = prevSnap == null || !changedKeys.isEmpty();
            // The schedule applies only once a check-in has been recorded; for example, with
            // lastCheckinAt set, no changed keys and nextCheckinIfUnchanged an hour ahead, the
            // method returns without sending.
            if (cb.lastCheckinAt > 0) {
                long next = changed ? cb.nextCheckinIfChanged : cb.nextCheckinIfUnchanged;
                if (now < next) {
                    changedKeys.isEmpty();
                    return;
                }
            }
        }
        AppConfig.Meta meta = ConfigManager.getInstance(appContext).config.meta;
        Integer version = meta != null ? meta.version : null;
        String deviceId = deviceId();
        int opens = cb.opensSinceLast;
        int failures = cb.failuresBefore;
        com.google.gson.Gson gson = EventLogger.gson;
        StoreStats eventLog;
        try {
            if (!EventLogger.disabled && EventLogger.sink != null) {
                // wait at most two seconds for the local log statistics
                eventLog = (StoreStats) AppExecutors.background.submit(new LogStatsTask()).get(2000L, TimeUnit.MILLISECONDS);
            } else {
                eventLog = null;
            }
        } catch (Exception | Error e) {
            e.toString();
            eventLog = null;
        }
        Pattern pattern = PurchaseValidator.DEVICE_ID_PATTERN;
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("schemaVersion", 1);
        payload.put("deviceId", deviceId);
        payload.put("trigger", trigger);
        payload.put("clientTime", now);
        // configVersion is left out when there is no meta block, no version, or a negative one.
        if (version != null && version.intValue() >= 0) {
            payload.put("configVersion", version);
        }
        payload.put("opensSinceLast", Math.max(0, opens));
        payload.put("failuresBefore", Math.max(0, failures));
        // At most 200 changed keys are sent; with 250 changes, a subList view of the first 200
        // goes into the payload.
        payload.put("changed", changedKeys.size() > 200 ? changedKeys.subList(0, 200) : changedKeys);
        if (eventLog != null) {
            Map<String, Object> localLog = new LinkedHashMap<>();
            localLog.put("bytes", eventLog.bytes);
            localLog.put("lines", eventLog.lines);
            localLog.put("oldestAt", eventLog.oldestAt);
            payload.put("localLog", localLog);
        }
        // Snapshot entries are added last, so a snapshot key that matches a field above replaces
        // that field's value.
        payload.putAll(snap);
        String json = gson.toJson(payload);
        int code = -1;
        String text = "";
        try {
            // A thrown exception is handled like a non-2xx reply: code stays -1 and the check-in
            // counts as failed.
            EvalOutcome r = ApiClient.getInstance(appContext).postBody(json.getBytes(StandardCharsets.UTF_8), "device/checkins", null);
            code = r.statusCode;
            text = r.body;
        } catch (Exception e) {
            e.toString();
            code = -1;
        }
        TaggedFlags result;
        // Success needs a 2xx code and a JSON object whose "ok" is true; anything else, including
        // a body that fails to parse, gives the all-false result.
        if (code < 200 || code >= 300) {
            result = new TaggedFlags(false, false, null);
        } else {
            try {
                JsonObject obj = JsonParser.parseString(text).getAsJsonObject();
                Map<String, JsonElement> members = obj.asMap();
                if (members.containsKey("ok") && obj.get("ok").getAsBoolean()) {
                    boolean missing;
                    if (members.containsKey("registration")) {
                        JsonElement regNode = obj.get("registration");
                        // Only a primitive "registration" equal to "missing" sets the second flag;
                        // objects, arrays and other strings leave it false.
                        if ((regNode instanceof JsonPrimitive) && "missing".equals(obj.get("registration").getAsString())) {
                            missing = true;
                        } else {
                            missing = false;
                        }
                    } else {
                        missing = false;
                    }
                    ParsedRequest uploadLog = null;
                    if (members.containsKey("uploadLog")) {
                        uploadLog = ParsedRequest.parse(obj.get("uploadLog"));
                    }
                    result = new TaggedFlags(true, missing, uploadLog);
                } else {
                    result = new TaggedFlags(false, false, null);
                }
            } catch (Exception e) {
                result = new TaggedFlags(false, false, null);
            }
        }
        long now2 = System.currentTimeMillis();
        // A fresh random fraction in [0, 1) scales cfg.spreadSec into the offset handed to the
        // schedule update.
        double fraction = random.nextDouble();
        long offsetMs = RandomDelay.spread(cfg.spreadSec, fraction);
        if (!result.visible) {
            // On failure the saved snapshot is kept, so the next attempt still diffs against the
            // last state that was sent successfully.
            CheckinStateStore.update(appContext, new RetryDelayCalculator(cfg, now2, offsetMs, 0));
            return;
        }
        CheckinStateStore.update(appContext, new RetryDelayCalculator(cfg, now2, offsetMs, 1));
        // The snapshot is saved only after the successful schedule update.
        StateSnapshot.writeSnapshot(prevFile, body);
        changedKeys.size();
        if (result.active) {
            CheckinState intervals = CheckinStateStore.read(appContext);
            // Registration runs when lastRegistrationAt is unset, is at least 86,400,000 ms old,
            // or lies in the future, for example after the clock was set back; the stamp is
            // written before register is called.
            long intervalMs = intervals.lastRegistrationAt;
            // re-register at most once a day
            if (intervalMs <= 0 || now2 - intervalMs >= 86400000 || now2 < intervalMs) {
                CheckinStateStore.update(appContext, new RegistrationStampUpdate(now2, 1));
                PushRegistration.register(appContext, null);
            }
        }
        // A reply with an "uploadLog" request queues a log upload tagged "checkin" with its
        // request ID, days and types.
        ParsedRequest pending = (ParsedRequest) result.type;
        if (pending != null) {
            LogUploadWorker.enqueueUpload(appContext, "checkin", pending.requestId, pending.days, pending.types);
        }
    }
}

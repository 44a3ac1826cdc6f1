package BriveVo;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.Future;

/**
 * Shared state of the usage log (foreground time and alarms, queued and uploaded on
 * UsageLogExecutor): the pending foreground tick, the pending upload, the start/stop generation
 * and the time of the last flush. The queue work itself (load, record, save, flush) lives with its
 * callers' owners; only the fields used so far stand here.
 */
public final class UsageQueueManager {
    public static final Gson gson = new Gson();
    /** The next foreground tick (UserLogTask); cancelled when the app goes to the background. */
    public static volatile Future<?> scheduledFuture;
    /** The upload scheduled after an alarm record (AlarmTask). */
    public static volatile Future<?> pendingUpload;
    /** Goes up on every start and every stop, so tasks of an older start can tell. */
    public static volatile long generation;
    /** The start time of the foreground period the ticks belong to. */
    public static volatile long lastFlushMillis;

    private UsageQueueManager() {
    }

    /** The queue file. */
    public static File queueFile(Context context) {
        return new File(context.getNoBackupFilesDir(), "userlog/usage-queue.json");
    }

    /**
     * The stored queue; an empty one when none is stored yet or the stored one can't be parsed
     * (it is replaced on the next save). Null when the file can't be read now.
     */
    public static TraceSpan loadQueue(Context context) {
        File file = queueFile(context);
        if (!file.exists()) {
            return new TraceSpan();
        }
        String text;
        try {
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
        try {
            TraceSpan queue = gson.fromJson(text, TraceSpan.class);
            return queue != null ? queue : new TraceSpan();
        } catch (JsonParseException e) {
            return new TraceSpan();
        }
    }

    /** Writes the queue (whole file, atomically). A failed write is dropped; the next save retries. */
    public static void saveQueue(Context context, TraceSpan queue) {
        File file = queueFile(context);
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            PurchaseUsageStore.writeAtomically(file, gson.toJson(queue));
        } catch (IOException e) {
        }
    }

    /** True when this device is in the usage log's sample (a stable bucket of the install id). */
    public static boolean isSampled(UsageConfig config) {
        return CheckinScheduler.bucket(CheckinScheduler.buildKey("usage:", CheckinUtils.keySuffix())) < config.sampleOf10000;
    }

    /**
     * Queues one record (type 1 an alarm, 2 a foreground tick, 3 an alert screen; source may be
     * null) and returns its sequence number; -1 when the usage log is off or the device is not in
     * the sample (nothing queued). Past queueMax the oldest records are dropped.
     */
    public static long enqueueRecord(Context context, UsageConfig config, TraceSpan queue, long time, int type, String source) {
        if (!config.enabled || !isSampled(config)) {
            return -1L;
        }
        long sequence = ++queue.lastSequence;
        queue.spans.add(new UsageRecord(sequence, type, time, source));
        while (queue.spans.size() > config.queueMax) {
            queue.spans.remove(0);
        }
        return sequence;
    }

    /**
     * Notes the analytics event seen next to the queued record with the given sequence number;
     * a record already sent (no longer queued) is left alone.
     */
    public static void appendEvent(TraceSpan queue, long sequence, String event) {
        for (UsageRecord record : queue.spans) {
            if (record.sequence == sequence) {
                record.event = event;
                return;
            }
        }
    }

    /**
     * Sends the oldest batchMax records when due: a full batch at once, otherwise once the oldest
     * record is sendIntervalSec old; never before retryAt after a failure. Sent records leave the
     * queue; a failure waits 60 s, doubling per failure up to retryMaxSec. Runs on
     * UsageLogExecutor (the network call blocks it). The queue is saved after a try.
     */
    public static void processUsage(Context context, UsageConfig config, TraceSpan queue) {
        ArrayList<UsageRecord> records = queue.spans;
        long now = System.currentTimeMillis();
        if (!config.enabled || records.isEmpty() || now < queue.retryAt) {
            return;
        }
        boolean full = records.size() >= config.batchMax;
        if (!full && now - records.get(0).time < config.sendIntervalSec * 1000L) {
            return;
        }
        ArrayList<UsageRecord> batch = new ArrayList<>(records.subList(0, Math.min(records.size(), config.batchMax)));
        JsonObject body = new JsonObject();
        body.addProperty("schemaVersion", 1);
        body.addProperty("deviceId", CheckinUploader.deviceId());
        body.addProperty("clientTime", now);
        body.addProperty("versionCode", AppInfo.getVersionCode(context));
        JsonArray items = new JsonArray();
        for (UsageRecord record : batch) {
            items.add(gson.toJsonTree(record));
        }
        body.add("records", items);
        int code;
        try {
            code = ApiClient.getInstance(context).postBody(gson.toJson(body).getBytes(StandardCharsets.UTF_8), "device/usage", null).statusCode;
        } catch (IOException e) {
            code = -1;
        }
        if (code >= 200 && code < 300) {
            HashSet<Long> sent = new HashSet<>();
            for (UsageRecord record : batch) {
                sent.add(record.sequence);
            }
            // Records queued while the upload ran stay.
            for (int i = records.size() - 1; i >= 0; i--) {
                if (sent.contains(records.get(i).sequence)) {
                    records.remove(i);
                }
            }
            queue.failures = 0;
            queue.retryAt = 0L;
        } else {
            queue.failures++;
            long waitSec = Math.min(config.retryMaxSec, 60L << Math.min(queue.failures - 1, 20));
            queue.retryAt = now + waitSec * 1000L;
        }
        saveQueue(context, queue);
    }
}

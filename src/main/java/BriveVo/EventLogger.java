package BriveVo;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * The local event log: events are kept as JSONL lines in a RotatingJsonlStore and their
 * statistics go with each check-in. The app config (localLog) turns it on or off, sets its size
 * limit and the event types it keeps.
 */
public final class EventLogger {
    /** True when the config turned the log off; events are then dropped. */
    public static volatile boolean disabled;
    /** Size limit of the log files in bytes (the config gives KB; 2048 KB by default). */
    public static volatile long maxBytes = 2048L * 1024L;
    /** The event types to keep; empty keeps every type. */
    public static volatile Set<String> types = new HashSet<>();

    private EventLogger() {
    }

    public static synchronized void configure(boolean enabled, long maxKB, List<String> keptTypes) {
        disabled = !enabled;
        maxBytes = maxKB * 1024L;
        types = keptTypes == null ? new HashSet<>() : new HashSet<>(keptTypes);
    }

    public static final com.google.gson.Gson gson = new com.google.gson.Gson();
    /** The application context, set by init; the log stays off without it. */
    public static volatile Context client;
    public static volatile boolean initialized;
    /** The JSONL store in files/event_log; created on first use. */
    public static volatile RotatingJsonlStore sink;
    /** Lines waiting to be written; only touched on the log executor. */
    public static final ArrayList pending = new ArrayList();
    public static volatile boolean flushScheduled;
    /** Index in pending of an open event still waiting for its trigger; -1 for none. */
    public static int pendingOpenIndex = -1;
    /** When the app came to the foreground (its app_open event); 0 while in the background. */
    public static volatile long openTimeMillis;

    public static synchronized void init(Context context) {
        client = context.getApplicationContext();
        initialized = true;
    }

    /** The store the log writes to. Throws while init has not run. */
    public static synchronized RotatingJsonlStore getUploader() {
        if (sink == null) {
            if (client == null) {
                throw new IllegalStateException("EventLogger not initialized");
            }
            sink = new RotatingJsonlStore(new File(client.getFilesDir(), "event_log"), maxBytes);
        }
        sink.maxBytes = Math.max(1024L, maxBytes);
        return sink;
    }

    /** One JSONL line: time, sequence number, launch number, event name, then the event's fields. */
    public static String toJson(long time, long seq, long launch, String name, LinkedHashMap data) {
        LinkedHashMap line = new LinkedHashMap();
        line.put("t", time);
        line.put("seq", seq);
        line.put("launch", launch);
        line.put("e", name);
        if (data != null) {
            line.putAll(data);
        }
        return gson.toJson(line);
    }

    /** The first action after an open becomes the open's trigger. */
    public static void updateTrigger(LinkedHashMap data) {
        int index = pendingOpenIndex;
        pendingOpenIndex = -1;
        if (index < 0 || index >= pending.size()) {
            return;
        }
        com.google.gson.JsonObject open = gson.fromJson((String) pending.get(index), com.google.gson.JsonObject.class);
        Object trigger = data.get("name");
        open.addProperty("trigger", trigger != null ? trigger.toString() : "action");
        pending.set(index, gson.toJson(open));
    }

    /** Writes the pending lines to the store; on failure they are dropped and the log marked failed. */
    public static void flush() {
        flushScheduled = false;
        if (pending.isEmpty()) {
            return;
        }
        ArrayList lines = new ArrayList(pending);
        pending.clear();
        pendingOpenIndex = -1;
        try {
            getUploader().append(lines);
        } catch (Exception | Error e) {
            markFailed();
        }
    }

    /** A failing log turns itself off until the next config enables it again. */
    public static void markFailed() {
        disabled = true;
    }

    /** Queues one event; it is dropped while the log is off or its type is not kept. */
    public static void logEvent(String name, LinkedHashMap data) {
        Set<String> kept = types;
        if (disabled || (kept != null && !kept.isEmpty() && !kept.contains(name))) {
            return;
        }
        ExecutorHolder3.executor.execute(new BackgroundTask3(System.currentTimeMillis(), name, data));
    }

    /**
     * A push entry: stage (received, shown, opened, done), the logged type, the message id, where
     * it was shown (notification, fullscreen or the filter reason) and the final result. Null
     * fields are left out.
     */
    public static void logPush(String stage, String type, String messageId, String title, String topic, String channel, String result) {
        LinkedHashMap data = new LinkedHashMap();
        data.put("stage", stage);
        data.put("type", type);
        if (messageId != null) data.put("id", messageId);
        if (title != null) data.put("title", title);
        if (topic != null) data.put("topic", topic);
        if (channel != null) data.put("channel", channel);
        if (result != null) data.put("result", result);
        logEvent("push", data);
    }

    /**
     * A location entry: the screen that set it (main, eew), the coordinates, how it was set (gps or
     * manual) and the city and town found. Null fields are left out.
     */
    public static void logLocation(String source, Double latitude, Double longitude, String mode, String city, String town) {
        LinkedHashMap data = new LinkedHashMap();
        data.put("source", source);
        if (latitude != null) data.put("lat", latitude);
        if (longitude != null) data.put("lon", longitude);
        if (mode != null) data.put("mode", mode);
        if (city != null) data.put("city", city);
        if (town != null) data.put("town", town);
        logEvent("location", data);
    }

    /** A user action on a screen, with its parameters given as key, value, key, value ... */
    public static void logEvent(String action, String screen, String... params) {
        LinkedHashMap data = new LinkedHashMap();
        data.put("name", action);
        data.put("screen", screen);
        for (int i = 0; i + 1 < params.length; i += 2) {
            data.put(params[i], params[i + 1]);
        }
        logEvent("action", data);
    }

    /** One named event with a single parameter. */
    public static void logParam(Context context, String name, String key, String value) {
        LinkedHashMap data = new LinkedHashMap();
        data.put(key, value);
        logEvent(name, data);
    }
}

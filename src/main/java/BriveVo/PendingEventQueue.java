/*
 * Keeps ad events waiting for upload in one in-memory list, loaded once from JSON stored in the
 * config holder. addEvent and removeEvents change that list while holding lock and then call
 * scheduleFlush. scheduleFlush posts a BackgroundTask2 only when it flips flushScheduled from
 * false to true. addEvent also asks AdRuntime for an upload whenever the list holds 50 or more
 * events. Within this class, loadPendingEvents is called only while lock is held.
 */
package BriveVo;

import android.content.Context;

import com.drameto.ads.AdEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 待上傳事件隊列管理
 * <p>
 * 特點：
 * - 使用共用隊列（name="events", key="pending"）
 * - 上限 1000 條，達 50 條時通知 AdManager 觸發上傳
 */
public abstract class PendingEventQueue {

    /**
     * Null until the first load. After that, every method works on this same list, and the stored
     * JSON is not read again.
     */
    public static ArrayList pendingEvents;
    public static final Object lock = new Object();

    /**
     * 載入待上傳事件快取（記憶體優先）
     */
    public static List loadPendingEvents() {
        // 快取命中，直接回傳
        if (pendingEvents != null) return pendingEvents;

        var list = new ArrayList<AdEvent>();
        // With no config holder, the empty list is still cached, so stored events are not picked
        // up later in the process.
        var holder = AdRuntime.adConfigHolder;
        if (holder != null) {
            // Any failure while reading or parsing the whole string is logged and leaves the list
            // empty; a root that is not a JSON array also gives an empty list.
            try {
                var json = holder.read("events", "pending");
                if (json != null && !json.trim().isEmpty()) {
                    var root = JsonParser.parseString(json);
                    if (root instanceof JsonArray) {
                        var arr = root.getAsJsonArray();
                        for (var item : arr) {
                            var element = (JsonElement) item;
                            // Each element is parsed on its own: a malformed one is logged and
                            // skipped while the rest still load.
                            try {
                                com.google.gson.Gson gson = AdRuntime.gson;
                                var typeToken = TypeToken.get(AdEvent.class);
                                AdEvent event = (AdEvent) (element == null ? null : gson.fromJson(new JsonTreeReader(element), typeToken));
                                // Events lacking type or unitId are dropped without logging.
                                if (event != null && event.type != null && event.unitId != null) list.add(event); // 基本防呆
                            } catch (Exception | Error e) {
                                AdRuntime.logAdError("\u5f85\u9001\u6578\u64da\u6709\u4e00\u7b46\u8b80\u4e0d\u61c2 \u21d2 \u53ea\u4e1f\u90a3\u4e00\u7b46", e);
                            }
                        }
                    }
                }
            } catch (Exception | Error e) {
                AdRuntime.logAdError("\u5f85\u9001\u6578\u64da\u8b80\u4e0d\u5230\uff08\u7576\u4f5c\u7a7a\u7684\uff09", e);
            }
        }
        pendingEvents = list;
        return list;
    }

    /**
     * 新增待上傳事件
     *
     * @param event 廣告事件
     */
    public static void addEvent(AdEvent event) {
        // 補填 pv 版本號（若尚未設定）
        if (event.pv == null) {
            event.pv = com.drameto.ads.AdProfileBuilder.currentVersion;
        }

        // request 事件另交背景任務處理
        if ("request".equals(event.type)) {
            Context context = AdRuntime.context;
            if (context != null) {
                // Request events are also handed to a background ThreadTask, and they are still
                // queued below.
                AdRuntime.runInBackground(new ThreadTask(context, 2, event));
            }
        }

        var cnt = 0;
        synchronized (lock) {
            ArrayList<AdEvent> list = (ArrayList<AdEvent>) loadPendingEvents();
            list.add(event);

            // 上限守門：保留最新 1000，避免暴衝
            while (list.size() > 1000) {
                // The oldest event goes first. With 1000 queued, adding one makes 1001, index 0 is
                // dropped, and 1000 remain.
                list.remove(0);
            }
            // The size is read inside the lock, and the upload request below runs after the lock
            // is released. Every add at 50 or more asks for an upload, so the 50th and the 51st
            // event both do.
            cnt = list.size();

            scheduleFlush();
        }

        // 若達批次條件，通知 AdManager 觸發上傳
        if (cnt >= 50) AdRuntime.requestUpload();
    }

    /**
     * 移除已上傳成功的事件
     *
     * @param uploaded 已上傳成功的事件列表
     */
    public static void removeEvents(ArrayList<AdEvent> uploaded) {
        synchronized (lock) {
            var cache = loadPendingEvents();
            if (!uploaded.isEmpty()) {
                // 以 identity 方式移除同一批物件，避免殘留
                var toRemove = Collections.newSetFromMap(new IdentityHashMap<AdEvent, Boolean>());
                toRemove.addAll(uploaded);
                // Only the same object references are removed, so an equal but distinct AdEvent
                // stays; every occurrence of a listed reference goes.
                cache.removeIf(toRemove::contains);
            }
            // A flush is scheduled even when nothing was removed.
            scheduleFlush();
        }
    }

    public static final AtomicBoolean flushScheduled = new AtomicBoolean(false);
    public static final Object pendingLock = new Object();

    public static void scheduleFlush() {
        // Only the call that flips the flag from false to true posts a BackgroundTask2. While the
        // flag stays true, later calls post nothing, so a burst of adds posts a single task.
        if (flushScheduled.compareAndSet(false, true)) {
            AdRuntime.runInBackground(new BackgroundTask2(2));

        }
    }

    /**
     * 取得待上傳事件數量
     */
    public static int size2() {
        synchronized (lock) {
            // The first call loads from storage if the list has not been loaded yet.
            return loadPendingEvents().size();
        }
    }
}

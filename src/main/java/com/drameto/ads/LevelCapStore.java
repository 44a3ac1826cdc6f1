/*
 * Tracks when ads of each level were shown per counting pool and decides whether a level is still
 * under its cap. Hits are read once per pool from the levelcaps cache entry into an in-memory map;
 * isAllowed counts them inside the cap's time window, and recordHit appends, prunes and writes the
 * whole pool back. Both take LOCK, and since the cached map is changed in place, memory and
 * storage stay in step unless a write fails.
 */
package com.drameto.ads;

import BriveVo.AdRuntime;
import BriveVo.AdCache;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 等級顯示上限的命中紀錄。
 *
 * 存在 levelcaps/&lt;key&gt;，一檔記各 level 的時間戳。key 優先用 capGroup（同組不同槽共用一池），否則各槽
 * 自計。
 */
public abstract class LevelCapStore {

    public static final Object LOCK = new Object();
    /**
     * Holds one mutable map per pool key; loadHits returns these same maps, so callers that change
     * them change the cache.
     */
    public static final HashMap<String, Map<String, List<Long>>> cache = new HashMap<>();

    /** 等級上限的計數池名：capGroup 優先（同組不同槽同池），否則各槽自計。 */
    public static String groupKey(AdUnitFile unit, String slotKey) {
        String group = unit != null ? unit.capGroup : null;
        // For capGroup x the pool is group-x; with no unit or no capGroup the slot key is used as
        // it is.
        return group != null ? "group-" + group : slotKey;
    }

    /** 讀一檔的命中紀錄：level → 時間戳陣列。壞檔/沒檔回空。 */
    public static Map<String, List<Long>> loadHits(String key) {
        Map<String, List<Long>> current = cache.get(key);
        if (current != null) return current;
        Map<String, List<Long>> result = new HashMap<>();
        AdCache store = AdRuntime.adConfigHolder;
        if (store != null) {
            try {
                String text = store.read("levelcaps", key);
                JsonElement root = null;
                // Blank text, non-object JSON and unreadable files leave the map empty; non-array
                // values and non-numeric entries are skipped.
                if (text != null && !text.trim().isEmpty()) root = JsonParser.parseString(text);
                if (root instanceof JsonObject) {
                    for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject().entrySet()) {
                        JsonElement value = entry.getValue();
                        if (!(value instanceof JsonArray)) continue;
                        List<Long> stamps = new ArrayList<>();
                        for (JsonElement stampElement : entry.getValue().getAsJsonArray()) {
                            if (stampElement instanceof JsonPrimitive && ((JsonPrimitive) stampElement).isNumber()) {
                                stamps.add(stampElement.getAsLong());
                            }
                        }
                        result.put(entry.getKey(), stamps);
                    }
                }
            } catch (Exception | Error exception) {
                AdRuntime.logAdError("\u8b80\u4e0d\u61c2 " + key + "\uff08\u7576\u6210\u90fd\u9084\u6c92\u51fa\u904e\uff09", exception);
            }
        }
        // Even an empty result is cached, so a missing or broken file is read only once per key.
        cache.put(key, result);
        return result;
    }

    /** 依 level 取對應的上限設定：important / general，其餘都算 ad。 */
    private static AdUnitFile.LevelCap levelCap(AdUnitFile.LevelCaps caps, String level) {
        // level must not be null here, since a switch on a null String throws
        // NullPointerException.
        switch (level) {
            case "important":
                return caps.important;
            case "general":
                return caps.general;
            default:
                return caps.ad;
        }
    }

    /**
     * 照 level 的 count / periodSec 判這個廳排不排得進來（窗口裡的命中數未達 count）。
     * 沒有 caps 或該 level 沒設上限就放行；count 不大於 0 就不放行。
     */
    public static boolean isAllowed(String key, String level, AdUnitFile.LevelCaps caps, long nowMillis) {
        synchronized (LOCK) {
            AdUnitFile.LevelCap cap = caps == null ? null : levelCap(caps, level);
            List<Long> hits = loadHits(key).get(level);
            if (cap == null) return true;
            // A cap with a missing or non-positive count blocks the level outright.
            int count = cap.count != null ? cap.count : 0;
            long periodSeconds = cap.periodSec != null ? cap.periodSec : 0L;
            if (count <= 0) return false;
            // With periodSec 3600 and now at 10,000,000 the window starts at 6,400,000, and only
            // hits after it and not later than now count; a zero or missing period makes the
            // window empty, so any positive count allows, and very large periods are clamped to
            // Long.MAX_VALUE instead of overflowing in the multiplication.
            long windowStart = nowMillis - (periodSeconds > 0
                    ? (periodSeconds > Long.MAX_VALUE / 1000 ? Long.MAX_VALUE : periodSeconds * 1000)
                    : 0L);
            int inWindow = 0;
            if (hits != null) {
                for (Long timestamp : hits) {
                    if (timestamp != null && timestamp > windowStart && timestamp <= nowMillis) {
                        inWindow++;
                    }
                }
            }
            return inWindow < count;
        }
    }

    /** 記一次出過該 level。只留保留期內的，筆數也有上限。 */
    public static void recordHit(String key, String level, AdUnitFile.LevelCaps caps, long nowMillis) {
        synchronized (LOCK) {
            Map<String, List<Long>> hits = loadHits(key);
            List<Long> stamps = hits.get(level);
            if (stamps == null) {
                stamps = new ArrayList<>();
                hits.put(level, stamps);
            }
            stamps.add(nowMillis);
            AdUnitFile.LevelCap cap = caps == null ? null : levelCap(caps, level);
            // The period converted to milliseconds and clamped as in isAllowed, or 0 when no
            // period is set.
            long periodSeconds = cap != null && cap.periodSec != null && cap.periodSec > 0
                    ? (cap.periodSec > Long.MAX_VALUE / 1000 ? Long.MAX_VALUE : cap.periodSec * 1000)
                    : 0L;
            // Hits are kept for at least 366 days or one period, whichever is longer, and up to
            // 100 or count entries, whichever is larger, so isAllowed can still see the hits its
            // window needs; timestamps after now are dropped too.
            long retention = Math.max(366L * 24 * 60 * 60 * 1000, periodSeconds);
            int maxCount = cap != null && cap.count != null ? cap.count : 0;
            int maxKeep = Math.max(100, maxCount);
            stamps.removeIf(timestamp -> timestamp == null || timestamp < nowMillis - retention || timestamp > nowMillis);
            while (stamps.size() > maxKeep) {
                // Trimming drops entries from the front, which are the earliest added.
                stamps.remove(0);
            }
            saveHits(key, hits);
        }
    }

    public static void saveHits(String key, Map<String, List<Long>> hits) {
        AdCache store = AdRuntime.adConfigHolder;
        if (store == null) return;
        JsonObject root = new JsonObject();
        for (Map.Entry<String, List<Long>> entry : hits.entrySet()) {
            JsonArray array = new JsonArray();
            for (Long timestamp : entry.getValue()) {
                array.add(timestamp);
            }
            root.add(entry.getKey(), array);
        }
        try {
            store.write("levelcaps", key, root.toString());
        } catch (Exception | Error exception) {
            AdRuntime.logAdError("\u8a18\u4e0d\u4e0b " + key, exception);
        }
    }
}

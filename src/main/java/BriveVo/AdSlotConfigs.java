/*
 * Keeps per-slot settings (an orientation, a minimum height in dp and a load delay in seconds) in
 * an in-memory map. The map is backed by the "slots" section of AdRuntime.adConfigHolder. getSlot
 * returns the cached entry or loads it once from the store as JSON. saveSlot replaces the cached
 * entry and then writes or removes the stored JSON. Both methods hold LOCK while touching CACHE,
 * which is a plain HashMap with no synchronization of its own. Every failure path yields a
 * SlotConfig with all three fields null.
 */
package BriveVo;

import com.drameto.ads.AdUnitFile;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;

public abstract class AdSlotConfigs {
    public static final HashMap CACHE = new HashMap();
    public static final Object LOCK = new Object();

    /**
     * Reads and parses one slot's stored JSON. getSlot calls it while holding LOCK, so it takes no
     * lock itself. All fields come back null when no store is set, the value is missing or blank,
     * the JSON is not an object, or parsing throws.
     */
    public static SlotConfig loadSlot(String str) {
        AdCache cache = AdRuntime.adConfigHolder;
        if (cache == null) {
            return new SlotConfig((String) null, (Integer) null, (Integer) null);
        }
        try {
            String read = cache.read("slots", str);
            if (read == null || read.trim().isEmpty()) {
                return new SlotConfig((String) null, (Integer) null, (Integer) null);
            }
            JsonElement element = JsonParser.parseString(read);
            if (!(element instanceof JsonObject)) {
                return new SlotConfig((String) null, (Integer) null, (Integer) null);
            }
            JsonObject root = element.getAsJsonObject();
            JsonElement orientationValue = root.get("orientation");
            String str2 = null;
            // orientation is kept only when it is a primitive with non-blank text, and the
            // untrimmed string is stored. A number primitive also passes, since getAsString gives
            // its text.
            if (!(orientationValue == null || !(orientationValue instanceof JsonPrimitive) || orientationValue.getAsString().trim().isEmpty())) {
                str2 = orientationValue.getAsString();
            }
            JsonElement minHeightValue = root.get("minHeightDp");
            Integer num = null;
            // Negative numbers are dropped, and values above Integer.MAX_VALUE clamp to it, so
            // 3000000000 becomes 2147483647. getAsLong truncates fractions, so 2.7 gives 2.
            if (!(minHeightValue == null || !(minHeightValue instanceof JsonPrimitive) || !((JsonPrimitive) minHeightValue).isNumber())) {
                long minHeight = minHeightValue.getAsLong();
                if (minHeight >= 0) {
                    num = Integer.valueOf((int) Math.min(minHeight, 2147483647L));
                }
            }
            JsonElement loadDelayValue = root.get("loadDelaySec");
            Integer num2 = null;
            // Uses the same rules as minHeightDp: negatives are dropped, large values clamp and
            // fractions truncate.
            if (!(loadDelayValue == null || !(loadDelayValue instanceof JsonPrimitive) || !((JsonPrimitive) loadDelayValue).isNumber())) {
                long loadDelay = loadDelayValue.getAsLong();
                if (loadDelay >= 0) {
                    num2 = Integer.valueOf((int) Math.min(loadDelay, 2147483647L));
                }
            }
            return new SlotConfig(str2, num, num2);
        } catch (Exception | Error e) {
            AdRuntime.logAdError("" + str + "", e);
            return new SlotConfig((String) null, (Integer) null, (Integer) null);
        }
    }

    /**
     * Updates the cache before touching the store, so getSlot sees the new value even if the write
     * fails. Only non-null fields go into the JSON, matching the nulls loadSlot reads back. When
     * all three fields are null, the stored entry is removed rather than written as an empty
     * object.
     */
    public static void saveSlot(AdUnitFile adUnitFile, String str) {
        String orientation = adUnitFile.orientation;
        Integer minHeightDp = adUnitFile.minHeightDp;
        Integer loadDelaySec = adUnitFile.loadDelaySec;
        SlotConfig slotConfig = new SlotConfig(orientation, minHeightDp, loadDelaySec);
        synchronized (LOCK) {
            CACHE.put(str, slotConfig);
            AdCache cache = AdRuntime.adConfigHolder;
            if (cache != null) {
                try {
                    if (orientation == null && minHeightDp == null && loadDelaySec == null) {
                        cache.remove("slots", str);
                    } else {
                        JsonObject jsonObject = new JsonObject();
                        if (orientation != null) {
                            jsonObject.addProperty("orientation", orientation);
                        }
                        if (minHeightDp != null) {
                            jsonObject.addProperty("minHeightDp", minHeightDp);
                        }
                        if (loadDelaySec != null) {
                            jsonObject.addProperty("loadDelaySec", loadDelaySec);
                        }
                        cache.write("slots", str, jsonObject.toString());
                    }
                } catch (Exception | Error e) {
                    AdRuntime.logAdError("" + str + "", e);
                }
            }
        }
    }

    /**
     * Loads from the store only on the first request for a key. An all-null result is cached too,
     * so a missing entry is not read again until saveSlot replaces it.
     */
    public static SlotConfig getSlot(String str) {
        SlotConfig slotConfig;
        synchronized (LOCK) {
            HashMap hashMap = CACHE;
            slotConfig = (SlotConfig) hashMap.get(str);
            if (slotConfig == null) {
                slotConfig = loadSlot(str);
                hashMap.put(str, slotConfig);
            }
        }
        return slotConfig;
    }
}

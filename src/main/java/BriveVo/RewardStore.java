/*
 * Keeps reward state as static data: named long values and a list of watch timestamps. Each is
 * cached in memory and persisted as strings under the "reward" section of AdRuntime.adConfigHolder
 * when that holder is set. Writes update the cache before storage, so values stay usable for the
 * process without a holder. computeReward and isExpired only calculate from their arguments.
 */
package BriveVo;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class RewardStore {
    public static long[] cache;
    public static final Object lock = new Object();
    public static final HashMap<String, Long> cache2 = new HashMap<>();

    /**
     * Counts the watches that fall inside the configured window before {@code now}
     * and returns the capped reward, rounded to four decimal places.
     */
    public static double computeReward(long[] watches, long now, HeartsState config) {
        long count = 0L;
        for (long watch : watches) {
            // Counts watches not after now and less than windowLength old. For watches 1000, 5000,
            // 9000, now 10000 and a window of 6000, only 5000 and 9000 count. At 0.25 per watch
            // and a cap of 1.0 that gives 0.5; scaling by 10000, rounding and dividing keeps four
            // decimals.
            if (watch <= now && now - watch < config.windowLength) {
                count += 1L;
            }
        }
        return Math.round(Math.min(config.maxReward, config.rewardPerWatch * count) * 10000.0) / 10000.0;
    }

    public static void setLong(String key, long value) {
        cache2.put(key, value);
        AdCache adCache = AdRuntime.adConfigHolder;
        if (adCache != null) {
            adCache.write("reward", key, Long.toString(value));
        }
    }

    public static long getLong(String key) {
        Long cached = cache2.get(key);
        if (cached != null) {
            return cached;
        }

        AdCache adCache = AdRuntime.adConfigHolder;
        String stored = null;
        if (adCache != null) {
            stored = adCache.read("reward", key);
        }

        long value = 0L;
        if (stored != null) {
            try {
                // Negative stored values are clamped to 0, and missing or unparsable ones also
                // become 0; that 0 is cached, so later reads skip storage.
                value = Math.max(0L, Long.parseLong(stored.trim()));
            } catch (NumberFormatException e) {
                // a malformed stored value counts as 0
            }
        }

        cache2.put(key, value);
        return value;
    }

    public static long getAdFreeUntil() {
        synchronized (lock) {
            return getLong("adFreeUntil");
        }
    }

    public static long[] getWatches() {
        long[] cached = RewardStore.cache;
        if (cached != null) {
            return cached;
        }

        ArrayList<Long> list = new ArrayList<>();
        String stored = null;
        AdCache adCache = AdRuntime.adConfigHolder;
        if (adCache != null) {
            stored = adCache.read("reward", "watches");
        }

        if (stored != null) {
            // Entries that are not positive or do not parse are dropped. With nothing stored the
            // cached result is an empty array, and this same array instance is returned on every
            // later call.
            for (String part : stored.split(",")) {
                try {
                    long parsed = Long.parseLong(part.trim());
                    if (parsed > 0L) {
                        list.add(parsed);
                    }
                } catch (NumberFormatException e) {
                    // malformed entries are skipped
                }
            }
        }

        int size = list.size();
        long[] watches = new long[size];
        for (int i = 0; i < size; i++) {
            watches[i] = list.get(i);
        }

        RewardStore.cache = watches;
        return watches;
    }

    /**
     * Records a rewarded watch at now and saves the list; watches at least keepMs old are dropped.
     * Call under lock.
     */
    public static long[] addWatch(long now, long keepMs) {
        ArrayList<Long> kept = new ArrayList<>();
        for (long watch : getWatches()) {
            // Example with keepMs 1000 at now 5000: watches 3500 and 4200 become 4200, 5000, saved
            // as "4200,5000"; timestamps later than now are kept.
            if (now - watch < keepMs) {
                kept.add(watch);
            }
        }
        kept.add(now);
        long[] watches = new long[kept.size()];
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < watches.length; i++) {
            watches[i] = kept.get(i);
            if (i > 0) sb.append(',');
            sb.append(watches[i]);
        }
        RewardStore.cache = watches;
        AdCache adCache = AdRuntime.adConfigHolder;
        if (adCache != null) {
            adCache.write("reward", "watches", sb.toString());
        }
        return watches;
    }

    public static boolean isExpired(long now, long start, long consumedSeconds, long durationSeconds) {
        if (durationSeconds <= 0L) {
            return false;
        }

        long elapsed = Math.max(0L, now - start);
        long consumed = Math.max(0L, consumedSeconds);
        long durationMillis = Long.MAX_VALUE;
        long consumedMillis;
        // 9223372036854775 is Long.MAX_VALUE / 1000: larger values would overflow when converted to millis
        if (consumed > 9223372036854775L) {
            consumedMillis = Long.MAX_VALUE;
        } else {
            consumedMillis = Math.max(0L, consumedSeconds) * 1000L;
        }

        if (durationSeconds <= 9223372036854775L) {
            durationMillis = durationSeconds * 1000L;
        }

        // Expired when the consumed time alone exceeds the duration or the elapsed time exceeds
        // what is left. For a 60 s duration with 20 s consumed, 45000 ms elapsed gives 45000 >
        // 40000, so the result is true.
        return consumedMillis > durationMillis || elapsed > durationMillis - consumedMillis;
    }
}

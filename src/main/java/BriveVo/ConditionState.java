package BriveVo;

import com.drameto.ads.AdUnitFile;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Today's house-ad impressions, counted per house-ad id for the capPerDay limit. The day is the
 * Taipei calendar day; the counts are kept in the ad cache (impressions/today) and start over on
 * a new day. current() gives a snapshot that candidate building reads.
 */
public final class ConditionState {
    public static final Object LOCK = new Object();
    /** The counts as last read or written; null until first needed. */
    public static ConditionState today;

    public final String day;
    public final HashMap<String, Integer> counts;

    public ConditionState(String day, HashMap<String, Integer> counts) {
        this.day = day;
        this.counts = counts;
    }

    public static String dayOf(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(DateFacets.TAIPEI);
        return format.format(new Date(millis));
    }

    /** A copy of today's counts. */
    public static ConditionState current() {
        synchronized (LOCK) {
            ConditionState state = load(dayOf(System.currentTimeMillis()));
            return new ConditionState(state.day, new HashMap<>(state.counts));
        }
    }

    /** Counts one impression of the house ad for today and saves the counts. */
    public static void recordImpression(String houseAdId) {
        if (houseAdId == null) {
            return;
        }
        synchronized (LOCK) {
            ConditionState state = load(dayOf(System.currentTimeMillis()));
            Integer count = state.counts.get(houseAdId);
            state.counts.put(houseAdId, count != null ? count + 1 : 1);
            AdCache store = AdRuntime.adConfigHolder;
            if (store != null) {
                JsonObject counts = new JsonObject();
                for (Map.Entry<String, Integer> entry : state.counts.entrySet()) {
                    counts.addProperty(entry.getKey(), entry.getValue());
                }
                JsonObject root = new JsonObject();
                root.addProperty("day", state.day);
                root.add("counts", counts);
                store.write("impressions", "today", root.toString());
            }
        }
    }

    /** Today's state, read once from the ad cache; counts of an earlier day are dropped. */
    public static ConditionState load(String day) {
        ConditionState state = today;
        if (state != null && state.day.equals(day)) {
            return state;
        }
        HashMap<String, Integer> counts = new HashMap<>();
        AdCache store = AdRuntime.adConfigHolder;
        if (state == null && store != null) {
            try {
                String text = store.read("impressions", "today");
                JsonElement root = text != null && !text.trim().isEmpty() ? JsonParser.parseString(text) : null;
                if (root instanceof JsonObject && root.getAsJsonObject().has("day")
                        && day.equals(root.getAsJsonObject().get("day").getAsString())
                        && root.getAsJsonObject().get("counts") instanceof JsonObject) {
                    for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject().getAsJsonObject("counts").entrySet()) {
                        counts.put(entry.getKey(), entry.getValue().getAsInt());
                    }
                }
            } catch (Exception | Error e) {
                // A damaged file counts as no impressions today.
                AdRuntime.logAdError("impressions: 讀檔出錯 ⇒ 當作今天還沒放過", e);
                counts.clear();
            }
        }
        state = new ConditionState(day, counts);
        today = state;
        return state;
    }

    public int countOf(String houseAdId) {
        Integer count = counts.get(houseAdId);
        return count != null ? count : 0;
    }

    /** True when the house ad has a positive capPerDay and has been shown that often today. */
    public boolean capReached(AdUnitFile.HouseAd houseAd) {
        Integer cap = houseAd.capPerDay;
        return cap != null && cap > 0 && countOf(houseAd.id) >= cap;
    }
}

package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The EEW tab's prefetch (EarthquakeTabView, run as ContextTask kind 10): when the early-warning
 * page opens, the server's EEW list (eew/latest.json, kept in the API client's "eew" cache) is
 * fetched in the background, at most once per minInterval and one fetch at a time.
 */
public final class EewPrefetch {
    /** The shortest time between two prefetches (chosen: the list changes only with a quake). */
    public static final Duration minInterval = Duration.ofMinutes(5);
    /** Taken by the caller that schedules a prefetch; cleared when that prefetch ends. */
    public static final AtomicBoolean prefetching = new AtomicBoolean(false);
    /** When the last prefetch started (0 before the first). */
    public static volatile long lastPrefetchTime;
    /** The list the last prefetch got, null before the first success. */
    public static volatile ListLatest latest;

    /** Fetches the list now (background thread); a failure waits for the next interval. */
    public static void prefetch(Context context) {
        // Set first, so a failing fetch is not retried on every tab switch.
        lastPrefetchTime = System.currentTimeMillis();
        try {
            latest = (ListLatest) ApiClient.getInstance(context).api.getLatestList("eew").blockingGet();
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWPrefetch：預先載入地震速報列表失敗（略過）", e);
        } finally {
            prefetching.set(false);
        }
    }
}

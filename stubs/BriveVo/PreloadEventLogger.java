// Stand-in for the Mobile Ads SDK internal logger of ad preloading events (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.AdFormat;
import java.util.Locale;

/** Writes one reporting event per preload step through its LogEventFactory (a plain LogEvent when it has none). */
public final class PreloadEventLogger {
    public final LogEventFactory factory;

    public PreloadEventLogger(LogEventFactory factory) {
        this.factory = factory;
    }

    private LogEvent newEvent(String action) {
        LogEvent event = factory != null ? factory.create() : new LogEvent();
        event.put("action", action);
        return event;
    }

    private static void putKey(LogEvent event, PreloadAdKey key) {
        if (key == null) {
            return;
        }
        event.put("ad_unit_id", key.adUnitId);
        if (key.format != null) {
            event.put("ad_format", key.format.name().toLowerCase(Locale.ENGLISH));
        }
        if (key.tag != null) {
            event.put("query_id", key.tag);
        }
    }

    /** A preload step: its action, the time under timeKey, two counts, the placement, the ad and which cache ("1" or "2"). */
    public void logEvent(String action, String timeKey, long timeMillis, int count, int loaded, String placementId, PreloadAdKey key, String cache) {
        LogEvent event = newEvent(action);
        event.put(timeKey, Long.toString(timeMillis));
        event.put("mc", Integer.toString(count));
        event.put("lc", Integer.toString(loaded));
        if (placementId != null) {
            event.put("pid", placementId);
        }
        putKey(event, key);
        event.put("cache", cache);
        event.send();
    }

    /** An ad taken from the cache. */
    public void logPollResult(long timeMillis, int maxCount, int loadedCount, String requestId, PreloadAdKey key, String cache) {
        LogEvent event = newEvent("poll_ad_result");
        event.put("ppr_ts", Long.toString(timeMillis));
        event.put("mc", Integer.toString(maxCount));
        event.put("lc", Integer.toString(loadedCount));
        if (requestId != null) {
            event.put("request_id", requestId);
        }
        putKey(event, key);
        event.put("cache", cache);
        event.send();
    }

    /** An ad taken from a queue: its size and target size then, and its tag. */
    public void logAdPolled(long timeMillis, int queueSize, int targetSize, String tag, PreloadAdKey key, String cache) {
        logPollResult(timeMillis, targetSize, queueSize, tag, key, cache);
    }

    /** An availability check: the queue's sizes, when it was asked and when an ad was found (null for none). */
    public void logAvailabilityCheck(int queueSize, int targetSize, long timeMillis, Long availableMillis, String tag, PreloadAdKey key, String cache) {
        LogEvent event = newEvent("is_ad_available");
        event.put("iaa_ts", Long.toString(timeMillis));
        if (availableMillis != null) {
            event.put("iaaa_ts", Long.toString(availableMillis));
        }
        event.put("qs", Integer.toString(queueSize));
        event.put("ts", Integer.toString(targetSize));
        if (tag != null) {
            event.put("tag", tag);
        }
        putKey(event, key);
        event.put("cache", cache);
        event.send();
    }

    /** A step of the preload scheduler across all ads. */
    public void logPreloadEvent(String action, long timeMillis, String placementId, String adUnitId, AdFormat format, int maxCount, int loadedCount, int reason, int preloadedTotal, int maxPreload) {
        LogEvent event = newEvent(action);
        event.put("pat", Long.toString(timeMillis));
        if (placementId != null) {
            event.put("pid", placementId);
        }
        event.put("ad_unit_id", adUnitId);
        if (format != null) {
            event.put("ad_format", format.name().toLowerCase(Locale.ENGLISH));
        }
        event.put("mc", Integer.toString(maxCount));
        event.put("lc", Integer.toString(loadedCount));
        event.put("reason", Integer.toString(reason));
        event.put("pas", Integer.toString(preloadedTotal));
        event.put("mpl", Integer.toString(maxPreload));
        event.send();
    }
}

/*
 * Captures a snapshot of precache progress at construction and, when run, turns it into a string
 * map sent as a precacheProgress event. Numbers and the flag are written as decimal text, so the
 * host receives only strings. Delivery goes through PrecacheAdBase.dispatchEvent, which drops the
 * event if the host has already been garbage collected.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.HashMap;

/**
 * Runnable that builds the "precacheProgress" event payload and dispatches it through the owner.
 */
public final class PrecacheEventTask implements Runnable {
    public final String src;
    public final String cachedSrc;
    public final long bufferedDuration;
    public final long totalDuration;
    public final long qoeLoadedBytes;
    public final long qoeCachedBytes;
    public final long totalBytes;
    public final boolean cacheReady;
    public final int playerCount;
    public final int playerPreparedCount;
    public final PrecacheAdBase owner;

    public PrecacheEventTask(PrecacheAdBase owner, String src, String cachedSrc,
                             long bufferedDuration, long totalDuration,
                             long qoeLoadedBytes, long qoeCachedBytes, long totalBytes,
                             boolean cacheReady, int playerCount, int playerPreparedCount) {
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.bufferedDuration = bufferedDuration;
        this.totalDuration = totalDuration;
        this.qoeLoadedBytes = qoeLoadedBytes;
        this.qoeCachedBytes = qoeCachedBytes;
        this.totalBytes = totalBytes;
        this.cacheReady = cacheReady;
        this.playerCount = playerCount;
        this.playerPreparedCount = playerPreparedCount;
        this.owner = owner;
    }

    @Override
    public void run() {
        HashMap<String, String> eventData = new HashMap();
        eventData.put("event", "precacheProgress");
        eventData.put("src", src);
        eventData.put("cachedSrc", cachedSrc);
        eventData.put("bufferedDuration", Long.toString(bufferedDuration));
        eventData.put("totalDuration", Long.toString(totalDuration));
        // The three byte counts and the report time are added only when this runtime flag is on;
        // otherwise the map carries just the base keys.
        if ((Boolean) zzba.zzc().get(ConfigKeys.PRECACHE_QOE_REPORTING)) {
            eventData.put("qoeLoadedBytes", Long.toString(qoeLoadedBytes));
            eventData.put("qoeCachedBytes", Long.toString(qoeCachedBytes));
            eventData.put("totalBytes", Long.toString(totalBytes));
            // Stamped when run executes, not when the task was built, so it includes any delay
            // before the task ran.
            eventData.put("reportTime", Long.toString(System.currentTimeMillis()));
        }
        // Sent as 1 or 0 rather than true or false; a ready cache, for example, sends
        // cacheReady=1.
        eventData.put("cacheReady", cacheReady ? "1" : "0");
        eventData.put("playerCount", Integer.toString(playerCount));
        eventData.put("playerPreparedCount", Integer.toString(playerPreparedCount));
        owner.dispatchEvent(eventData);
    }
}

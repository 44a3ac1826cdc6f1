/*
 * Carries a precache progress snapshot with int byte counts and, when run, sends it to the owning
 * PrecacheAdBase as a precacheProgress event map. Unlike PrecacheEventTask, it includes every key
 * on every run and adds no report time.
 */
package BriveVo;

import java.util.HashMap;

/**
 * Runnable that dispatches a "precacheProgress" event with byte counts to the listener.
 */
public final class PrecacheProgressEvent implements Runnable {
    public final String src;
    public final String cachedSrc;
    public final int bytesLoaded;
    public final int totalBytes;
    public final long bufferedDuration;
    public final long totalDuration;
    public final boolean cacheReady;
    public final int playerCount;
    public final int playerPreparedCount;
    public final PrecacheAdBase listener;

    /**
     * str and str2 become src and cachedSrc; the listener is the first argument but is stored
     * last.
     */
    public PrecacheProgressEvent(PrecacheAdBase precacheListener, String str,
                                 String str2, int bytesLoaded, int totalBytes,
                                 long bufferedDuration, long totalDuration,
                                 boolean cacheReady, int playerCount,
                                 int playerPreparedCount) {
        this.src = str;
        this.cachedSrc = str2;
        this.bytesLoaded = bytesLoaded;
        this.totalBytes = totalBytes;
        this.bufferedDuration = bufferedDuration;
        this.totalDuration = totalDuration;
        this.cacheReady = cacheReady;
        this.playerCount = playerCount;
        this.playerPreparedCount = playerPreparedCount;
        this.listener = precacheListener;
    }

    @Override
    public void run() {
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("event", "precacheProgress");
        hashMap.put("src", this.src);
        hashMap.put("cachedSrc", this.cachedSrc);
        // Counts are sent as decimal text; bytesLoaded 512 of totalBytes 2048, for example, become
        // the strings 512 and 2048.
        hashMap.put("bytesLoaded", Integer.toString(this.bytesLoaded));
        hashMap.put("totalBytes", Integer.toString(this.totalBytes));
        hashMap.put("bufferedDuration", Long.toString(this.bufferedDuration));
        hashMap.put("totalDuration", Long.toString(this.totalDuration));
        hashMap.put("cacheReady", this.cacheReady ? "1" : "0");
        hashMap.put("playerCount", Integer.toString(this.playerCount));
        hashMap.put("playerPreparedCount", Integer.toString(this.playerPreparedCount));
        // Nothing is sent if the listener's host has already been garbage collected.
        this.listener.dispatchEvent(hashMap);
    }
}

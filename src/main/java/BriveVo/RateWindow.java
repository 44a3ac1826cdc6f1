/*
 * Tracks time-stamped entries in a sliding window and drops those older than windowMillis,
 * counting each drop in a RequestTimer.
 */
package BriveVo;

import com.google.android.gms.ads.internal.zzt;

import java.util.LinkedList;

public final class RateWindow {

    /**
     * Holds CachedItem entries, oldest first, as evictExpired expects.
     */
    public final LinkedList timestamps;
    public final int maxCount;
    public final int windowMillis;
    public final RequestTimer stats;

    public RateWindow(int maxCount, int windowMillis) {
        this.timestamps = new LinkedList();
        this.maxCount = maxCount;
        this.windowMillis = windowMillis;
        this.stats = new RequestTimer();
    }

        // Removes entries older than the window, counting each removal.
        public final void evictExpired() {

            while (true) {

                LinkedList timestamps = this.timestamps;

                if (timestamps.isEmpty()) {
                    return;
                }

                CachedItem first =
                    (CachedItem) timestamps.getFirst();

                ((com.google.android.gms.common.util.DefaultClock) zzt.zzk()).getClass();
                long now = System.currentTimeMillis();

                // Entries are checked only at the head, so the first one still inside the window
                // ends the scan. Example: with windowMillis 1000 and now 5000, a head stamped 3900
                // (age 1100) is removed, and a next entry stamped 4200 (age 800) stops it.
                if (now - first.timestamp < windowMillis) {
                    return;
                }

                RequestTimer stats = this.stats;

                stats.errors++;
                stats.settings.count++;
                timestamps.remove();
            }
    }
}

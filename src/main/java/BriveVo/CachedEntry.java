/*
 * Holds one cached AdResult together with its clock and the boot-relative millisecond after which
 * it counts as expired.
 */
package BriveVo;

import android.os.SystemClock;

public final class CachedEntry {
    public final ClockSource2 clock;
    public final long expiresAtMs;
    public final AdResult value;

    public CachedEntry(AdResult signal, long expirationMs, ClockSource2 clock) {
        this.value = signal;
        this.clock = clock;
        ((com.google.android.gms.common.util.Clock) clock).getClass();
        // elapsedRealtime is unaffected by wall-clock changes: a 5000 ms TTL set at 1000 expires
        // at 6000.
        this.expiresAtMs = SystemClock.elapsedRealtime() + expirationMs;
    }
}

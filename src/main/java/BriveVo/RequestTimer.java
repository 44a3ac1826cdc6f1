/*
 * Holds per-request counters, a fresh ConfigFlags, and a start time that also seeds lastTime.
 */
package BriveVo;

import com.google.android.gms.ads.internal.zzt;

public final class RequestTimer {
    public final ConfigFlags settings;
    public int attempts;
    public int retries;
    public int errors;
    public final long startTime;
    public long lastTime;

    public RequestTimer() {
        this.settings = new ConfigFlags();
        this.attempts = 0;
        this.retries = 0;
        this.errors = 0;
        ((com.google.android.gms.common.util.DefaultClock) zzt.zzk()).getClass();
        startTime = System.currentTimeMillis();
        lastTime = startTime;
    }
}

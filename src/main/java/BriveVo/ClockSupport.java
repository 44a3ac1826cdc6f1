/*
 * Chooses the shared clock once at class load: DeviceUtils(0) if SystemClock.elapsedRealtimeNanos
 * can be called, otherwise DeviceUtils(1) after falling back to elapsedRealtime.
 */
package BriveVo;

import android.os.SystemClock;

public abstract class ClockSupport {
    public static final DeviceUtils CLOCK;

    static {
        DeviceUtils deviceUtils;
        try {
            SystemClock.elapsedRealtimeNanos();
            deviceUtils = new DeviceUtils(0);
        } catch (Throwable unused) {
            SystemClock.elapsedRealtime();
            deviceUtils = new DeviceUtils(1);
        }
        CLOCK = deviceUtils;
    }
}

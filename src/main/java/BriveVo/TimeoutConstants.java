/*
 * Fixed Duration constants set once when the class loads: three of 10 minutes, SHORT_TTL and
 * LONG_TTL of 5 minutes, and RETRY_DELAY of 1 minute.
 */
package BriveVo;

import java.time.Duration;

/**
 * Abstract with no instance members; only its static constants are read.
 */
public abstract class TimeoutConstants {
    public static final Duration CACHE_TTL;
    public static final Duration SIGNAL_TTL;
    public static final Duration AD_TTL;
    public static final Duration SHORT_TTL;
    public static final Duration RETRY_DELAY;
    public static final Duration LONG_TTL;

    static {
        Duration ofMinutes = Duration.ofMinutes(10L);
        CACHE_TTL = ofMinutes;
        Duration ofMinutes2 = Duration.ofMinutes(10L);
        SIGNAL_TTL = ofMinutes2;
        Duration ofMinutes3 = Duration.ofMinutes(10L);
        AD_TTL = ofMinutes3;
        Duration ofMinutes4 = Duration.ofMinutes(5L);
        SHORT_TTL = ofMinutes4;
        Duration ofMinutes5 = Duration.ofMinutes(1L);
        RETRY_DELAY = ofMinutes5;
        Duration ofMinutes6 = Duration.ofMinutes(1L);
        LONG_TTL = Duration.ofMinutes(5L);
    }
}

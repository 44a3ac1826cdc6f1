package BriveVo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The local event log: events are kept as JSONL lines in a RotatingJsonlStore and their
 * statistics go with each check-in. The app config (localLog) turns it on or off, sets its size
 * limit and the event types it keeps.
 */
public final class EventLogger {
    /** True when the config turned the log off; events are then dropped. */
    public static volatile boolean disabled;
    /** Size limit of the log files in bytes (the config gives KB; 2048 KB by default). */
    public static volatile long maxBytes = 2048L * 1024L;
    /** The event types to keep; null keeps every type. */
    public static volatile Set<String> types;

    private EventLogger() {
    }

    public static synchronized void configure(boolean enabled, long maxKB, List<String> keptTypes) {
        disabled = !enabled;
        maxBytes = maxKB * 1024L;
        types = keptTypes == null ? null : new HashSet<>(keptTypes);
    }
}

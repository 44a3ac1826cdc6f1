package BriveVo;

import java.util.LinkedHashMap;

/**
 * Collects the video metrics of a playback: mark stores, under each of its names, the
 * milliseconds from the session's start to the given time; addLabel stores a plain value. A later
 * value under the same name replaces the earlier one.
 */
public final class MetricsSink {
    public final LinkedHashMap<String, String> labels = new LinkedHashMap<>();

    public synchronized void mark(MetricsSession session, long timeMs, String... names) {
        for (String name : names) {
            labels.put(name, Long.toString(timeMs - session.startTimeMs));
        }
    }

    // A null key or value is not stored.
    public synchronized void addLabel(String key, String value) {
        if (key != null && value != null) {
            labels.put(key, value);
        }
    }
}

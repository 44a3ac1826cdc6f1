package BriveVo;

import java.util.List;

/**
 * Records a fresh CAP fetch in the repository's store: when it ran and how many messages it
 * returned (CapAlertTask, after a non-cache load).
 */
public final class FetchRecorder {
    private FetchRecorder() {
    }

    public static void recordFetch(SettingsStore store, List snapshot, long now) {
        store.putLong("last_record_at", now);
        store.putLong("last_record_count", snapshot != null ? snapshot.size() : 0);
    }
}

package BriveVo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * An event-log task carrying a time, run on the event log's executor. kind 1: the app came to the
 * foreground at time; its app_open line is queued with that time and marked as the pending open,
 * so the first action that follows becomes its trigger (EventLogger.updateTrigger). No flush is
 * scheduled for it: the next logged event schedules one.
 */
public final class TimestampTask implements Runnable {
    public final long time;
    public final int kind;

    public TimestampTask(long time, int kind) {
        this.time = time;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (EventLogger.disabled) {
            return;
        }
        // A failure marks the logger failed, as for every other event.
        try {
            RotatingJsonlStore store = EventLogger.getUploader();
            ++store.seq;
            ArrayList pending = EventLogger.pending;
            pending.add(EventLogger.toJson(this.time, store.seq, store.launch, "app_open", new LinkedHashMap()));
            EventLogger.pendingOpenIndex = pending.size() - 1;
        } catch (Exception | Error e) {
            EventLogger.markFailed();
        }
    }
}

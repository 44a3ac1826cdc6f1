package BriveVo;

import com.google.gson.Gson;

import java.util.concurrent.Future;

/**
 * Shared state of the usage log (foreground time and alarms, queued and uploaded on
 * UsageLogExecutor): the pending foreground tick, the pending upload, the start/stop generation
 * and the time of the last flush. The queue work itself (load, record, save, flush) lives with its
 * callers' owners; only the fields used so far stand here.
 */
public final class UsageQueueManager {
    public static final Gson gson = new Gson();
    /** The next foreground tick (UserLogTask); cancelled when the app goes to the background. */
    public static volatile Future<?> scheduledFuture;
    /** The upload scheduled after an alarm record (AlarmTask). */
    public static volatile Future<?> pendingUpload;
    /** Goes up on every start and every stop, so tasks of an older start can tell. */
    public static volatile long generation;
    /** The start time of the foreground period the ticks belong to. */
    public static volatile long lastFlushMillis;

    private UsageQueueManager() {
    }
}

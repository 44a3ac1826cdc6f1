package BriveVo;

import java.util.concurrent.Callable;

/** Reads the local event log's size for the check-in; null while the log has no store. */
public final class LogStatsTask implements Callable<StoreStats> {
    @Override
    public StoreStats call() {
        RotatingJsonlStore sink = EventLogger.sink;
        return sink == null ? null : sink.stats();
    }
}

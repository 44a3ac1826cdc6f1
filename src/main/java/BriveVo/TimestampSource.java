package BriveVo;

/**
 * Marks a source of timed events (EewHistoryRepository's event-log role); it declares no call of
 * its own.
 */
public interface TimestampSource {
}

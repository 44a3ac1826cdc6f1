package BriveVo;

/**
 * A unit of database work run inside the event store's critical section; returns its result (or
 * null).
 */
public interface TaskRunner2 {
    Object runDatabaseTask();
}

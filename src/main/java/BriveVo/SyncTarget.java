package BriveVo;

/**
 * What a sync submitted through SyncHandler is for (CapAlertTask kind 2).
 */
public interface SyncTarget {
}

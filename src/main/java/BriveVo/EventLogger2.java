package BriveVo;

/** Receives the events the event map of an EewDataManager (kind 23) records. */
public interface EventLogger2 {
}

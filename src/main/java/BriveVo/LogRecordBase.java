package BriveVo;

/**
 * Type of the log text attached to a crash event; LogMessage is its one form.
 */
public abstract class LogRecordBase {
}

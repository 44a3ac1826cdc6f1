package BriveVo;

/**
 * Type of a batch of log requests sent in one upload; BatchedLogRequest is its one form.
 */
public abstract class LogRequestBase {
}

package BriveVo;

/**
 * Type of the process-exit record that crash reports carry; ApplicationExitInfo is its one form.
 */
public abstract class AppExitInfo {
}

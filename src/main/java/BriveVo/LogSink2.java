/*
 * Callbacks for logging a warning, or an event with a throwable and a numeric value.
 */
package BriveVo;

public interface LogSink2 {
    public void logWarning(String str, Throwable exception);

    public void logEvent(Throwable throwable, String eventName, float value);
}

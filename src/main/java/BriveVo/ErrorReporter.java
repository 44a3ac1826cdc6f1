/*
 * Logs messages with arguments; withCause and withoutStackTrace yield reporters to use.
 */
package BriveVo;

public interface ErrorReporter {
    ErrorReporter withCause(Throwable cause);

    ErrorReporter withoutStackTrace();

    void log(String message, Object[] args);
}

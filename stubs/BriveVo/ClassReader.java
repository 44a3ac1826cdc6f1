// Stand-in for the logging library's last-resort error report (not rebuilt: the library the copy comes from is not served).
package BriveVo;

/** Reports an internal error of the logging code where no logger can be used. */
public final class ClassReader {
    private ClassReader() {
    }

    /** Writes the error to standard error, as the logging library does when it cannot log. */
    public static void reportError(String message) {
        System.err.println(message);
    }
}

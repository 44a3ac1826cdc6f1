package BriveVo;

/**
 * Throws the errors that mark states the code never expects to reach.
 */
public abstract class ErrorReporter2 {

    /** An unknown mode or value was passed; there is no sensible result. */
    public static void reportError() {
        throw new IllegalStateException();
    }

    /** An argument was out of range, e.g. a list capacity below the list's size. */
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /** A step failed with a checked cause that cannot be handled here; message says which. */
    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /** A state check failed; the message ends with the offending value, e.g. "..., it was ON_START". */
    public static void failWith(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}

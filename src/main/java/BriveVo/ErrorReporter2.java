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
}

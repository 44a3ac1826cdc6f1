package BriveVo;

/**
 * Argument failures of the repeated-field lists.
 */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    /** Throws IllegalArgumentException (e.g. a copy capacity below the list's size). */
    public static void raise() {
        throw new IllegalArgumentException();
    }
}

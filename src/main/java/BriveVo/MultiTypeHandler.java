package BriveVo;

/**
 * Throw helpers for argument checks.
 */
public final class MultiTypeHandler {
    /** Rejects an argument; value is the message. */
    public static void failWithValue(Object value) {
        throw new IllegalArgumentException(String.valueOf(value));
    }

    /** Rejects an argument with the given message. */
    public static void failIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Fails a state check with the given message. */
    public static void failIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}

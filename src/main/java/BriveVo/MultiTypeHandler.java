package BriveVo;

/**
 * Throw helpers for argument checks.
 */
public final class MultiTypeHandler {
    /** Rejects an argument; value is the message. */
    public static void failWithValue(Object value) {
        throw new IllegalArgumentException(String.valueOf(value));
    }
}

package BriveVo;

/**
 * The raw encoders of kotlin.time.Duration values (private in the Kotlin library): the value shifted
 * left one bit, the low bit 0 for nanoseconds and 1 for milliseconds. Nanoseconds are used while the
 * value fits (|ns| < 2^62 - 1 ms worth), milliseconds beyond, capped at the infinite duration.
 */
public final class DurationUtils {
    public static final long MAX_NANOS = 4611686018426999999L;
    public static final long MAX_MILLIS = 4611686018427387903L;
    public static final long MAX_NANOS_IN_MILLIS = MAX_NANOS / 1000000L;

    public static long durationOfNanos(long nanos) {
        return nanos << 1;
    }

    public static long durationOfMillis(long millis) {
        return (millis << 1) + 1L;
    }

    /** Milliseconds as nanoseconds when they fit, else as milliseconds clamped to the infinite value. */
    public static long durationOfMillisNormalized(long millis) {
        if (-MAX_NANOS_IN_MILLIS <= millis && millis <= MAX_NANOS_IN_MILLIS) {
            return durationOfNanos(millis * 1000000L);
        }
        return durationOfMillis(Math.max(-MAX_MILLIS, Math.min(MAX_MILLIS, millis)));
    }
}

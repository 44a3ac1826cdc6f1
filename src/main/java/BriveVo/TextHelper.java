package BriveVo;

/**
 * Small text helpers for log and preference values.
 */
public final class TextHelper {
    /** The stored name of an audio route, e.g. "SPEAKER". */
    public static String routeName(Object route) {
        return String.valueOf(route);
    }
}

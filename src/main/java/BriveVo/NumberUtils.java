package BriveVo;

/**
 * Number helpers of the zoom animation.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    // The point at fraction between start and end, counted from base (base is the start), e.g.
    // end 3, start 1, fraction 0.5 gives 2.
    public static float mapRange(float end, float start, float fraction, float base) {
        return base + fraction * (end - start);
    }
}

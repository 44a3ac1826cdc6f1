/*
 * Single point for reading wall-clock time, wrapped as a MillisTime value.
 */
package BriveVo;

public final class Clock {
    public static final Clock INSTANCE = new Clock();

    public static MillisTime now() {
        return new MillisTime(System.currentTimeMillis());
    }
}

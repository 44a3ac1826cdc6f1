/*
 * Holds one int constant; loading the class also calls the WorkManager log-tag builder.
 */
package BriveVo;

public abstract class TrackerConstants {
    public static final int VALUE = 0;

    static {
        androidx.work.Logger.tagWithPrefix("BatteryNotLowTracker");
    }
}

/*
 * Holds a zero constant and builds a prefixed WorkManager log tag when the class loads.
 */
package BriveVo;

public abstract class StorageNotLowTracker {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        androidx.work.Logger.tagWithPrefix("StorageNotLowTracker");
    }
}

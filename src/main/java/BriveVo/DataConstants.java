/*
 * Loading this class calls WorkManager's Logger.tagWithPrefix for Data once.
 */
package BriveVo;

public abstract class DataConstants {
    public static final int DEFAULT_VALUE = 0;

    static {
        androidx.work.Logger.tagWithPrefix("Data");
    }
}

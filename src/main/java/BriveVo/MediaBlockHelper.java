package BriveVo;

/**
 * Static helpers. lastLocaleCache keeps the process name DeviceUtils.getCurrentProcessInfo read
 * from Application.getProcessName, so it is read at most once per process.
 */
public final class MediaBlockHelper {
    public static String lastLocaleCache;

    private MediaBlockHelper() {
    }
}

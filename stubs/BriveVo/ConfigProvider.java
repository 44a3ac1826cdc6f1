// Stand-in for the Google Analytics for Firebase (measurement) internal service holder its logger reads (not rebuilt: the measurement SDK is not served; only the members called: the remote log queue, absent unless set, and the holder of the configuration).
package BriveVo;

public final class ConfigProvider {
    /** The queue WARN-and-above log entries go to; null when there is none. */
    public LogQueue logQueue;
    /** The service holder whose config the logger touches when it first names its tag. */
    public ConfigProvider host = this;
    public Object config = this;
    /** The service's logger (set once the service is created). */
    public AppLogger logger;

    /** A component used before the service created it fails here. */
    public static void initLogger(AppLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The app's context. */
    public android.content.Context context;
    /** False while the service runs in its reduced (lite) mode. */
    public boolean fullMode;
    /** The service's core component (set once the service is created). */
    public Object coreComponent;

    /** Same check as initLogger. */
    public static void checkInitialized(AppLogger logger) {
        initLogger(logger);
    }

    /** A component used before the service created it fails here. */
    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Tracks the screen in view (set once the service is created). */
    public ScreenState screenState;

    /** Same check as initLogger. */
    public static void requireInitialized(AppLogger logger) {
        initLogger(logger);
    }

    /** Same check as checkComponent. */
    public static void requireNonNull(Object component) {
        checkComponent(component);
    }
}

package BriveVo;

/**
 * Bus event of the older main screen: automatic location was turned on or off, so the background
 * location service (SakuraWorkerHelper) is started or stopped.
 */
public final class AutoDetectEvent {
    public final boolean autoDetect;

    public AutoDetectEvent(boolean autoDetect) {
        this.autoDetect = autoDetect;
    }
}

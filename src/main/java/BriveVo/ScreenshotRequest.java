package BriveVo;

/**
 * One queued EEW auto-screenshot: the report number (for the file name), the key that marks the
 * report as queued or saved, the event name sent with the tracking event, and the device session.
 */
public final class ScreenshotRequest {
    public final int msgNo;
    public final String key;
    public final String eventName;
    public final String sessionId;

    public ScreenshotRequest(int msgNo, String key, String eventName, String sessionId) {
        this.msgNo = msgNo;
        this.key = key;
        this.eventName = eventName;
        this.sessionId = sessionId;
    }
}

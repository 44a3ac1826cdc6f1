package BriveVo;

/**
 * One EEW report held in EewHistoryRepository's ten-minute window: which message it was, the
 * event identifier and references it carried, the root message id it was filed under, its report
 * number and when it was received.
 */
public final class CachedEvent {
    public final String messageId;
    public final String identifier;
    public final String references;
    public final String rootId;
    public final int msgNo;
    /** Received time in milliseconds; evictExpired drops entries older than the window. */
    public final long timestamp;

    public CachedEvent(String messageId, String identifier, String references, String rootId, int msgNo,
            long timestamp) {
        this.messageId = messageId;
        this.identifier = identifier;
        this.references = references;
        this.rootId = rootId;
        this.msgNo = msgNo;
        this.timestamp = timestamp;
    }
}

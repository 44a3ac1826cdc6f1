package BriveVo;

import java.util.ArrayList;

/**
 * The usage log waiting to be sent (userlog/usage-queue.json): its events in order, the stored
 * items that could not be read (kept as they are), the next sequence number and the send state
 * (how many events were dropped, back-off until, last send, failures in a row, last push open,
 * last time the app went to the background). unreadableText holds the whole file text when it
 * could not be read at all; it is written aside on the next save.
 */
public final class UsageQueue {
    public final ArrayList events = new ArrayList();
    public final ArrayList unparsedItems = new ArrayList();
    public long nextSeq = 1L;
    public long dropped;
    public long lastPushOpenAt;
    public long waitUntil;
    public long lastSentAt;
    public int failures;
    public long backgroundAt;
    public String unreadableText;
}

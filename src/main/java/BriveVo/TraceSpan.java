package BriveVo;

import java.util.ArrayList;

/**
 * A mutable timing and size record. The two lists start empty and are final, so they are never
 * replaced.
 */
public final class TraceSpan {

    public long startTimeMs;

    public int status;

    public long endTimeMs;

    public long durationMs;

    public long bytesSent;

    public String name;

    public long bytesReceived;

    /**
     * Starts at 1.
     */
    public long sampleCount = 1L;

    public final ArrayList attributes = new ArrayList<>();

    public final ArrayList children = new ArrayList<>();

    /**
     * The usage-log queue role of this record (UsageQueueManager): the queued UsageRecords, oldest
     * first.
     */
    public final ArrayList<UsageRecord> spans = new ArrayList<>();

    /** Usage-log queue: the sequence number of the last queued record. */
    public long lastSequence;

    /** Usage-log queue: the time of the latest alert-screen record; it only moves forward. */
    public long minValue;

    /** Usage-log queue: failed uploads in a row, and the time before which no upload is tried. */
    public int failures;

    public long retryAt;

}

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

}

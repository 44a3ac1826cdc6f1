package BriveVo;

/**
 * A log upload body as LogUploadUtil.buildPayload makes it: the gzipped JSON, how many log lines
 * it holds, and how many of the oldest valid lines were left out to keep it under 1 MiB.
 */
public final class UploadPayload {
    public final byte[] body;
    public final int lineCount;
    public final int droppedOldest;

    public UploadPayload(byte[] body, int lineCount, int droppedOldest) {
        this.body = body;
        this.lineCount = lineCount;
        this.droppedOldest = droppedOldest;
    }
}

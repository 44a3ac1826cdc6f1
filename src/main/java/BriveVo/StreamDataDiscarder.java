package BriveVo;

import java.io.IOException;

/**
 * Queue task that discards a stream's pending bytes and then drops that stream.
 */
public final class StreamDataDiscarder extends QueueTask {
    public final FrameConnection connection;
    public final int byteCount;
    public final DataBuffer source;
    public final int streamId;

    public StreamDataDiscarder(String name, FrameConnection connection, int i, DataBuffer source, int i2, boolean z) {
        super(name, true);
        this.connection = connection;
        this.streamId = i;
        this.source = source;
        this.byteCount = i2;
    }

    @Override
    public final long getValue() {
        try {
            // Bytes are consumed before the reset and the removal. If skipping fails, neither of
            // the later steps happens.
            this.source.skip(this.byteCount);
            this.connection.writer.resetStream(this.streamId, 9);
            FrameConnection frameConnection = this.connection;
            // pendingPushStreams is only changed while holding the connection's lock.
            synchronized (frameConnection) {
                frameConnection.pendingPushStreams.remove(this.streamId);
            }
            // Returns -1 on both success and I/O failure.
            return -1L;
        } catch (IOException unused) {
            return -1L;
        }
    }
}

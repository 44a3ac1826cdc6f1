package BriveVo;

import java.io.IOException;

/**
 * Runs the read loop for one connection. It always closes the reader and the connection before
 * returning or rethrowing.
 */
public final class FrameReaderTask implements Producer {
    public final FrameReader reader;
    public final FrameConnection connection;

    public FrameReaderTask(FrameConnection connection, FrameReader reader) {
        this.connection = connection;
        this.reader = reader;
    }

    @Override
    public final Object get() {
        FrameReader reader = this.reader;
        FrameConnection connection = this.connection;
        try {
            // The first frame is read in preface mode. If it is not accepted, the IOException
            // thrown here takes the same close path as any read failure.
            if (!reader.nextFrame(true, this)) {
                throw new IOException("Required SETTINGS preface not received");
            }
            // Keep reading frames until the reader reports the end of the stream.
            do {
            } while (reader.nextFrame(false, this));
        } catch (IOException e) {
            connection.close(2, 2, e);
            IoUtil.closeQuietly(reader);
            return UnitValue.INSTANCE;
        } catch (Throwable th) {
            connection.close(3, 3, null);
            IoUtil.closeQuietly(reader);
            throw th;
        }
        // Reached only after nextFrame reports the end of the stream.
        connection.close(1, 9, null);
        IoUtil.closeQuietly(reader);
        return UnitValue.INSTANCE;
    }
}

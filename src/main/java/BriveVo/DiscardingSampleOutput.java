package BriveVo;

import java.io.EOFException;
import java.io.IOException;

/** A SampleOutput that reads and drops everything it is given. */
public final class DiscardingSampleOutput implements SampleOutput {
    /** Bytes read from a source land here and are overwritten by the next read. */
    public final byte[] scratch = new byte[4096];

    @Override
    public void InputBuffer(TrackFormat format) {
        // Nothing is kept, so the format is dropped too.
    }

    @Override
    public int sampleData(ReadableSource input, int length, boolean allowEndOfStream) throws IOException {
        // At most one scratch buffer per call: the caller comes back for the rest.
        int skipped = input.read(scratch, 0, Math.min(scratch.length, length));
        if (skipped == -1) {
            if (allowEndOfStream) {
                return -1;
            }
            throw new EOFException();
        }
        return skipped;
    }

    @Override
    public void sampleData(int length, ByteReader data) {
        data.skipBytes(length);
    }

    @Override
    public void sampleData(ByteReader data, int length, int sampleDataPart) {
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        // The sample's bytes were dropped, so its metadata is dropped as well.
    }

    @Override
    public int readSampleData(ReadableSource input, int length, boolean allowEndOfStream) throws IOException {
        return sampleData(input, length, allowEndOfStream);
    }
}

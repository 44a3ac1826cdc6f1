package BriveVo;

import java.io.IOException;

/**
 * Where an extractor puts one track: its format, the sample bytes (read from a source or copied
 * from a ByteReader) and each sample's time and flags once its bytes are in.
 */
public interface SampleOutput extends SampleSink {
    /** The track's format. */
    void InputBuffer(TrackFormat format);

    /**
     * Takes up to length bytes from input; returns the count taken, or -1 at the end of input
     * when allowEndOfStream (else the end throws EOFException).
     */
    int sampleData(ReadableSource input, int length, boolean allowEndOfStream) throws IOException;

    /** Takes length bytes from data; sampleDataPart tells which part of the sample they are. */
    void sampleData(ByteReader data, int length, int sampleDataPart);

    /** Same as sampleData(input, length, allowEndOfStream). */
    int readSampleData(ReadableSource input, int length, boolean allowEndOfStream) throws IOException;
}

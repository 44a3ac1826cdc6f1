package BriveVo;

/**
 * Receives the caption samples that AppUtils6.parseSeiPayload cuts out of an SEI message: first
 * the sample bytes, read from the reader's position, then the sample's time and flags.
 */
public interface SampleSink {
    void sampleData(int length, ByteReader data);

    // offset counts the bytes written after this sample; cryptoData is null for clear samples.
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}

package BriveVo;

/**
 * What a DTS frame header says: the mime type (null when the header does not tell), channel
 * count (-1 when unknown), sample rate, frame size in bytes and frame duration in microseconds.
 */
public final class DtsHeader {
    public final String mimeType;
    public final int channelCount;
    public final int sampleRate;
    public final int frameSize;
    public final long durationUs;

    public DtsHeader(String mimeType, int channelCount, int sampleRate, int frameSize, long durationUs) {
        this.mimeType = mimeType;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.durationUs = durationUs;
    }
}

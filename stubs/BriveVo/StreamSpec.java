// Stand-in for ExoPlayer's FLAC stream metadata (not rebuilt: ExoPlayer is not served; only the fields read).
package BriveVo;

/** STREAMINFO of a FLAC stream; totalSamples 0 means unknown. */
public final class StreamSpec {
    public final int minBlockSizeSamples;
    public final int maxBlockSizeSamples;
    public final int sampleRate;
    /** The frame-header rate code of sampleRate, or -1 when it has none. */
    public final int sampleRateKey;
    public final int channels;
    /** The frame-header sample-size code of the stream's bits per sample, or -1 when it has none. */
    public final int bitsPerSampleKey;
    public final long totalSamples;

    public StreamSpec(int minBlockSizeSamples, int maxBlockSizeSamples, int sampleRate, int sampleRateKey,
                      int channels, int bitsPerSampleKey, long totalSamples) {
        this.minBlockSizeSamples = minBlockSizeSamples;
        this.maxBlockSizeSamples = maxBlockSizeSamples;
        this.sampleRate = sampleRate;
        this.sampleRateKey = sampleRateKey;
        this.channels = channels;
        this.bitsPerSampleKey = bitsPerSampleKey;
        this.totalSamples = totalSamples;
    }
}

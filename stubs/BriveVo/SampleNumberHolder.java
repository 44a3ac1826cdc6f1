// Stand-in for ExoPlayer's FLAC frame reader sample-number holder (not rebuilt: ExoPlayer is not served).
package BriveVo;

/** Receives the first sample number of a checked FLAC frame. */
public final class SampleNumberHolder {
    public long sampleNumber;
}

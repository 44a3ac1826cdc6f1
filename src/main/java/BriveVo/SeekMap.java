package BriveVo;

/**
 * Maps a playback time to the byte positions a read can start from.
 */
public interface SeekMap {
    long getDurationUs();

    /** False when only the start of the stream can be read from. */
    boolean isSeekable();

    SeekPoints getSeekPoints(long timeUs);
}

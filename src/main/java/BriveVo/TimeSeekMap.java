package BriveVo;

/**
 * A {@link SeekMap} that can also map byte positions back to times.
 */
public interface TimeSeekMap extends SeekMap {
    /** Returns the time for the byte position passed as {@code timeUs}. */
    long getPositionForTime(long timeUs);

    /** Returns the end position of the data, or -1 if unknown. */
    long getDataEndPosition();

    /** Returns the stored size value, or -2147483647 if unknown. */
    int getMaxInputSize();

}

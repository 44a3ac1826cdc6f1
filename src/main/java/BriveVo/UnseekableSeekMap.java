package BriveVo;

/**
 * A {@link TimeSeekMap} for streams that cannot be seeked: every position maps to time 0 and
 * there is no known data end.
 */
public final class UnseekableSeekMap extends StartPositionSeekMap implements TimeSeekMap {
    @Override
    public final long getPositionForTime(long timeUs) {
        // Any byte position maps to time 0.
        return 0L;

    }

    @Override
    public final long getDataEndPosition() {
        return -1L;

    }

    @Override
    public final int getMaxInputSize() {
        // -2147483647 is the interface's marker for an unknown size.
        return -2147483647;

    }

    public UnseekableSeekMap(long durationUs, long startPosition) { super(durationUs, startPosition); }

}

package BriveVo;

/**
 * Seek map of a stream that cannot be seeked: every time maps to the start position.
 */
public class StartPositionSeekMap implements SeekMap {
    public final long durationUs;
    public final SeekPoints startSeekPoints;

    public StartPositionSeekMap(long durationUs, long startPosition) {
        this.durationUs = durationUs;
        this.startSeekPoints = new SeekPoints(new SeekPoint(0L, startPosition), new SeekPoint(0L, startPosition));
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        return this.startSeekPoints;
    }
}

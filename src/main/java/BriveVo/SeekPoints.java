package BriveVo;

/**
 * The seek points around a requested time: first at or before it, second after it. Both are the
 * same point when the time is hit exactly or there is no later point.
 */
public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}

package BriveVo;

/**
 * Rainfall span of a cluster of stations: the lowest and highest reading, and whether any station
 * had a reading at all (without one both ends are 0).
 */
public final class RainfallRange {
    public final float min;
    public final float max;
    public final boolean hasData;

    public RainfallRange(float min, float max, boolean hasData) {
        this.min = min;
        this.max = max;
        this.hasData = hasData;
    }
}

package BriveVo;

/**
 * One dumbbell of the merged area, already in pixels: its x value (start, the sort key), its
 * pixel x and the pixel y of its low and high ends. end is the pixel x too, so entries with the
 * same x value keep their order when sorted (ItemComparator kind 7).
 */
public final class RangeEntry {
    public final float start;
    public final float end;
    public final float x;
    public final float low;
    public final float high;

    public RangeEntry(float start, float x, float low, float high) {
        this.start = start;
        this.end = x;
        this.x = x;
        this.low = low;
        this.high = high;
    }
}

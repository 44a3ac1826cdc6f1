/*
 * An immutable pair of float bounds; getLength returns end minus start, which is negative when end
 * is below start.
 */
package BriveVo;

public final class FloatRange {
    
    public final float start;
    public final float end;

    public FloatRange(float start, float end) {
        this.start = start;
        this.end = end;
    }

    public final float getLength() {
        return end - start;
    }
}

/*
 * Stores a rectangle given as position plus size and derives the far edges, e.g. left 10 and width
 * 30 give right 40; type is kept as passed.
 */
package BriveVo;

public final class ViewBounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final int type;

    public ViewBounds(float left, float top, float width, float height, int type) {
        this.left = left;
        this.top = top;
        this.right = left + width;
        this.bottom = top + height;
        this.type = type;
    }
}

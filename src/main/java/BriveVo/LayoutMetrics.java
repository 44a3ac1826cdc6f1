/*
 * Bundles eleven integer layout values into one immutable object: the four edges, a start point
 * and an end point, padding, radius and spacing. The constructor takes them in that order, with
 * the edges listed as left, top, right, bottom.
 */
package BriveVo;

public final class LayoutMetrics {
    public final int bottom;
    public final int endX;
    public final int endY;
    public final int left;
    public final int padding;
    public final int radius;
    public final int right;
    public final int spacing;
    public final int startX;
    public final int startY;
    public final int top;

    public LayoutMetrics(int left, int top, int right, int bottom, int startX, int startY, int endX, int endY,
            int padding, int radius, int spacing) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.padding = padding;
        this.radius = radius;
        this.spacing = spacing;
    }
}

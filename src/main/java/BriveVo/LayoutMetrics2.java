/*
 * Holds thirteen final layout values, twelve ints and one float density, set once at construction
 * with no further logic.
 */
package BriveVo;

public final class LayoutMetrics2 {
    public final int marginLeft;
    public final int marginTop;
    public final int marginRight;
    public final int marginBottom;
    public final int width;
    public final int height;
    public final float density;
    public final int gravity;
    public final int flags;
    public final int paddingStart;
    public final int paddingEnd;
    public final int offsetX;
    public final int offsetY;

    /**
     * The int parameters are interchangeable to the compiler, so swapping two, such as width and
     * height, still compiles; arguments must follow the declared field order.
     */
    public LayoutMetrics2(int marginLeft, int marginTop, int marginRight, int marginBottom, 
                int width, int height, float density, int gravity, int flags,
                int paddingStart, int paddingEnd, int offsetX, int offsetY) {
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        this.width = width;
        this.height = height;
        this.density = density;
        this.gravity = gravity;
        this.flags = flags;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}

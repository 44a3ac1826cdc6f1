package BriveVo;

import android.graphics.Point;

/** A rounded corner of the display: its position (0 top-left to 3 bottom-left), radius and centre, in pixels. */
public final class CornerInfo {
    public final int position;
    public final int radius;
    public final Point center;

    public CornerInfo(int position, int radius, Point center) {
        this.position = position;
        this.radius = radius;
        this.center = center;
    }
}

package BriveVo;

/**
 * One decoded polygon vertex in degrees: x is the first and y the second value of the stored int
 * pair, each scaled by 1/10000.
 */
public final class Coordinate {
    public final double x;
    public final double y;

    public Coordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }
}

package BriveVo;

/**
 * Grid maths of the disaster-prevention map: the cell size for a visible region and, per zoom
 * level, how many facilities one cell may hold before single markers give way to the grid.
 */
public abstract class ExceptionLogger {

    /**
     * Most items one grid cell may hold for the map to show single markers, indexed by rounded
     * zoom (0 to 19). Single markers are only tried from zoom 13 up, so lower entries never allow
     * it.
     */
    public static final int[] ZOOM_THRESHOLDS = {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 50, 100, 200, 400, 800, 1000, 1000
    };

    /**
     * Cells are square in degrees, six along the longer side of the region: 6x6 for a square
     * region, 3x6 for a tall one and 6x3 for a wide one.
     */
    public static double computeCellSize(double latSpan, double lngSpan) {
        double longer = Math.max(Math.abs(latSpan), Math.abs(lngSpan));
        // An empty region still gets a usable cell, so the grid maths never divides by zero.
        if (longer <= 0) {
            return 0.0001;
        }
        return longer / 6.0;
    }
}

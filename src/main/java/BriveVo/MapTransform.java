package BriveVo;

/**
 * Pan and zoom of the drawn EEW map (EEWDrawnMapView). World coordinates are Web Mercator units
 * (lonToX/latToY, one unit per degree of longitude at the equator); a screen point is
 * world * scale + offset.
 */
public final class MapTransform {
    public double scale = 1.0;
    public double offsetX;
    public double offsetY;
    public double minScale;
    public double maxScale;
    /** Automatic fits never zoom in further than this. */
    public double maxFitScale;
    /** Scale at which the whole of Taiwan fills the view. */
    public double baseScale = 1.0;

    public static double lonToX(double lon) {
        return lon;
    }

    /** Mercator y in degrees, growing southwards like screen y. */
    public static double latToY(double lat) {
        double rad = Math.toRadians(lat);
        return -Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + rad / 2)));
    }

    /**
     * The transform that fits the lon/lat box into the screen rect (left, top, right, bottom),
     * centred: {scale, offsetX, offsetY}.
     */
    public static double[] fitBounds(double minLon, double minLat, double maxLon, double maxLat,
                                     double left, double top, double right, double bottom) {
        double x0 = lonToX(minLon), x1 = lonToX(maxLon);
        double y0 = latToY(maxLat), y1 = latToY(minLat);
        double scale = Math.min((right - left) / (x1 - x0), (bottom - top) / (y1 - y0));
        double offsetX = (left + right) / 2 - (x0 + x1) / 2 * scale;
        double offsetY = (top + bottom) / 2 - (y0 + y1) / 2 * scale;
        return new double[] {scale, offsetX, offsetY};
    }

    public double screenX(double lon) {
        return lonToX(lon) * scale + offsetX;
    }

    public double screenY(double lat) {
        return latToY(lat) * scale + offsetY;
    }

    /** Zooms by factor around the screen point (cx, cy), which stays where it is. */
    public void zoomAround(double factor, double cx, double cy) {
        scale *= factor;
        offsetX = cx - (cx - offsetX) * factor;
        offsetY = cy - (cy - offsetY) * factor;
    }

    /**
     * Keeps the scale in minScale..maxScale and Taiwan's box (lon 119.3..122.05, lat 21.85..25.35)
     * from leaving a view of width × height: at least its centre stays on screen.
     */
    public void clampTo(int width, int height) {
        if (width <= 0 || height <= 0) return;
        double clamped = Math.max(minScale, Math.min(maxScale, scale));
        if (clamped != scale) zoomAround(clamped / scale, width / 2.0, height / 2.0);
        double cx = screenX((119.3 + 122.05) / 2), cy = screenY((21.85 + 25.35) / 2);
        if (cx < 0) offsetX -= cx;
        if (cx > width) offsetX -= cx - width;
        if (cy < 0) offsetY -= cy;
        if (cy > height) offsetY -= cy - height;
    }
}

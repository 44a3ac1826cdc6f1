package BriveVo;

/**
 * The sun's apparent ecliptic longitude for the lunar calendar (solar terms, new moons), with the
 * low-accuracy series of Meeus, Astronomical Algorithms ch. 25 (about 0.01 degree).
 */
public final class SolarMath {
    private SolarMath() {
    }

    /**
     * Apparent longitude in degrees, 0..360, at Julian day jd (dynamical time): mean longitude
     * plus the equation of centre, less aberration, with the main nutation term.
     */
    public static double sunLongitude(double jd) {
        double t = (jd - 2451545.0) / 36525.0;
        double meanLongitude = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double meanAnomaly = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double centre = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(meanAnomaly)
                + (0.019993 - 0.000101 * t) * Math.sin(2.0 * meanAnomaly)
                + 0.000289 * Math.sin(3.0 * meanAnomaly);
        double node = Math.toRadians(125.04 - 1934.136 * t);
        double apparent = meanLongitude + centre - 0.00569 - 0.00478 * Math.sin(node);
        double d = apparent % 360.0;
        return d < 0.0 ? d + 360.0 : d;
    }

    /** An angle difference brought into -180..180 degrees: 350 gives -10, -190 gives 170. */
    public static double normalizeDegrees(double degrees) {
        double d = degrees % 360.0;
        if (d >= 180.0) {
            d -= 360.0;
        } else if (d < -180.0) {
            d += 360.0;
        }
        return d;
    }
    /** The 24 solar terms by index, index i being the sun at longitude 15 * i (0 is the March equinox). */
    public static final String[] TERM_NAMES = {"\u6625\u5206", "\u6e05\u660e", "\u7a40\u96e8", "\u7acb\u590f", "\u5c0f\u6eff",
            "\u8292\u7a2e", "\u590f\u81f3", "\u5c0f\u6691", "\u5927\u6691", "\u7acb\u79cb", "\u8655\u6691", "\u767d\u9732",
            "\u79cb\u5206", "\u5bd2\u9732", "\u971c\u964d", "\u7acb\u51ac", "\u5c0f\u96ea", "\u5927\u96ea", "\u51ac\u81f3",
            "\u5c0f\u5bd2", "\u5927\u5bd2", "\u7acb\u6625", "\u96e8\u6c34", "\u9a5a\u87c4"};
}

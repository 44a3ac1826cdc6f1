package BriveVo;

/** Position of the sun for an observer's instant (moved here from the piece AdRequestParams.2). */
public final class SunPosition {
    // Approximate position of the sun: ecliptic longitude in radians, latitude 0 and distance in km.
    public static CelestialCoordinate computeEclipticCoordinate(ObserverLocation instant) {
        // Julian centuries since J2000.0, which is MJD 51544.5.
        double centuries = (instant.modifiedJulianDate - 51544.5) / 36525.0;
        int mode = AstroMath.MODE;
        double meanAnomaly = (99.997361 * centuries + 0.993133) % 1.0 * 6.283185307179586;
        // Terms are in arcseconds, and 1.296E06 arcseconds make a full circle.
        double equationOfCenter = Math.sin(meanAnomaly) * 6893.0;
        // Distance is (1 - 0.016718 cos M) AU in km, with M taken from day of year (Calendar field
        // 6) over a 365.256363-day year. It is smallest on day 5.
        return CelestialCoordinate.of(((centuries * 6191.2 + (Math.sin(meanAnomaly * 2.0) * 72.0 + equationOfCenter)) / 1.296E06
                + (meanAnomaly / 6.283185307179586 + 0.7859453)) % 1.0 * 6.283185307179586, 0.0,
                (1.0 - Math.cos((instant.calendar.get(6) - 1 - 4.0) / 365.256363 % 1.0 * 6.283185307179586) * 0.016718)
                * 1.49598E08);
    }
}

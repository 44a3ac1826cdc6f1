package BriveVo;

/**
 * Turns ecliptic coordinates into equatorial ones for one instant, using the mean obliquity of
 * the ecliptic at that instant.
 */
public final class FrameTransforms {
    public final double obliquity;

    public FrameTransforms(double obliquity) {
        this.obliquity = obliquity;
    }

    public static FrameTransforms at(ObserverLocation instant) {
        // Julian centuries since J2000.0 (MJD 51544.5); 23.43929111° at J2000, falling 46.815" a century.
        double centuries = (instant.modifiedJulianDate - 51544.5) / 36525.0;
        return new FrameTransforms(Math.toRadians(23.43929111 - (46.815 * centuries) / 3600.0));
    }

    /**
     * The ecliptic-to-equatorial frame: a rotation about the vernal-equinox axis by the obliquity.
     */
    public FrameTransforms frame() {
        return this;
    }

    public CelestialCoordinate transform(CelestialCoordinate ecliptic) {
        double cosB = Math.cos(ecliptic.theta);
        double x = ecliptic.r * cosB * Math.cos(ecliptic.phi);
        double y = ecliptic.r * cosB * Math.sin(ecliptic.phi);
        double z = ecliptic.r * Math.sin(ecliptic.theta);
        double sinE = Math.sin(this.obliquity);
        double cosE = Math.cos(this.obliquity);
        double yEq = y * cosE - z * sinE;
        double zEq = y * sinE + z * cosE;
        double ra = Math.atan2(yEq, x);
        if (ra < 0.0) {
            ra += 2.0 * Math.PI;
        }
        double dec = Math.atan2(zEq, Math.sqrt(x * x + yEq * yEq));
        return new CelestialCoordinate(ra, dec, ecliptic.r);
    }
}

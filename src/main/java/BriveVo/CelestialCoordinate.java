package BriveVo;

/**
 * A position in spherical coordinates: the angle along the reference plane (ecliptic longitude or
 * right ascension), the angle from it (latitude or declination), both in radians, and the
 * distance in km.
 */
public final class CelestialCoordinate {
    public final double phi;
    public final double theta;
    public final double r;

    public CelestialCoordinate(double phi, double theta, double r) {
        this.phi = phi;
        this.theta = theta;
        this.r = r;
    }

    public static CelestialCoordinate of(double phi, double theta, double r) {
        return new CelestialCoordinate(phi, theta, r);
    }

    public double rightAscension() {
        return this.phi;
    }

    public double declination() {
        return this.theta;
    }

    public double distance() {
        return this.r;
    }
}

package BriveVo;

/**
 * Twilight kinds for {@link CalendarBuilder}: angle is the horizon angle in degrees, position the
 * point of the sun's disc that is compared with it (1 upper limb, with refraction; 0 centre).
 */
public enum CalendarField {
    // Sunrise and sunset as seen: the upper limb on the refracted horizon.
    VISUAL(0.0, 1.0),
    // Civil twilight: the centre 6 degrees below the horizon.
    CIVIL(-6.0, 0.0);

    public final double angle;
    public final double position;

    CalendarField(double angle, double position) {
        this.angle = angle;
        this.position = position;
    }
}

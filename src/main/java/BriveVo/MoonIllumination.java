/*
 * Immutable holder of an illuminated fraction plus phase and angle values in degrees, with a
 * toString that labels each value.
 */
package BriveVo;

public final class MoonIllumination {
    public final double illumination;
    public final double phaseDegrees;
    public final double angleDegrees;

    public MoonIllumination(double fraction, double phase, double angle) {
        this.illumination = fraction;
        this.phaseDegrees = phase;
        this.angleDegrees = angle;
    }

    @Override
    public final String toString() {
        return "MoonIllumination[fraction=" + this.illumination + ", phase=" + this.phaseDegrees + "°, angle=" + this.angleDegrees + "°]";
    }
}

package BriveVo;

/** A device orientation reading: azimuth, pitch and roll in degrees. */
public final class Orientation {
    public final float azimuth;
    public final float pitch;
    public final float roll;

    public Orientation(float azimuth, float pitch, float roll) {
        this.azimuth = azimuth;
        this.pitch = pitch;
        this.roll = roll;
    }
}

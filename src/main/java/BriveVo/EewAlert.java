package BriveVo;

/** An earthquake early warning as the device received it: its id, magnitude, intensity and receipt time. */
public final class EewAlert {
    public final String id;
    public final Double magnitude;
    public final String intensity;
    public final long receivedAtMillis;

    public EewAlert(String id, Double magnitude, String intensity, long receivedAtMillis) {
        this.id = id;
        this.magnitude = magnitude;
        this.intensity = intensity;
        this.receivedAtMillis = receivedAtMillis;
    }
}

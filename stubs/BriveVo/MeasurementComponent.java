// Stand-in for the Google Analytics for Firebase (measurement, "Scion") internal base of the components of its service (not rebuilt: the measurement SDK is not served; only the member read: the service's holder).
package BriveVo;

public abstract class MeasurementComponent {
    /** The holder of the service this component belongs to. */
    public final ConfigProvider config;

    public MeasurementComponent(ConfigProvider config) {
        this.config = config;
    }
}

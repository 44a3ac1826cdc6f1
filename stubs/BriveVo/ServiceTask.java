// Stand-in for the Google Analytics for Firebase (measurement, "Scion") internal base of the components of its service core (not rebuilt: the measurement SDK is not served; only the member called: the service).
package BriveVo;

public abstract class ServiceTask {
    public final MeasurementService service;

    public ServiceTask(MeasurementService service) {
        this.service = service;
    }
}

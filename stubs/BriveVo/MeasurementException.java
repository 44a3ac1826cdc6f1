// Stand-in for the measurement SDK's internal exception zzaeg (not rebuilt: in the served play-services-measurement-base, zzaeg is an unrelated package-private class; only the no-argument constructor is called).
package BriveVo;

public class MeasurementException extends RuntimeException {
    public MeasurementException() {
        super();
    }
}

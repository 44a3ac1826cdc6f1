// Stand-in for the Open-Measurement SDK internal holder of the process-wide activation state (not rebuilt: the Open-Measurement SDK is not served; only the members called; no ad ever fills, so nothing is measured).
package BriveVo;

public final class MeasurementSdk {
    public static final ActivationState activation = new ActivationState();
}

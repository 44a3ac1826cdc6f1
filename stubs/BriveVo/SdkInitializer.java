// Stand-in for the Open-Measurement SDK internal activation entry point (not rebuilt: the Open-Measurement SDK is not served; only the members called; no ad ever fills, so nothing is measured).
package BriveVo;

public interface SdkInitializer {
    /** Activates the SDK once per process; returns whether it is active. */
    Object initialize();
}

// Stand-in for the Open-Measurement SDK internal activation flag (not rebuilt: the Open-Measurement SDK is not served; only the members called; no ad ever fills, so nothing is measured).
package BriveVo;

public final class ActivationState {
    /** Set once the SDK has been activated in this process. */
    public boolean active;
}

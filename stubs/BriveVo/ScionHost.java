// Stand-in for the Google Analytics for Firebase (measurement, "Scion") SDK client bound to the measurement service (not rebuilt: the measurement SDK is not served; only the member read: the service, null while it is not loaded).
package BriveVo;

public class ScionHost extends TaskState {
    /** The loaded measurement service the queued calls go to. */
    public ScionListener listener;
}

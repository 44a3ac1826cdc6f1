// Stand-in for the Google Analytics for Firebase (measurement, "Scion") SDK client's activity lifecycle callbacks, which pass each activity event to the measurement service (not rebuilt: the measurement SDK is not served; only the member read: the client).
package BriveVo;

public class ScionLifecycleCallbacks {
    /** The client whose service hears the activity events. */
    public ScionHost host;
}

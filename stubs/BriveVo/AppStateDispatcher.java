// Stand-in for Firebase Performance's internal TransportManager (not rebuilt: firebase-perf is not served; metrics handed to it are dropped, nothing is sent).
package BriveVo;

public class AppStateDispatcher {
    /** Would log the metric under the app's process state; without firebase-perf it is dropped. */
    public void dispatch(DelegatingEewState metric, ApplicationProcessState state) {
    }
}

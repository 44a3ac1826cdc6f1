// Stand-in for Firebase Performance's internal app-state callback (not rebuilt: firebase-perf is not served; only the member called).
package BriveVo;

/** Told when the app moves between foreground and background. */
public interface ProcessStateManager {
    void onUpdateAppState(ApplicationProcessState state);
}

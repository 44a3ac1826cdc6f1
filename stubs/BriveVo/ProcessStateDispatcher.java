// Stand-in for Firebase Performance's internal app-state monitor (not rebuilt: firebase-perf is not served; nothing registers a callback, so no state change is ever delivered).
package BriveVo;

/** Delivers an app-state change to one registered callback. */
public class ProcessStateDispatcher {
    public void notifyListeners(ProcessStateManager manager, ApplicationProcessState state) {
        manager.onUpdateAppState(state);
    }
}

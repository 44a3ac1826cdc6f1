// Stand-in for the Mobile Ads SDK internal state of its JavaScript engine pool (not rebuilt: the SDK is not served; no engine is ever loaded, because no ad ever fills).
package BriveVo;

/** Guarded by lock: the load status (0 loaded, 1 failed), the engine in use and who waits for it. */
public class EngineState {
    public final Object lock = new Object();
    public int status;
    public Object currentEngine;
    /** Told when a newly loaded engine is ready. */
    public Object pendingCallback;
    /** Told when loading an engine failed. */
    public Object reporter;
}

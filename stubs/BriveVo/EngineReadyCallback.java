// Stand-in for the Mobile Ads SDK internal callback waiting for a JavaScript engine (not rebuilt: the SDK is not served; no engine is ever loaded).
package BriveVo;

public interface EngineReadyCallback {
    /** The engine is ready; event describes the load. */
    void onReady(Object event);
}

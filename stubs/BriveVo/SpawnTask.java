// Stand-in for the Mobile Ads SDK internal an SDK task started on its own thread (not rebuilt: the SDK is not served; nothing implements it, as no ad ever loads).
package BriveVo;

/** The SDK's an SDK task started on its own thread. */
public interface SpawnTask {
    void execute();
}

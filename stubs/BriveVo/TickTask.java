// Stand-in for the Mobile Ads SDK internal a periodic SDK task, run once per tick (not rebuilt: the SDK is not served; nothing implements it, as no ad ever loads).
package BriveVo;

/** The SDK's a periodic SDK task, run once per tick. */
public interface TickTask {
    void tick();
}

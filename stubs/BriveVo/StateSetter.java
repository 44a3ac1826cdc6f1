// Stand-in for the Mobile Ads SDK internal receiver of playback state changes (not rebuilt: the SDK is not served; nothing implements it, as no ad ever loads).
package BriveVo;

/** Told the new state (0 = idle) of an SDK media player. */
public interface StateSetter {
    void dispatchState(int state);
}

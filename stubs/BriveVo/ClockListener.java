// Stand-in for the Mobile Ads SDK internal playback-parameters listener of its bundled player (not rebuilt: the SDK is not served; no ad ever plays).
package BriveVo;

/** Told when the playback state changes. */
public interface ClockListener {
    void onClockStateChanged(ClockState state);
}

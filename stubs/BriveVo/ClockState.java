// Stand-in for the Mobile Ads SDK internal playback parameters of its bundled player (not rebuilt: the SDK is not served; no ad ever plays).
package BriveVo;

/** Playback speed and pitch. */
public final class ClockState {
    public static final ClockState DEFAULT_STATE = new ClockState(1.0f, 1.0f);

    public final float speed;
    public final float pitch;

    public ClockState(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}

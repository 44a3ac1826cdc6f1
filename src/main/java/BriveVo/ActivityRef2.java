package BriveVo;

/**
 * A reference back to the screen that owns a helper; kind says which screen. Kind 13: the weather
 * image player screen, whose playback controls report to it.
 */
public final class ActivityRef2 {
    public final int kind;
    public final Object owner;

    public ActivityRef2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}

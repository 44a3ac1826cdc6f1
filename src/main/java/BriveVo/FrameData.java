package BriveVo;

/**
 * One frame of an animated GIF as its header lists it: how long it stays on screen.
 */
public final class FrameData {
    /** Display time of the frame in milliseconds. */
    public int delay;
}

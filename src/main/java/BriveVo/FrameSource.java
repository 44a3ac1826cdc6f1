package BriveVo;

/**
 * Marks a holder of observation image frames.
 */
public interface FrameSource {
}

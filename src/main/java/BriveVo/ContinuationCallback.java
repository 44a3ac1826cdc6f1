package BriveVo;

/**
 * Something that continues where it was suspended when resume() is called (DelegatingRunnable
 * runs it).
 */
public interface ContinuationCallback {
    void resume();
}

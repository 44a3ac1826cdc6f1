package BriveVo;

/**
 * Told by AppActivityTracker when any activity pauses, resumes or is destroyed.
 */
public interface ActivityListener {
    void onPaused();

    void onResumed();

    void onDestroyed();
}

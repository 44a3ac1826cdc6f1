package BriveVo;

/**
 * Foreground state of the main screen: a resume marks the app as in the foreground (the flag the
 * process-lifecycle observer also sets) and records when it happened.
 */
public final class ForegroundTracker {
    public static volatile long lastResumeMillis;

    public static void onResume() {
        AppConfig.isForeground = true;
        lastResumeMillis = System.currentTimeMillis();
    }
}

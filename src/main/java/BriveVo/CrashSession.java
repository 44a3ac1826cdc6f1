package BriveVo;

/**
 * Type of the session a crash report carries (Crashlytics' CrashlyticsReport.Session).
 */
public abstract class CrashSession {
}

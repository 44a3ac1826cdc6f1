package BriveVo;

/**
 * Type of a crash report value (Crashlytics' CrashlyticsReport, whose abstract members cannot be
 * implemented outside its package); CrashReport is its one form.
 */
public abstract class CrashReportBase {
}

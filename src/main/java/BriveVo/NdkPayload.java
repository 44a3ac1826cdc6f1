package BriveVo;

/**
 * The NDK files payload of a crash report (Crashlytics' CrashlyticsReport.FilesPayload, whose
 * builder hook cannot be implemented outside its package); FilesPayload is the value class.
 */
public abstract class NdkPayload {
}

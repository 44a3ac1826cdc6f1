package BriveVo;

/**
 * Builder of a crash report, pre-filled by CrashReport.toBuilder from every field of the report.
 * toBuilder sets initializedFlags to 1.
 */
public final class SessionInfoBuilder {
    public String sdkVersion;
    public String gmpAppId;
    public int platform;
    public String installationUuid;
    public String developmentPlatformVersion;
    public String firebaseInstallationId;
    public String developmentPlatform;
    public String buildVersion;
    public String displayVersion;
    public CrashSession events;
    public NdkPayload user;
    public AppExitInfo session;
    public byte initializedFlags;
}

/*
 * Immutable crash-report record: the constructor stores twelve values once, and equals, hashCode
 * and toString all walk the same twelve fields in the same order. Five string fields (sdkVersion,
 * gmpAppId, installationUuid, buildVersion, displayVersion) are dereferenced without null checks
 * in equals and hashCode, so they must be non-null. The other three strings and the three nested
 * objects may be null. toBuilder hands the values to a SessionInfoBuilder so a changed copy can be
 * built, and toString renders them in a CrashlyticsReport{...} form.
 */
package BriveVo;

public final class CrashReport extends CrashReportBase {
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;
    public final String appQualitySessionId;
    public final String buildVersion;
    public final String displayVersion;
    public final CrashSession session;
    public final NdkPayload ndkPayload;
    public final AppExitInfo appExitInfo;

    /**
     * Arguments arrive by position in field order: the eight leading strings and the platform int
     * as declared, then the session, NDK payload and app-exit info objects.
     */
    public CrashReport(String str, String str2, int i, String str3, String str4, String str5, String str6, String str7, String str8, CrashSession event, NdkPayload session, AppExitInfo exitInfo) {
        this.sdkVersion = str;
        this.gmpAppId = str2;
        this.platform = i;
        this.installationUuid = str3;
        this.firebaseInstallationId = str4;
        this.firebaseAuthenticationToken = str5;
        this.appQualitySessionId = str6;
        this.buildVersion = str7;
        this.displayVersion = str8;
        this.session = event;
        this.ndkPayload = session;
        this.appExitInfo = exitInfo;
    }

    /**
     * Two reports are equal only when all twelve fields match. The nested ifs check them in
     * declaration order and fall through to false at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CrashReportBase) {
            CrashReport other = (CrashReport) ((CrashReportBase) obj);
            if (this.sdkVersion.equals(other.sdkVersion) && this.gmpAppId.equals(other.gmpAppId) && this.platform == other.platform && this.installationUuid.equals(other.installationUuid)) {
                String str = this.firebaseInstallationId;
                // From here on the fields may be null, so each uses a null-aware comparison: null
                // matches only null, and otherwise equals on the non-null value decides.
                if (str == null ? other.firebaseInstallationId == null : str.equals(other.firebaseInstallationId)) {
                    str = this.firebaseAuthenticationToken;
                    if (str == null ? other.firebaseAuthenticationToken == null : str.equals(other.firebaseAuthenticationToken)) {
                        str = this.appQualitySessionId;
                        if (str == null ? other.appQualitySessionId == null : str.equals(other.appQualitySessionId)) {
                            if (this.buildVersion.equals(other.buildVersion) && this.displayVersion.equals(other.displayVersion)) {
                                CrashSession event = this.session;
                                CrashSession event2 = other.session;
                                if (event == null ? event2 == null : event.equals(event2)) {
                                    NdkPayload session = this.ndkPayload;
                                    NdkPayload session2 = other.ndkPayload;
                                    if (session == null ? session2 == null : session.equals(session2)) {
                                        AppExitInfo exitInfo = this.appExitInfo;
                                        AppExitInfo exitInfo2 = other.appExitInfo;
                                        // The last field is written out longhand but follows the
                                        // same rule: both null, or equals on a non-null value.
                                        if (exitInfo == null) {
                                            if (exitInfo2 == null) {
                                                return true;
                                            }
                                        } else if (exitInfo.equals(exitInfo2)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Mixes the fields in the same order as equals so that equal reports hash alike. Each step
     * XORs the field's hash into the running value and multiplies by 1000003, and a null field
     * contributes 0. Only the first step differs: the sdkVersion hash is XORed with 1000003 before
     * the first multiply, so a hash of 0 starts the chain at 1000003 * 1000003. Int overflow wraps
     * silently, which does no harm to hashing.
     */
    @Override
    public final int hashCode() {
        int hashCode = (((((((this.sdkVersion.hashCode() ^ 1000003) * 1000003) ^ this.gmpAppId.hashCode()) * 1000003) ^ this.platform) * 1000003) ^ this.installationUuid.hashCode()) * 1000003;
        String str = this.firebaseInstallationId;
        int i2 = 0;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        str = this.firebaseAuthenticationToken;
        hashCode2 = (hashCode2 ^ (str == null ? 0 : str.hashCode())) * 1000003;
        str = this.appQualitySessionId;
        hashCode2 = (((((hashCode2 ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.buildVersion.hashCode()) * 1000003) ^ this.displayVersion.hashCode()) * 1000003;
        CrashSession event = this.session;
        hashCode2 = (hashCode2 ^ (event == null ? 0 : event.hashCode())) * 1000003;
        NdkPayload session = this.ndkPayload;
        hashCode2 = (hashCode2 ^ (session == null ? 0 : session.hashCode())) * 1000003;
        AppExitInfo exitInfo = this.appExitInfo;
        if (exitInfo != null) {
            i2 = exitInfo.hashCode();
        }
        // The final field is XORed in without a trailing multiply.
        return hashCode2 ^ i2;
    }

    /**
     * Copies the twelve values into a fresh SessionInfoBuilder, one builder slot per field as
     * paired below, so the report can be changed and rebuilt.
     */
    public final SessionInfoBuilder toBuilder() {
        SessionInfoBuilder builder = new SessionInfoBuilder();
        builder.sdkVersion = this.sdkVersion;
        builder.gmpAppId = this.gmpAppId;
        builder.platform = this.platform;
        builder.installationUuid = this.installationUuid;
        builder.developmentPlatformVersion = this.firebaseInstallationId;
        builder.firebaseInstallationId = this.firebaseAuthenticationToken;
        builder.developmentPlatform = this.appQualitySessionId;
        builder.buildVersion = this.buildVersion;
        builder.displayVersion = this.displayVersion;
        builder.events = this.session;
        builder.user = this.ndkPayload;
        builder.session = this.appExitInfo;
        // initializedFlags is set to 1 only after every slot has been copied.
        builder.initializedFlags = (byte) 1;
        return builder;
    }

    /**
     * Builds a CrashlyticsReport{field=value, ...} line listing all twelve fields. Null values
     * print as the text null, because StringBuilder.append and String.valueOf both turn null into
     * that text.
     */
    @Override
    public final String toString() {
        String str = this.sdkVersion;
        String str2 = this.gmpAppId;
        int i = this.platform;
        String str3 = this.installationUuid;
        String str4 = this.firebaseInstallationId;
        String str5 = this.firebaseAuthenticationToken;
        String str6 = this.appQualitySessionId;
        String str7 = this.buildVersion;
        String str8 = this.displayVersion;
        CrashSession event = this.session;
        NdkPayload session = this.ndkPayload;
        String valueOf = String.valueOf(this.appExitInfo);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CrashlyticsReport{sdkVersion=");
        stringBuilder.append(str);
        stringBuilder.append(", gmpAppId=");
        stringBuilder.append(str2);
        stringBuilder.append(", platform=");
        stringBuilder.append(i);
        stringBuilder.append(", installationUuid=");
        stringBuilder.append(str3);
        stringBuilder.append(", firebaseInstallationId=");
        stringBuilder.append(str4);
        stringBuilder.append(", firebaseAuthenticationToken=");
        stringBuilder.append(str5);
        stringBuilder.append(", appQualitySessionId=");
        stringBuilder.append(str6);
        stringBuilder.append(", buildVersion=");
        stringBuilder.append(str7);
        stringBuilder.append(", displayVersion=");
        stringBuilder.append(str8);
        stringBuilder.append(", session=");
        stringBuilder.append(event);
        stringBuilder.append(", ndkPayload=");
        stringBuilder.append(session);
        stringBuilder.append(", appExitInfo=");
        stringBuilder.append(valueOf);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}

// Stand-in for Firebase Crashlytics' settings request (package-private in the served library): what a settings fetch identifies the app and device with.
package BriveVo;

import com.google.firebase.crashlytics.internal.common.IdManager;

public final class SettingsRequest {
    public final String googleAppId;
    public final String deviceModel;
    public final String osBuildVersion;
    public final String osDisplayVersion;
    public final IdManager installIdProvider;
    public final String instanceId;
    public final String displayVersion;
    public final String buildVersion;
    public final int deliveryMechanism;

    public SettingsRequest(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion, IdManager installIdProvider,
                           String instanceId, String displayVersion, String buildVersion, int deliveryMechanism) {
        this.googleAppId = googleAppId;
        this.deviceModel = deviceModel;
        this.osBuildVersion = osBuildVersion;
        this.osDisplayVersion = osDisplayVersion;
        this.installIdProvider = installIdProvider;
        this.instanceId = instanceId;
        this.displayVersion = displayVersion;
        this.buildVersion = buildVersion;
        this.deliveryMechanism = deliveryMechanism;
    }
}

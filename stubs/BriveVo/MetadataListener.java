// Stand-in for the Firebase Crashlytics internal CrashlyticsRemoteConfigListener (Remote Config interop not served): takes the interop once it is available.
package BriveVo;

public final class MetadataListener {
    public final UserMetadataStore metadata;
    public Object remoteConfig;

    public MetadataListener(UserMetadataStore metadata) {
        this.metadata = metadata;
    }
}

// Stand-in for the Firebase Crashlytics internal Remote Config interop key the start-up asks for (firebase-remoteconfig-interop is not served).
package BriveVo;

public interface ConfigInterop {
}

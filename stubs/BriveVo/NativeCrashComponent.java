// Stand-in for the Firebase Crashlytics internal CrashlyticsNativeComponent as a component key (the NDK component is not served).
package BriveVo;

public interface NativeCrashComponent {
}

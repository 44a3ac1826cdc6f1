// Stand-in for the Firebase Crashlytics start-up's analytics-connector component key (firebase-analytics-connector is not served).
package BriveVo;

public interface NativeCrashComponent {
}

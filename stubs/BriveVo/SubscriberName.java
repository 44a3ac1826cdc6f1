// Stand-in for the Firebase Crashlytics internal session subscriber names of firebase-sessions (not served).
package BriveVo;

public enum SubscriberName {
    CRASHLYTICS
}

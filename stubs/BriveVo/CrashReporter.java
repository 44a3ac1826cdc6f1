// Stand-in for the Firebase Crashlytics internal FirebaseCrashlytics instance (its constructor is private in the served library): wraps the started core.
package BriveVo;

public final class CrashReporter {
    public final CrashCore core;

    public CrashReporter(CrashCore core) {
        this.core = core;
    }
}

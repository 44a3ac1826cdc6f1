package BriveVo;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The app's error reporter (AppUtil.errorReporter, set by MyApplication): AppUtil.reportSafely's tag
 * goes to the Crashlytics log and the caught error is recorded as a non-fatal.
 */
public final class CrashlyticsErrorReporter implements ErrorReporter {
    /** The error to record with the next log; null logs the message alone. */
    public final Throwable cause;

    public CrashlyticsErrorReporter(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public ErrorReporter withCause(Throwable cause) {
        return new CrashlyticsErrorReporter(cause);
    }

    @Override
    public ErrorReporter withoutStackTrace() {
        return new CrashlyticsErrorReporter(null);
    }

    @Override
    public void log(String message, Object[] args) {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.log(args.length == 0 ? message : String.format(message, args));
        if (cause != null) {
            crashlytics.recordException(cause);
        }
    }
}

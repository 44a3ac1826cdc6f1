/*
 * Uncaught-exception handler that first passes the throwable to a reporter and then forwards it to
 * the previously installed handler, if there is one.
 */
package BriveVo;

import com.google.android.gms.ads.internal.util.client.zzo;

public final class ExceptionReportingHandler implements Thread.UncaughtExceptionHandler {
    public final int reportMode;
    public final Thread.UncaughtExceptionHandler previousHandler;
    public final ExceptionReporter reporter;

    public ExceptionReportingHandler(ExceptionReporter reporter, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, int i) {
        this.reportMode = i;
        this.previousHandler = uncaughtExceptionHandler;
        this.reporter = reporter;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        int i = this.reportMode;
        ExceptionReporter reporter = this.reporter;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
        // Both branches behave the same, so reportMode does not change the outcome.
        switch (i) {
            case 0:
                try {
                    reporter.report(th);
                    break;
                } catch (Throwable th3) {
                    try {
                        // A failing reporter is only logged, and the previous handler still runs
                        // below.
                        zzo.zzf("AdMob exception reporter failed reporting the exception.");
                        break;
                    } catch (Throwable th4) {
                        // If logging the failure also throws, the previous handler is called here
                        // before that error is rethrown, because the rethrow skips the call at the
                        // end.
                        if (uncaughtExceptionHandler != null) {
                            uncaughtExceptionHandler.uncaughtException(thread, th);
                        }
                        throw th4;
                    }
                }
            default:
                try {
                    reporter.report(th);
                    break;
                } catch (Throwable th3) {
                    try {
                        zzo.zzf("AdMob exception reporter failed reporting the exception.");
                        break;
                    } catch (Throwable th5) {
                        if (uncaughtExceptionHandler != null) {
                            uncaughtExceptionHandler.uncaughtException(thread, th);
                        }
                        throw th5;
                    }
                }
        }
        // Normal path, reached whether or not the reporter succeeded.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
        }
    }
}

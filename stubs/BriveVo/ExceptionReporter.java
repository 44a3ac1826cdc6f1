// Stand-in for the Mobile Ads SDK internal reporter of uncaught exceptions (not rebuilt: the SDK is not served; nothing here sends a report).
package BriveVo;

/** Reports an uncaught exception; ExceptionReportingHandler calls it before the previous handler. */
public interface ExceptionReporter {
    void report(Throwable error);
}

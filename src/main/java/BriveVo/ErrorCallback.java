package BriveVo;

/**
 * A future that can be failed from outside: ErrorReportingExecutor hands it the rejection of the
 * executor it was to complete on (Guava's rejection-propagating executor).
 */
public interface ErrorCallback {
    boolean setException(Throwable throwable);
}

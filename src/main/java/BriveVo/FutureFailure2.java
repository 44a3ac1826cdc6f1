/*
 * Wraps a non-null Throwable as a failure value. FAILED is one shared instance whose cause is a
 * LightweightException with code 0.
 */
package BriveVo;

public final class FutureFailure2 {
    public FutureFailure2(Throwable cause) {
        if (cause==null) {
            throw new NullPointerException();
        }
        this.cause = cause;
    }
    public static final FutureFailure2 FAILED= new FutureFailure2( new LightweightException("Failure occurred while trying to finish a future." , 0));
    public final Throwable cause;
}

/*
 * Pairs a StatusHolder code with the Throwable that caused it.
 */
package BriveVo;

public final class FailureResult extends StatusHolder {

        public final Throwable cause;

        public FailureResult(int code, Throwable fault) {
            super(code);
            this.cause = fault;
        }
}

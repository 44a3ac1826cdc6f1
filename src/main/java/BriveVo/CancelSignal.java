/*
 * Carries an optional cancellation cause. Its two shared instances carry no cause and are set to
 * null instead when AbstractFuture2.generateCancellationCause is true at class load.
 */
package BriveVo;

import java.util.concurrent.CancellationException;

public final class CancelSignal {
	public static CancelSignal CANCELLED;
	public static CancelSignal CANCELLED_PLAIN;
	static {
		if (AbstractFuture2.generateCancellationCause) {
			CANCELLED = null;
			CANCELLED_PLAIN = null;
		} else {
			CANCELLED = new CancelSignal(null);
			CANCELLED_PLAIN = new CancelSignal(null);
		}
	}

	/**
	 * If non-null, the cause of the cancellation.
	 */
	public final Throwable exception;

	public CancelSignal(CancellationException exception) {
		this.exception = exception;
	}
}

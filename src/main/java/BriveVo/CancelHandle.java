package BriveVo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cancellation listener of an executor-run future: marks the shared flag so that work not yet
 * started is skipped. Kind 1 (the only one built) is the executeAsync path of ActionDispatcher.
 */
public final class CancelHandle implements Runnable {
    public final AtomicBoolean cancelled;
    public final int kind;

    public CancelHandle(AtomicBoolean cancelled, int kind) {
        this.cancelled = cancelled;
        this.kind = kind;
    }

    @Override
    public final void run() {
        cancelled.set(true);
    }
}

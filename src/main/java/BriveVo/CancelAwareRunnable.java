package BriveVo;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The queued work of an executor-run future: unless the future was cancelled before it started,
 * completes the future with the supplier's value, or with the exception it throws. Kind 1 (the
 * only one built) is the executeAsync path of ActionDispatcher.
 */
public final class CancelAwareRunnable implements Runnable {
    public final AtomicBoolean cancelled;
    public final CallbackToFutureAdapter.Completer completer;
    public final DataSupplier supplier;
    public final int kind;

    public CancelAwareRunnable(AtomicBoolean cancelled, CallbackToFutureAdapter.Completer completer,
            DataSupplier supplier, int kind) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.supplier = supplier;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (cancelled.get()) {
            return;
        }
        try {
            completer.set(supplier.get());
        } catch (Throwable t) {
            completer.setException(t);
        }
    }
}

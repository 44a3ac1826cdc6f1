package BriveVo;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Listener added to a future: once it is done, hands its value to the callback's onResult, or
 * what it failed with to onFailure (Guava's Futures callback listener; Guava is not served).
 */
public final class AdResponseCallback implements Runnable {
    public final Future future;
    public final int kind;
    public final FutureListener callback;

    public AdResponseCallback(Future future, int kind, FutureListener callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            // The future is done when listeners run, so get() only waits if interrupted.
            boolean interrupted = false;
            try {
                while (true) {
                    try {
                        value = future.get();
                        break;
                    } catch (InterruptedException e) {
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onResult(value);
    }
}

package BriveVo;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Runs as a done future's listener and hands its value or failure to the callback. */
public final class CallbackListener implements Runnable {
    public final Future future;
    public final FutureCallback callback;

    public CallbackListener(Future future, FutureCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = FeatureFlags.getDone(future);
        } catch (Throwable e) {
            // getDone rethrows the ExecutionException of a failed future; its cause is the failure.
            callback.onFailure(e instanceof ExecutionException ? e.getCause() : e);
            return;
        }
        callback.onSuccess(value);
    }
}

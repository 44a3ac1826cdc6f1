package BriveVo;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Guava's list of futures joined into one (allAsList / successfulAsList, which the project's
 * futures don't reach through the AdResult type): completes with the values in input order once
 * every input is done. With allMustSucceed the first failure or cancellation fails it; otherwise a
 * failed input gives null in its place.
 */
public final class JoinedFutures extends AbstractResolvableFuture implements AdResult {
    public final List futures;
    public final boolean allMustSucceed;
    public int remaining;

    public JoinedFutures(List futures, boolean allMustSucceed) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.remaining = futures.size();
        if (remaining == 0) {
            set(new ArrayList());
            return;
        }
        for (Object f : futures) {
            AdResult future = (AdResult) f;
            future.addListener(() -> onInputDone(future), DirectExecutor.INSTANCE);
        }
    }

    public final void onInputDone(Future future) {
        if (isDone()) {
            return;
        }
        if (allMustSucceed) {
            try {
                future.get();
            } catch (ExecutionException e) {
                setException(e.getCause());
                return;
            } catch (Exception | Error e) {
                // A cancelled input (or an interrupted read) fails the whole list too.
                setException(e);
                return;
            }
        }
        boolean last;
        synchronized (this) {
            last = --remaining == 0;
        }
        if (last) {
            ArrayList values = new ArrayList(futures.size());
            for (Object f : futures) {
                Object value = null;
                try {
                    value = ((Future) f).get();
                } catch (Exception | Error e) {
                    // Only reached without allMustSucceed: the failed input stands as null.
                }
                values.add(value);
            }
            set(values);
        }
    }
}

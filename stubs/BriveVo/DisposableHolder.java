// Stand-in for the single emitter that kotlinx-coroutines-rx2's rxSingle subscribes with, RxJava's SingleCreate.Emitter (package-private to RxJava; only what ActionDispatcher.subscribe calls). It holds the current disposable (a StatusCallback) and hands the coroutine's outcome to the RxJava observer unless disposed.
package BriveVo;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.SingleObserver;

public final class DisposableHolder extends AtomicReference {
    public final SingleObserver downstream;

    public DisposableHolder(SingleObserver downstream) {
        this.downstream = downstream;
    }

    public boolean isDisposed() {
        return get() == DisposeState.DISPOSED;
    }

    public void onSuccess(Object value) {
        if (!isDisposed()) {
            downstream.onSuccess(value);
        }
    }

    public void onError(Throwable error) {
        if (!isDisposed()) {
            downstream.onError(error);
        }
    }

    /** Swaps in the disposed marker and completes the previous disposable once. */
    public void dispose() {
        Object previous = getAndSet(DisposeState.DISPOSED);
        if (previous != DisposeState.DISPOSED && previous != null) {
            ((StatusCallback) previous).onComplete();
        }
    }
}

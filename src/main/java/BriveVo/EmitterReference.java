package BriveVo;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The emitter of a single result (RxJava's SingleCreate emitter; its own class is not public):
 * holds the downstream observer and the current cancel handle, which becomes
 * DisposedState.DISPOSED once a result or error went out.
 */
public final class EmitterReference extends AtomicReference {
    public final ResultListener4 observer;

    public EmitterReference(ResultListener4 observer) {
        this.observer = observer;
    }

    /** Sends the error unless the emitter is already disposed; false when it was. */
    public boolean tryOnError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        if (get() != DisposedState.DISPOSED) {
            StatusCallback previous = (StatusCallback) getAndSet(DisposedState.DISPOSED);
            if (previous != DisposedState.DISPOSED) {
                try {
                    observer.onError(error);
                } finally {
                    if (previous != null) {
                        previous.onComplete();
                    }
                }
                return true;
            }
        }
        return false;
    }
}

package BriveVo;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * Ties a future to whoever must complete it, so the future still fails if that owner is dropped
 * without completing it.
 */
public final class CompleterFinalizer {
    public Object tag;
    public ResolvableFuture future;
    public ResolvableFuture fallback;
    public boolean completed;

    // Fails the future if this completer is collected before it was completed.
    @Override
    public final void finalize() {
        ResolvableFuture future = this.future;
        if (future != null) {
            if (!future.isDone()) {
                ExceptionHolder2 exception = new ExceptionHolder2("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 4);
                // setException loses to any value already stored, so a future completed
                // elsewhere keeps its result.
                future.setException(exception);
            }
        }
        // The fallback gets null only when complete() never ran.
        if (!this.completed) {
            ResolvableFuture mWaitingCallback = this.fallback;
            if (mWaitingCallback != null) {
                mWaitingCallback.set(null);
            }
        }
    }

    public final void complete(Object obj) {
        this.completed = true;
        ResolvableFuture future = this.future;
        if (future != null) {
            // set stores a null result as its own marker and fails once a value is stored.
            if (future.set(obj)) {
                // References are cleared only after winning the compare-and-set, so a later
                // finalize finds no future and skips the failure.
                this.tag = null;
                this.future = null;
                this.fallback = null;
            }
        }
    }
}

package BriveVo;

/**
 * Ties a future to whoever must complete it, so the future still fails if that owner is dropped
 * without completing it.
 */
public final class CompleterFinalizer {
    public Object tag;
    public CompleterFuture future;
    public ResolvableValue fallback;
    public boolean completed;

    // Fails the future if this completer is collected before it was completed.
    @Override
    public final void finalize() {
        CompleterFuture future = this.future;
        if (future != null) {
            BaseFuture delegate = future.delegate;
            if (!delegate.isDone()) {
                CodedException exception = new CodedException("The completer object was garbage collected - this future would otherwise never complete. The tag was: " + this.tag, 4);
                FutureFailure failure = new FutureFailure(exception);
                // The compare-and-set from null loses to any value already stored, so a future
                // completed elsewhere keeps its result.
                if (BaseFuture.ATOMIC_HELPER.casValue(delegate, null, failure)) {
                    BaseFuture.complete(delegate);
                }
            }
        }
        // The fallback gets null only when complete() never ran.
        if (!this.completed) {
            ResolvableValue mWaitingCallback = this.fallback;
            if (mWaitingCallback != null) {
                mWaitingCallback.set(null);
            }
        }
    }

    public final void complete(Object obj) {
        this.completed = true;
        CompleterFuture future = this.future;
        if (future != null) {
            DelegateFuture delegate = future.delegate;
            delegate.getClass();
            Object obj2 = obj;
            if (obj == null) {
                // A null result is stored as NULL_VALUE, because null in the value slot means not
                // yet done.
                obj2 = BaseFuture.NULL_VALUE;
            }
            if (BaseFuture.ATOMIC_HELPER.casValue(delegate, null, obj2)) {
                BaseFuture.complete(delegate);
                // References are cleared only after winning the compare-and-set, so a later
                // finalize finds no future and skips the failure.
                this.tag = null;
                this.future = null;
                this.fallback = null;
            }
        }
    }
}

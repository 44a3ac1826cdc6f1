package BriveVo;

import java.util.concurrent.ExecutionException;

/**
 * The result of a read or update of a preferences store. The store does its work before handing
 * this out, so it is always finished: await gives the value or throws the failure, and addCallback
 * hands either one to its consumer at once.
 */
public final class StoreFuture {
    public final Object value;
    public final Throwable failure;

    public StoreFuture(Object value, Throwable failure) {
        this.value = value;
        this.failure = failure;
    }

    public final Object await() throws ExecutionException {
        if (this.failure != null) {
            throw new ExecutionException(this.failure);
        }
        return this.value;
    }

    public final void addCallback(CallbackPair callback) {
        if (this.failure != null) {
            callback.failure.accept(this.failure);
        } else {
            callback.success.accept(this.value);
        }
    }
}

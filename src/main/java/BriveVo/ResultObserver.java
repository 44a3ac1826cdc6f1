/*
 * Coroutine that reports its outcome to the observer held by an EmitterReference. Completion swaps
 * the reference to DISPOSED before signalling, so a value goes out only if nothing disposed it
 * first; failures that cannot reach the observer go to RxJavaPlugins, then to the coroutine
 * exception handler.
 */
package BriveVo;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import java.util.concurrent.CancellationException;

public final class ResultObserver extends AbstractCoroutine {
    public final EmitterReference resource;

    public ResultObserver(CoroutineContext coroutineContext, EmitterReference resource) {
        super(coroutineContext, false, true);
        this.resource = resource;
    }

    @Override
    protected final void onCancelled(Throwable th, boolean handled) {
        try {
            // A true result from tryOnError ends the handling; a false result or a throw sends the
            // error on to the global handlers.
            if (this.resource.tryOnError(th)) {
                return;
            }
        } catch (Throwable th2) {
            th.addSuppressed(th2);
        }
        // Cancellation is expected when the coroutine is cancelled, so it is dropped rather than
        // reported.
        if (!(th instanceof CancellationException)) {
            try {
                RxJavaPlugins.onError(th);
            } catch (Throwable th3) {
                th.addSuppressed(th3);
                CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), th);
            }
        }
    }

    @Override
    protected final void onCompleted(Object obj) {
        try {
            EmitterReference resource = this.resource;
            Object current = resource.get();
            DisposedState disposed = DisposedState.DISPOSED;
            if (current != disposed) {
                // getAndSet makes check-and-dispose atomic, so only one caller gets the previous
                // callback and signals the observer.
                StatusCallback statusCallback = (StatusCallback) resource.getAndSet(disposed);
                if (statusCallback != disposed) {
                    ResultListener4 resultListener4 = resource.observer;
                    try {
                        // A null coroutine result is reported as an error instead of reaching
                        // onSuccess.
                        if (obj == null) {
                            resultListener4.onError(new NullPointerException("onSuccess called with a null value."));
                        } else {
                            resultListener4.onSuccess(obj);
                        }
                    } catch (Throwable th) {
                        // The status callback completes even when the observer throws; the
                        // throwable is then rethrown to the outer handler.
                        if (statusCallback != null) {
                            statusCallback.onComplete();
                        }
                        throw th;
                    }
                    if (statusCallback != null) {
                        statusCallback.onComplete();
                        return;
                    }
                }
            }
        } catch (Throwable th2) {
            if (!(th2 instanceof CancellationException)) {
                try {
                    RxJavaPlugins.onError(th2);
                } catch (Throwable th3) {
                    th2.addSuppressed(th3);
                    CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), th2);
                }
            }
        }
    }
}

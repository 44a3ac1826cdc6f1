package BriveVo;
import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.CancellationException;

public final class ResultObserver extends AbstractCoroutine {
    public final EmitterReference resource;

    public ResultObserver(CoroutineContext coroutineContext, EmitterReference resource) {
        super(coroutineContext, false, true);
        this.resource = resource;
    }

    @Override
    public final void onExceptionalResult(Throwable th, boolean handled) {
        try {
            if (this.resource.tryOnError(th)) {
                return;
            }
        } catch (Throwable th2) {
            ThrowableUtils.addSuppressed(th, th2);
        }
        if (!(th instanceof CancellationException)) {
            try {
                ErrorUtils.handleError(th);
            } catch (Throwable th3) {
                ThrowableUtils.addSuppressed(th, th3);
                AppUtils3.handleCoroutineException(this.context, th);
            }
        }
    }

    @Override
    public final void onResult(Object obj) {
        try {
            EmitterReference resource = this.resource;
            Object current = resource.get();
            DisposedState disposed = DisposedState.DISPOSED;
            if (current != disposed) {
                StatusCallback statusCallback = (StatusCallback) resource.getAndSet(disposed);
                if (statusCallback != disposed) {
                    ResultListener4 resultListener4 = resource.observer;
                    try {
                        if (obj == null) {
                            resultListener4.onError(ErrorFactory.createNullError("onSuccess called with a null value."));
                        } else {
                            resultListener4.onSuccess(obj);
                        }
                    } catch (Throwable th) {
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
                    ErrorUtils.handleError(th2);
                } catch (Throwable th3) {
                    ThrowableUtils.addSuppressed(th2, th3);
                    AppUtils3.handleCoroutineException(this.context, th2);
                }
            }
        }
    }
}

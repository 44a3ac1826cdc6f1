package BriveVo;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

/**
 * A runnable handed to an executor directly (RxJava's AbstractDirectTask role). The reference holds
 * the executor's Future, or FINISHED once the task ran, or DISPOSED once it was disposed; runner is
 * the thread running it, so disposing from another thread may interrupt it.
 */
public abstract class FutureBase extends AtomicReference implements Disposable {
    private static final long serialVersionUID = 1811839108042568751L;

    public static final FutureTask FINISHED = new FutureTask(Functions.EMPTY_RUNNABLE, null);
    public static final FutureTask DISPOSED = new FutureTask(Functions.EMPTY_RUNNABLE, null);

    public final Runnable runnable;
    public Thread runner;

    public FutureBase(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        Future f = (Future) get();
        if (f != FINISHED && f != DISPOSED) {
            if (compareAndSet(f, DISPOSED)) {
                if (f != null) {
                    // Only another thread is interrupted; the task never interrupts itself.
                    f.cancel(runner != Thread.currentThread());
                }
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future f = (Future) get();
        return f == FINISHED || f == DISPOSED;
    }

    /** Stores the executor's Future; if disposed meanwhile, cancels it instead. */
    public final void setFuture(Future future) {
        while (true) {
            Future f = (Future) get();
            if (f == FINISHED) {
                break;
            }
            if (f == DISPOSED) {
                future.cancel(runner != Thread.currentThread());
                break;
            }
            if (compareAndSet(f, future)) {
                break;
            }
        }
    }
}

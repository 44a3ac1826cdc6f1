/*
 * Runs a wrapped Runnable as a Callable on the calling thread and records that thread in runner
 * while it runs. Afterwards it stores FutureBase.FINISHED and clears runner, whether the run
 * returns or throws. A throwable is reported to RxJavaPlugins.onError and then rethrown; a normal
 * run returns null.
 */
package BriveVo;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import io.reactivex.plugins.RxJavaPlugins;

public final class TaskCallable extends FutureBase implements Callable {

    private static final long serialVersionUID = 1811839108042568751L;

    @Override
    public final Object call() {
        FutureTask saved = FutureBase.FINISHED;
        runner = Thread.currentThread();
        try {
            try {
                runnable.run();
            } finally {
                // Done in finally, so the task is marked finished and runner is cleared even when
                // the run throws.
                lazySet(saved);
                runner = null;
            }
        } catch (Throwable throwable) {
            // The throwable reaches the global error handler before it propagates to the caller.
            RxJavaPlugins.onError(throwable);
            throw throwable;
        }
        return null;
    }

    public TaskCallable(Runnable runnable) {
        super(runnable);
    }
}

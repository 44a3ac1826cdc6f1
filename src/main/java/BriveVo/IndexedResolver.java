package BriveVo;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

/**
 * Fills a future (CallbackToFutureAdapter) by kind. Kind 7 (AppUtils2.runAsync): runs block on
 * executor and completes the future with its result or its failure; a future cancelled before the
 * block starts skips the block.
 */
public final class IndexedResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Executor executor;
    public final Function0 block;
    public final String name;

    public IndexedResolver(int kind, Executor executor, Function0 block, String name) {
        this.kind = kind;
        this.executor = executor;
        this.block = block;
        this.name = name;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AtomicBoolean cancelled = new AtomicBoolean(false);
        completer.addCancellationListener(() -> cancelled.set(true), Runnable::run);
        executor.execute(() -> {
            if (cancelled.get()) {
                return;
            }
            try {
                completer.set(block.invoke());
            } catch (Throwable th) {
                completer.setException(th);
            }
        });
        // The name labels the future in its toString
        return name;
    }
}

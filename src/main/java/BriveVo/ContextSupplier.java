/*
 * Each get call builds a new ContextExecutor from the shared ExecutorHolder2 background executor,
 * checked for non-null, the holder's context and the constant 1.
 */
package BriveVo;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextSupplier
implements AggregateSupplier {
    public final ValueSource contextSource;

    public ContextSupplier(ContextHolder contextHolder) {
        this.contextSource = contextHolder;
    }

    @Override
    public final ContextExecutor get() {
        Executor executor = ExecutorHolder2.background;
        CacheInitializer.checkProvidesNonNull(executor);
        Context context = ((ContextHolder)this.contextSource).getContext();
        return new ContextExecutor(executor, context, 1);
    }
}

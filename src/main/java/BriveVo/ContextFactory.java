/*
 * Builds a ContextExecutor on each get call from the shared background executor, the Context of
 * the held ContextHolder, and the fixed value 7.
 */
package BriveVo;

import android.content.Context;

public final class ContextFactory implements
        AggregateSupplier {

    public final ValueSource supplier;

    public ContextFactory(ContextHolder supplier) {
        this.supplier = supplier;
    }

    @Override
    public final ContextExecutor get() {
        ExecutorRef executor = ExecutorHolder2.background;
        CacheInitializer.checkProvidesNonNull(executor);

        // The field is typed as ValueSource, but the constructor only accepts a ContextHolder, so
        // this cast holds.
        ContextHolder contextHolder = (ContextHolder) this.supplier;
        Context context = contextHolder.getContext();

        return new ContextExecutor(executor, context, 7);
    }
}

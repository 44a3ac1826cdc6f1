/*
 * Implements the BaseStats compare-and-set and lazy-set hooks by handing each call to one of five
 * AtomicReferenceFieldUpdater instances supplied by the caller. Each CAS method returns the
 * updater's own result, so false means the field did not hold the expected reference and nothing
 * was written.
 */
package BriveVo;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Field operations backed by AtomicReferenceFieldUpdater instances.
public final class AtomicFieldUpdaters extends BaseStats {
    public final AtomicReferenceFieldUpdater listenerUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater itemUpdater;

    /**
     * Parameters arrive in a different order from the field declarations (thread, next, item,
     * listener, value), so callers must pass the updaters in this order or the operations will
     * target the wrong fields.
     */
    public AtomicFieldUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater itemUpdater, AtomicReferenceFieldUpdater listenerUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.itemUpdater = itemUpdater;
        this.listenerUpdater = listenerUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean casListener(AsyncState future, CompletionNode expect, CompletionNode update) {
        return this.listenerUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public final boolean casValue(AsyncState future, Object expect, Object update) {
        return this.valueUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public final boolean casItem(AsyncState future, Waiter expect, Waiter update) {
        return this.itemUpdater.compareAndSet(future, expect, update);
    }

    @Override
    public final void lazySetNext(Waiter node, Waiter next) {
        // lazySet is an ordered store with no full fence, so other threads may see the new next
        // link only after a delay; CAS calls on the same fields still see it.
        this.nextUpdater.lazySet(node, next);
    }

    @Override
    public final void lazySetThread(Waiter node, Thread thread) {
        this.threadUpdater.lazySet(node, thread);
    }
}

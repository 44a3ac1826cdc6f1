package BriveVo;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// Field operations backed by AtomicReferenceFieldUpdater instances.
public final class AtomicFieldUpdaters extends BaseStats {
    public final AtomicReferenceFieldUpdater listenerUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater itemUpdater;

    public AtomicFieldUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater itemUpdater, AtomicReferenceFieldUpdater listenerUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.itemUpdater = itemUpdater;
        this.listenerUpdater = listenerUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean casListener(PendingFuture future, ListenerNode expect, ListenerNode update) {
        return HttpHeaderParser.compareAndSet(this.listenerUpdater, future, expect, update);
    }

    @Override
    public final boolean casValue(PendingFuture future, Object expect, Object update) {
        return HttpHeaderParser.compareAndSet(this.valueUpdater, future, expect, update);
    }

    @Override
    public final boolean casItem(PendingFuture future, WaiterNode expect, WaiterNode update) {
        return HttpHeaderParser.compareAndSet(this.itemUpdater, future, expect, update);
    }

    @Override
    public final void lazySetNext(WaiterNode node, WaiterNode next) {
        this.nextUpdater.lazySet(node, next);
    }

    @Override
    public final void lazySetThread(WaiterNode node, Thread thread) {
        this.threadUpdater.lazySet(node, thread);
    }
}

/*
 * Performs the lock-free updates of AbstractFuture2 and Waiter2 through reflective
 * AtomicReferenceFieldUpdater instances. It uses ordered writes for waiter links and threads,
 * compare-and-set for the value, waiter and listener heads, and atomic swaps that detach a whole
 * list.
 */
package BriveVo;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class VarHandleAtomicHelper extends AtomicHelper2 {
    /**
     * newUpdater checks at class initialization that each named field exists, has the given type
     * and is volatile; if any check fails, the class cannot be initialized.
     */
    public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater.newUpdater(Waiter2.class, Thread.class, "l");
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(Waiter2.class, Waiter2.class, "II");
    public static final AtomicReferenceFieldUpdater waitersUpdater = AtomicReferenceFieldUpdater.newUpdater(AbstractFuture2.class, Waiter2.class, "lIIl");
    public static final AtomicReferenceFieldUpdater listenersUpdater = AtomicReferenceFieldUpdater.newUpdater(AbstractFuture2.class, CompletionNode.class, "lIII");
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(AbstractFuture2.class, Object.class, "Illl");

    @Override
    public final void setNext(Waiter2 waiter, Waiter2 waiter2) {
        // lazySet is an ordered store only, so other threads may not see the new link until a
        // later volatile write or CAS publishes the node.
        nextUpdater.lazySet(waiter, waiter2);
    }

    @Override
    public final void setThread(Waiter2 waiter, Thread thread) {
        threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casListeners(AbstractFuture2 listenerHolder, CompletionNode listener, CompletionNode listener2) {
        return IntensityColors.compareAndSetState(listenersUpdater, listenerHolder, listener, listener2);
    }

    @Override
    public final boolean casValue(AbstractFuture2 abstractFuture2, Object obj, Object obj2) {
        return IntensityColors.compareAndSetState(valueUpdater, abstractFuture2, obj, obj2);
    }

    @Override
    public final boolean casWaiters(AbstractFuture2 abstractFuture2, Waiter2 waiter, Waiter2 waiter2) {
        return IntensityColors.compareAndSetState(waitersUpdater, abstractFuture2, waiter, waiter2);
    }

    @Override
    public final CompletionNode exchangeListeners(AbstractFuture2 listenerHolder) {
        CompletionNode listener = CompletionNode.NONE;
        return (CompletionNode) listenersUpdater.getAndSet(listenerHolder, listener);
    }

    @Override
    public final Waiter2 exchangeWaiters(AbstractFuture2 listenerHolder) {
        // Same pattern with Waiter2.TOMBSTONE: only one caller obtains the waiter list.
        Waiter2 waiter = Waiter2.TOMBSTONE;
        return (Waiter2) waitersUpdater.getAndSet(listenerHolder, waiter);
    }
}

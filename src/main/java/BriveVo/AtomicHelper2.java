package BriveVo;

/**
 * The atomic field operations of AbstractFuture2 (Guava's AtomicHelper role): one subclass per way
 * of doing them (Unsafe, field updaters, locks), picked once when AbstractFuture2 loads.
 */
public abstract class AtomicHelper2 {
    public abstract void setNext(Waiter2 waiter, Waiter2 next);

    public abstract void setThread(Waiter2 waiter, Thread thread);

    public abstract boolean casListeners(AbstractFuture2 future, CompletionNode expect, CompletionNode update);

    public abstract boolean casValue(AbstractFuture2 future, Object expect, Object update);

    public abstract boolean casWaiters(AbstractFuture2 future, Waiter2 expect, Waiter2 update);

    /** Swaps in the tombstone and returns the previous listener stack. */
    public abstract CompletionNode exchangeListeners(AbstractFuture2 future);

    /** Swaps in the tombstone and returns the previous waiter stack. */
    public abstract Waiter2 exchangeWaiters(AbstractFuture2 future);
}

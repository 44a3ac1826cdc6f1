/*
 * Implements the atomic helper operations with plain locking: each compare-and-set and exchange
 * holds the future's own monitor, while thread and next links are written straight to their
 * volatile fields.
 */
package BriveVo;

public final class SynchronizedAtomicHelper extends AtomicHelper2 {
    @Override
    public final void setNext(Waiter2 waiter, Waiter2 next) {
        waiter.II = next;
    }

    @Override
    public final void setThread(Waiter2 waiter, Thread newValue) {
        waiter.l = newValue;
    }

    @Override
    public final boolean casListeners(AbstractFuture2 future, CompletionNode expect, CompletionNode update) {
        // Compares by reference; when the field no longer holds expect, it returns false and
        // changes nothing.
        synchronized (future) {
            if (future.lIII == expect) {
                future.lIII = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean casValue(AbstractFuture2 future, Object expect, Object update) {
        synchronized (future) {
            if (future.Illl == expect) {
                future.Illl = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean casWaiters(AbstractFuture2 future, Waiter2 expect, Waiter2 update) {
        synchronized (future) {
            if (future.lIIl == expect) {
                future.lIIl = update;
                return true;
            }
            return false;
        }
    }

    @Override
    public final CompletionNode exchangeListeners(AbstractFuture2 future) {
        // Installs the NONE marker and returns the previous stack; once NONE is in place later
        // calls return NONE, so only one caller receives the listeners.
        CompletionNode tombstone = CompletionNode.NONE;
        synchronized (future) {
            CompletionNode old = future.lIII;
            if (old != tombstone) {
                future.lIII = tombstone;
            }
            return old;
        }
    }

    @Override
    public final Waiter2 exchangeWaiters(AbstractFuture2 future) {
        // Same as exchangeListeners with Waiter2.TOMBSTONE, which also makes removeWaiter return
        // early.
        Waiter2 tombstone = Waiter2.TOMBSTONE;
        synchronized (future) {
            Waiter2 old = future.lIIl;
            if (old != tombstone) {
                future.lIIl = tombstone;
            }
            return old;
        }
    }
}

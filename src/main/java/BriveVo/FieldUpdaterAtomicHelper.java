/*
 * Wraps five caller-supplied AtomicReferenceFieldUpdater instances. They give compare-and-set
 * access to three reference fields of an AsyncState and ordered writes to two fields of a Waiter.
 * Each compare method loops until its swap succeeds or a read shows the field no longer holds the
 * expected value.
 */
package BriveVo;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterAtomicHelper extends AppUtil
{
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater prevUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater tailUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;

    public FieldUpdaterAtomicHelper(
             AtomicReferenceFieldUpdater threadUpdater
            ,AtomicReferenceFieldUpdater prevUpdater
            ,AtomicReferenceFieldUpdater nextUpdater
            ,AtomicReferenceFieldUpdater tailUpdater
            ,AtomicReferenceFieldUpdater stateUpdater)
    {
        this.threadUpdater = threadUpdater;
        this.prevUpdater = prevUpdater;
        this.nextUpdater = nextUpdater;
        this.tailUpdater = tailUpdater;
        this.stateUpdater = stateUpdater;
    }

    /**
     * Returns true once the state field is swapped from expected to update. It returns false as
     * soon as a read shows a different value, meaning another thread changed the field first.
     * Comparison is by reference, not equals.
     */
    public final boolean onPreCapture(AsyncState snapshot, Object expected, Object update) {

        AtomicReferenceFieldUpdater updater;

        do {

            updater = this.stateUpdater;
            if (updater.compareAndSet(snapshot, expected, update)) {
                return true;
            }

        } while (updater.get(snapshot) == expected);

        return false;
    }

    public final boolean compareWaiters(AsyncState snapshot, Waiter expected, Waiter update) {

        AtomicReferenceFieldUpdater updater;

        do {

            updater = this.nextUpdater;
            if (updater.compareAndSet(snapshot, expected, update)) {
                return true;
            }

        } while (updater.get(snapshot) == expected);

        return false;
    }

    public final boolean onEdgeCompare(AsyncState snapshot, CompletionNode expected, CompletionNode update) {

        AtomicReferenceFieldUpdater updater;

        do {

            updater = this.tailUpdater;
            if (updater.compareAndSet(snapshot, expected, update)) {
                return true;
            }

        } while (updater.get(snapshot) == expected);

        return false;
    }

    /**
     * lazySet performs an ordered write without a full fence, so other threads may see the new
     * value later than they would after a volatile set.
     */
    public final void onThreadBound(Waiter node, Thread waiterThread) {
        this.threadUpdater.lazySet(node, waiterThread);
    }

    public final void onPositionSwapped(Waiter node, Waiter prevNode) {
        this.prevUpdater.lazySet(node, prevNode);
    }
}

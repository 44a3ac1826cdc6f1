/*
 * Runnable holding a HandlerHolder that, when run, reports an indexed time span to the holder's
 * EventDispatcher. It reads the last entry of the dispatcher's state list as a PurchaseExtra,
 * which stays null when the list is empty. The dispatcher then resolves a target from that entry.
 * Finally it dispatches code 1006 with a DonationSummary2 built from the target, index, start time
 * and end time.
 */
package BriveVo;

import java.util.SortedSet;

public final class DelayedNotifier implements Runnable {
    public final HandlerHolder holder;
    public final int index;
    public final long startTime;
    public final long endTime;

    public DelayedNotifier(HandlerHolder handlerHolder, int i, long j, long j2) {
        this.holder = handlerHolder;
        this.index = i;
        this.startTime = j;
        this.endTime = j2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EventDispatcher dispatcher = this.holder.owner;
        DispatchState state = dispatcher.state;
        PurchaseExtra purchaseExtra = null;
        // With an empty entry list, purchaseExtra stays null and resolveTarget receives null.
        if (!((CollectionUtils4) state.entries).isEmpty()) {
            // Takes the last entry.
            CollectionUtils4 entries = (CollectionUtils4) state.entries;
            Object last;
            if (entries != null) {
                if (entries.isEmpty()) {
                    IteratorUtils.reportEmpty();
                    return;
                }
                last = entries.get(entries.size() - 1);
            } else if (entries instanceof SortedSet) {
                last = ((SortedSet) entries).last();
            } else {
                UnmodifiableIterator iterator = entries.listIterator(0);
                do {
                    last = iterator.next();
                } while (iterator.hasNext());
            }
            purchaseExtra = (PurchaseExtra) last;
        }
        // The target is resolved before the summary is built because the summary carries that same
        // target.
        DispatchTarget target = dispatcher.resolveTarget(purchaseExtra);
        dispatcher.dispatch(target, 1006, new DonationSummary2(target, this.index, this.startTime, this.endTime));
    }
}

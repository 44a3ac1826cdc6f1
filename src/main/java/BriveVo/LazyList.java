/*
 * Presents a BoxIterator as a List that pulls elements only when they are needed. get copies items
 * from the iterator into backingList until the requested index exists, and size drains the
 * iterator completely. backingList and source are state that every read moves forward, so an
 * element once pulled stays cached and is never read from the iterator again.
 */
package BriveVo;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

public final class LazyList extends AbstractList {
    public static final BoundsChecks LOGGER = BoundsChecks.forClass(LazyList.class);
    /**
     * Items already taken from source, in iteration order; list index i is index i here.
     */
    public final ArrayList backingList;
    public final BoxIterator source;

    public LazyList(ArrayList arrayList, BoxIterator boxIterator) {
        this.backingList = arrayList;
        this.source = boxIterator;
    }

    /**
     * Each recursive call pulls one element, so with two cached items a call for index 3 pulls two
     * more and then reads backingList.get(3); a far index nests that many calls deep.
     */
    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        ArrayList arrayList = this.backingList;
        if (arrayList.size() > i) {
            return arrayList.get(i);
        }
        BoxIterator boxIterator = this.source;
        if (boxIterator.hasNext()) {
            arrayList.add(boxIterator.next());
            return get(i);
        }
        // Reached only when source runs out before index i; the null below is returned only if
        // this helper returns.
        IteratorUtils.throwNoSuchElement();
        return null;
    }

    @Override // java.util.AbstractList, java.util.Collection, java.lang.Iterable, java.util.List
    public final Iterator iterator() {
        return new MultiIterator(this, 5);
    }

    /**
     * Drains every remaining element into backingList before answering, so a source that never
     * ends makes this loop forever; each call also logs two debug messages.
     */
    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        BoundsChecks boundsChecks = LOGGER;
        boundsChecks.logDebug("potentially expensive size() call");
        boundsChecks.logDebug("blowup running");
        while (true) {
            BoxIterator boxIterator = this.source;
            boolean hasNext = boxIterator.hasNext();
            ArrayList arrayList = this.backingList;
            if (hasNext) {
                arrayList.add(boxIterator.next());
            } else {
                return arrayList.size();
            }
        }
    }
}

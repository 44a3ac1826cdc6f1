/*
 * Sorted-set view over one key's values in a map-based multimap. Reads first call refreshDelegate,
 * then act on the delegate cast to SortedSet. Range views wrap their result in a new view of the
 * same map and key, so they stay tied to it.
 */
package BriveVo;

import java.util.Comparator;
import java.util.SortedSet;

public class SortedSetView extends WrappedCollection2 implements SortedSet {
    public final MapBasedMultimap parentMap;

    public SortedSetView(MapBasedMultimap unsafeNodeAccess, Object obj, SortedSet sortedSet, WrappedCollection2 wrappedCollection2) {
        super(unsafeNodeAccess, obj, sortedSet, wrappedCollection2);
        this.parentMap = unsafeNodeAccess;
    }

    @Override
    public final Comparator comparator() {
        // Unlike the other reads, this one does not call refreshDelegate first.
        return backingSet().comparator();
    }

    @Override
    public final Object first() {
        refreshDelegate();
        // Follows SortedSet, so an empty set throws NoSuchElementException.
        return backingSet().first();
    }

    @Override
    public final SortedSet headSet(Object obj) {
        refreshDelegate();
        SortedSet sortedSetHeadSet = backingSet().headSet(obj);
        WrappedCollection2 wrappedCollection2 = this.parent;
        if (wrappedCollection2 == null) {
            // Every range view takes the outermost view as its parent: a view with no parent uses
            // itself, and a nested view passes its own parent on, so parent chains stay one level
            // deep.
            wrappedCollection2 = this;
        }
        return new SortedSetView(this.parentMap, this.key, sortedSetHeadSet, wrappedCollection2);
    }

    public SortedSet backingSet() {
        return (SortedSet) this.delegate;
    }

    @Override
    public final Object last() {
        refreshDelegate();
        return backingSet().last();
    }

    @Override
    public final SortedSet subSet(Object obj, Object obj2) {
        refreshDelegate();
        SortedSet sortedSetSubSet = backingSet().subSet(obj, obj2);
        WrappedCollection2 wrappedCollection2 = this.parent;
        if (wrappedCollection2 == null) {
            wrappedCollection2 = this;
        }
        return new SortedSetView(this.parentMap, this.key, sortedSetSubSet, wrappedCollection2);
    }

    @Override
    public final SortedSet tailSet(Object obj) {
        refreshDelegate();
        SortedSet sortedSetTailSet = backingSet().tailSet(obj);
        WrappedCollection2 wrappedCollection2 = this.parent;
        if (wrappedCollection2 == null) {
            wrappedCollection2 = this;
        }
        return new SortedSetView(this.parentMap, this.key, sortedSetTailSet, wrappedCollection2);
    }
}

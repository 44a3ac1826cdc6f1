/*
 * Read-only NavigableSet view over a backing set. ceiling, floor, higher and lower go straight to
 * the backing set, and range views are rewrapped through NetworkInfoUtil.wrapNavigable. The
 * inherited SortedSet methods forward to an unmodifiable SortedSet view. pollFirst and pollLast
 * throw UnsupportedOperationException, and descending iterators are wrapped unless they are
 * already read-only. Changes made to the backing set remain visible through this view.
 */
package BriveVo;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedSet;

// Unmodifiable NavigableSet wrapper
public final class ReadOnlyNavigableSet extends SortedSetWrapper implements NavigableSet, Serializable {
    private static final long serialVersionUID = 0;
    /**
     * Being transient, this field is null after deserialization, and descendingSet rebuilds the
     * view on first use.
     */
    public transient ReadOnlyNavigableSet descendingView;
    public final NavigableSet backingSet;
    public final SortedSet unmodifiableView;

    public ReadOnlyNavigableSet(NavigableSet backingSet) {
        super(0);
        // A null backing set fails here with NullPointerException before any field is assigned.
        backingSet.getClass();
        this.backingSet = backingSet;
        this.unmodifiableView = Collections.unmodifiableSortedSet(backingSet);
        // The forwarding methods of ForwardingSortedSet read the view through this field.
        this.delegate = this.unmodifiableView;
    }

    @Override
    public Object ceiling(Object key) {
        return this.backingSet.ceiling(key);
    }

    @Override
    public Iterator descendingIterator() {
        Iterator iterator = this.backingSet.descendingIterator();
        iterator.getClass();
        // An iterator that is already read-only is returned as it is, which avoids stacking a
        // second wrapper.
        if (iterator instanceof ReadOnlyIterator) {
            return (ReadOnlyIterator) iterator;
        }
        return new WrappingIterator(iterator, 2);
    }

    @Override
    public NavigableSet descendingSet() {
        ReadOnlyNavigableSet descending = this.descendingView;
        if (descending == null) {
            ReadOnlyNavigableSet created = new ReadOnlyNavigableSet(this.backingSet.descendingSet());
            descending = created;
            this.descendingView = created;
            // Linking both views to each other makes descendingSet().descendingSet() return this
            // object, and each view is built only once.
            created.descendingView = this;
        }
        return descending;
    }

    @Override
    public Object floor(Object key) {
        return this.backingSet.floor(key);
    }

    @Override
    public NavigableSet headSet(Object toElement, boolean inclusive) {
        // The backing set computes the range and checks its bounds; only the result is wrapped, so
        // the range stays tied to the backing set.
        return NetworkInfoUtil.wrapNavigable(this.backingSet.headSet(toElement, inclusive));
    }

    @Override
    public Object higher(Object key) {
        return this.backingSet.higher(key);
    }

    @Override
    public final Object delegate() {
        return this.unmodifiableView;
    }

    @Override
    public Object lower(Object key) {
        return this.backingSet.lower(key);
    }

    @Override
    public Object pollFirst() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object pollLast() {
        throw new UnsupportedOperationException();
    }

    @Override
    public NavigableSet subSet(Object fromElement, boolean fromInclusive, Object toElement, boolean toInclusive) {
        return NetworkInfoUtil.wrapNavigable(this.backingSet.subSet(fromElement, fromInclusive, toElement, toInclusive));
    }

    @Override
    public NavigableSet tailSet(Object fromElement, boolean inclusive) {
        return NetworkInfoUtil.wrapNavigable(this.backingSet.tailSet(fromElement, inclusive));
    }
}

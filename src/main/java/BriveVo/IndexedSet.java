package BriveVo;

import java.util.Iterator;

/**
 * Read-only set whose elements are reached by position (Guava's IndexedImmutableSet): iteration
 * and asList() both read get(i).
 */
public abstract class IndexedSet extends ReadOnlySet {

    /** The element at index, in iteration order. */
    public abstract Object get(int index);

    @Override
    public Iterator iterator() {
        return asList().iterator();
    }

    @Override
    public ImmutableList2 createAsList() {
        // A live view over get(i), so nothing is copied.
        return new ImmutableList() {
            @Override
            public Object get(int index) {
                return IndexedSet.this.get(index);
            }

            @Override
            public boolean isPartialView() {
                return IndexedSet.this.isPartialView();
            }

            @Override
            public int size() {
                return IndexedSet.this.size();
            }
        };
    }
}

/*
 * Iterates an ImmutableList2 in both directions without changing it. The cursor sits between
 * elements: next returns the element at the cursor and then advances, while previous steps back
 * first and then returns.
 */
package BriveVo;

import java.util.ListIterator;

public final class ReadOnlyListIterator3 extends BaseIterator implements ListIterator {
    public final ImmutableList2 backingList;

    public int cursor;
    /**
     * Size is captured once, and hasNext compares against this snapshot.
     */
    public final int size;

    public ReadOnlyListIterator3(ImmutableList2 delegate, int initialCursor) {
        super(2);
        this.backingList = delegate;
        this.size = delegate.size();
        // A start equal to size places the iterator after the last element.
        FutureHelper.checkPositionIndex(initialCursor, this.size);
        this.cursor = initialCursor;
    }

    public final Object getAt(int index) {
        return this.backingList.get(index);
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }

    public boolean hasNext() {
        return this.cursor < this.size;
    }

    public boolean hasPrevious() {
        return this.cursor > 0;
    }

    public Object next() {
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return getAt(i);
        }
        IteratorUtils.throwNoSuchElement();
        return null;
    }

    public int nextIndex() {
        return this.cursor;
    }

    public Object previous() {
        if (hasPrevious()) {
            this.cursor--;
            return getAt(this.cursor);
        }
        IteratorUtils.throwNoSuchElement();
        return null;
    }

    public int previousIndex() {
        // Returns -1 at the start, as ListIterator requires.
        return this.cursor - 1;
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }
}

/*
 * Read-only ListIterator over an ImmutableList2, bounded by the size captured at construction.
 * index sits between elements: next returns the element at index and then advances, while previous
 * steps back first and then returns that element. add and set always throw
 * UnsupportedOperationException.
 */
package BriveVo;

import java.util.ListIterator;

public final class ReadOnlyListIterator2 extends BaseIterator implements ListIterator {
    public final int maxIndex;
    public int index;
    public final ImmutableList2 list;

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    public ReadOnlyListIterator2(ImmutableList2 list, int index) {
        super(1);
        this.list = list;
        int size = list.size();
        // index may equal size, which gives an iterator already at the end, where hasNext is
        // false.
        if (index >= 0 && index <= size) {
            this.maxIndex = size;
            this.index = index;
        } else {
            ScreenCaptureHelper.throwIndexOutOfBounds(FutureHelper.badPositionMessage(index, size, "index"));
            throw null;
        }
    }

    public final void add(Object element) {
        throw new UnsupportedOperationException();
    }

    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return this.index < this.maxIndex;
    }

    public final boolean hasPrevious() {
        return this.index > 0;
    }

    public Object next() {
        if (this.hasNext()) {
            return this.elementAt(this.index++);
        } else {
            IteratorUtils.throwNoSuchElement();
            return null;
        }
    }

    public final int nextIndex() {
        return this.index;
    }

    public Object previous() {
        if (this.hasPrevious()) {
            // At index 2, previous returns element 1 and leaves index at 1, so a following next
            // returns that same element again.
            return this.elementAt(--this.index);
        } else {
            IteratorUtils.throwNoSuchElement();
            return null;
        }
    }

    public final int previousIndex() {
        return this.index - 1;
    }
}

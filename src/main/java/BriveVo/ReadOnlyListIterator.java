/*
 * A list iterator over a ListBase that can move backward and report positions. It rejects set and
 * add with UnsupportedOperationException. Its index field is inherited from MultiIterator.
 */
package BriveVo;

import java.util.ListIterator;

public final class ReadOnlyListIterator
        extends MultiIterator
        implements ListIterator
{
    public final ListBase list;

    public ReadOnlyListIterator(ListBase list, int index)
    {
        super(0, list);

        this.list = list;

        int size = list.getSize();
        // index may equal size, which places the cursor after the last element.
        if (index < 0 || index > size) {
            ScreenCaptureHelper.throwIndexOutOfBounds(StringConcat.join("index: ", index, size, ", size: "));
            throw null;
        }
        this.index = index;
    }

    public final boolean hasPrevious() {
        return this.index > 0;
    }

    public final int nextIndex() {
        return this.index;
    }

    public final Object previous() {
        if (this.hasPrevious()) {
            int index;
            // Decrements before reading, so from index 3 it returns element 2 and leaves index at
            // 2, which nextIndex then reports.
            return this.list.get(index = --this.index);
        }
        IteratorUtils.throwNoSuchElement();
        return null;
    }

    public final int previousIndex() {
        return index - 1;
    }

    public final void set(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void add(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

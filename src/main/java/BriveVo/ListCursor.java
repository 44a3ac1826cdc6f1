/*
 * Read-only bidirectional ListIterator over an ImmutableList2, starting at a chosen index. cursor
 * is always the index of the element next would return, so next reads then advances and previous
 * steps back then reads. The size is captured once at construction and all bounds checks use it.
 * set and add always throw UnsupportedOperationException.
 */
package BriveVo;

import java.util.ListIterator;

public final class ListCursor extends BaseIterator implements ListIterator {

    public final ImmutableList2 list;
    public int cursor;
    public final int size;

    public ListCursor(ImmutableList2 list, int start) {
        super(3);
        int size = list.size();
        // start may equal size, which places the cursor after the last element so hasNext is false
        // at once.
        if (start < 0 || start > size) {
            ScreenCaptureHelper.throwIndexOutOfBounds(FutureHelper.badPositionMessage(start, size, "index"));
        }
        this.size = size;
        this.cursor = start;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return cursor < size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            IteratorUtils.throwNoSuchElement();
            return null;
        }
        // Example: for a three-element list started at 0, next returns indexes 0, 1 and 2, leaving
        // cursor at 3 and hasNext false.
        return getElement(cursor++);
    }

    @Override
    public boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            IteratorUtils.throwNoSuchElement();
            return null;
        }
        // From cursor 3 this returns index 2 and leaves cursor at 2, so a following next returns
        // that same element again.
        return getElement(--cursor);
    }

    @Override
    public int nextIndex() {
        return cursor;
    }

    @Override
    public int previousIndex() {
        return cursor - 1;
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }

    public final Object getElement(int index) {
        return list.get(index);
    }
}

/*
 * Read-only list iterator over indices 0 to size - 1, whose elements subclasses supply through
 * get(int); add and set always throw. position is a cursor between elements: next returns
 * get(position) and then advances, while previous steps back and then returns get(position).
 */
package BriveVo;

import java.util.ListIterator;

public abstract class IndexedListIterator extends BaseIterator implements ListIterator {
    public final int size;
    public int position;

    public abstract Object get(int i);

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    public IndexedListIterator(int size, int position) {
        super(4);
        // FutureHelper.checkPositionIndex checks position against size before it is stored; a
        // position equal to size starts past the last element.
        FutureHelper.checkPositionIndex(position, size);
        this.size = size;
        this.position = position;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            int i = this.position;
            this.position = i + 1;
            return get(i);
        }
        IteratorUtils.throwNoSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // For example, with size 3 and position 1, previous returns get(0) and leaves position
            // at 0, so previousIndex becomes -1 and hasPrevious becomes false.
            int i = this.position - 1;
            this.position = i;
            return get(i);
        }
        IteratorUtils.throwNoSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}

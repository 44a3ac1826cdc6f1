package BriveVo;

import android.view.View;
import android.view.ViewGroup;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * One iterator over several source types, chosen by kind: 0 ListBase, 1 array, 2 iterator with
 * a drop count, 3 ViewGroup children, 4 ArraySubList, 5 LazyList, and anything else a
 * TableHolder.
 */
public class MultiIterator implements Iterator {
    public final int kind;
    public final Object source;
    public int index;

    public MultiIterator(AbstractCollection collection, int i) {
        this.kind = i;
        this.source = collection;
        this.index = 0;
    }

    public MultiIterator(Object[] array) {
        this.kind = 1;
        array.getClass();
        this.source = array;
    }

    /**
     * index starts at 0, so iteration begins at the first element.
     */
    public MultiIterator(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    public MultiIterator(DropSequence sequence) {
        this.kind = 2;
        this.source = sequence.source.iterator();
        // For kind 2, index holds the number of leading elements still to drop. They are skipped
        // lazily on the first hasNext or next.
        this.index = sequence.count;
    }

    @Override
    public final boolean hasNext() {
        int i = kind;
        Object obj = source;
        switch (i) {
            case 0:
                return index < ((ListBase) obj).getSize();
            case 1:
                return index < ((Object[]) obj).length;
            case 2:
                final Iterator it = (Iterator) obj;
                while (index > 0 && it.hasNext()) {
                    it.next();
                    index--;
                }

                return it.hasNext();
            case 3:
                return index < ((ViewGroup) obj).getChildCount();
            case 4:
                return index < ((ArraySubList) obj).getEnd() - ((ArraySubList) obj).getStart();
            case 5:
                // More elements exist while the cache has unread entries or the source can still
                // produce one.
                return index < ((LazyList) obj).backingList.size() || ((LazyList) obj).source.hasNext();
            default:
                TypedTable table = (TypedTable) ((TableHolder) obj).table;

                return index < table.size;
        }
    }

    @Override
    public final Object next() {
        Object result;
        int i = kind;
        Object obj = source;
        switch (i) {
            case 0:
                if (hasNext()) {
                    ListBase list = (ListBase) obj;
                    int current = index;
                    index = current + 1;

                    return list.get(current);
                }
                IteratorUtils.throwNoSuchElement();

                return null;
            case 1:
                try {
                    return ((Object[]) obj)[index++];
                } catch (ArrayIndexOutOfBoundsException e) {
                    // Steps index back so that a failed call does not advance the position.
                    index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            case 2:
                final Iterator it = (Iterator) obj;
                while (index > 0 && it.hasNext()) {
                    it.next();
                    index--;
                }

                return it.next();
            case 3:
                View childAt = ((ViewGroup) obj).getChildAt(index);
                index++;
                // getChildAt gives null past the end, which is reported as
                // IndexOutOfBoundsException rather than NoSuchElementException.
                if (childAt != null) {

                    return childAt;
                }
                throw new IndexOutOfBoundsException();
            case 4:
                int subIndex = index;
                ArraySubList subList = (ArraySubList) obj;
                if (subIndex < subList.getEnd() - subList.getStart()) {
                    ArrayBackedList parent = subList.parent;
                    int position = index;
                    index = position + 1;
                    result = parent.elements[position + subList.getStart()];
                } else {
                    IteratorUtils.throwNoSuchElement();
                    result = null;
                }

                return result;
            case 5:
                final int cacheIndex = index;
                LazyList memoizingList = (LazyList) obj;
                final ArrayList arrayList = memoizingList.backingList;
                if (cacheIndex < arrayList.size()) {
                    result = arrayList.get(index++);
                } else {
                    // The cache is exhausted, so one element is pulled from the source into it and
                    // then read back through the cache path. An exhausted source throws from its
                    // own next.
                    arrayList.add(memoizingList.source.next());
                    result = next();
                }

                return result;
            default:
                TypedTable table = (TypedTable) ((TableHolder) obj).table;

                int tableIndex = index;
                index = tableIndex + 1;
                // Only the low 5 bits of the code are passed to valueAt.
                result = table.valueAt(table.codes[tableIndex] & 0x1f);

                return result;
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 2:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 3:
                // Removes the child returned last. index steps back so that the following child is
                // not skipped.
                int i = index - 1;
                index = i;
                ((ViewGroup) source).removeViewAt(i);
                return;
            case 4:
                throw new UnsupportedOperationException();
            case 5:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}

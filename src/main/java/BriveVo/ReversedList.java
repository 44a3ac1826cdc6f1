package BriveVo;

import java.util.AbstractList;
import java.util.List;

/**
 * A live reversed view of a list (the work of Guava's Lists.reverse, not served here): index i
 * reads and writes forward's element size() - 1 - i.
 */
public class ReversedList extends AbstractList {
    public final List forward;

    public ReversedList(List forward) {
        this.forward = forward;
    }

    private int reverseIndex(int index) {
        return size() - 1 - index;
    }

    @Override
    public Object get(int index) {
        return this.forward.get(reverseIndex(index));
    }

    @Override
    public Object set(int index, Object element) {
        return this.forward.set(reverseIndex(index), element);
    }

    // Inserting at index i of the view inserts at size() - i of the forward list.
    @Override
    public void add(int index, Object element) {
        this.forward.add(size() - index, element);
    }

    @Override
    public Object remove(int index) {
        return this.forward.remove(reverseIndex(index));
    }

    @Override
    public int size() {
        return this.forward.size();
    }
}

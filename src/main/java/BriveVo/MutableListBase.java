package BriveVo;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * Base of the primitive message lists (IntArrayList): a list that can be frozen. While mutable is
 * false every change throws UnsupportedOperationException.
 */
public abstract class MutableListBase extends AbstractList implements RandomAccess {
    public boolean mutable;

    public MutableListBase(boolean mutable) {
        this.mutable = mutable;
    }

    /** Changes are allowed only while the list is still mutable. */
    public final void ensureMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void makeImmutable() {
        this.mutable = false;
    }

    public final boolean isModifiable() {
        return this.mutable;
    }

    @Override
    public boolean add(Object element) {
        ensureMutable();
        return super.add(element);
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(Collection c) {
        ensureMutable();
        return super.addAll(c);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        return super.remove(index);
    }

    @Override
    public boolean remove(Object o) {
        ensureMutable();
        int index = indexOf(o);
        if (index == -1) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        return super.set(index, element);
    }
}
